/*
 * Builds the Retrofit instance for injection from three dependencies: a base URL string, an
 * OkHttpClient and a GsonConverterFactory. get pulls each from its provider and passes them to
 * NetworkModule.provideRetrofit. The static provideRetrofit can also be called directly with
 * values already in hand.
 */
package com.nordabex.engvid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried in argument order, URL first. This class caches nothing, so each get
    // returns whatever the module builds from fresh provider values.
    return provideRetrofit(urlProvider.get(), okHttpClientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(urlProvider, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(String url, OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory) {
    // A null return from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(url, okHttpClient, gsonConverterFactory));
  }
}

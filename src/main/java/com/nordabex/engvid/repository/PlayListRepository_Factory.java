/*
 * Builds PlayListRepository objects for Dagger from two providers, one for a CoroutineScope and
 * one for an ApiService. Each get call pulls one value from each provider and passes both to
 * newInstance, which calls the repository constructor. Nothing is cached here, so whether the same
 * repository is reused depends on how the caller scopes this factory.
 */
package com.nordabex.engvid.repository;

import com.nordabex.engvid.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PlayListRepository_Factory implements Factory<PlayListRepository> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PlayListRepository_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ApiService> apiServiceProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PlayListRepository get() {
    return newInstance(coroutineScopeProvider.get(), apiServiceProvider.get());
  }

  public static PlayListRepository_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider, Provider<ApiService> apiServiceProvider) {
    return new PlayListRepository_Factory(coroutineScopeProvider, apiServiceProvider);
  }

  /**
   * Lets callers build a repository directly from a scope and service they already hold, bypassing
   * the providers.
   */
  public static PlayListRepository newInstance(CoroutineScope coroutineScope,
      ApiService apiService) {
    return new PlayListRepository(coroutineScope, apiService);
  }
}

/*
 * Exposes NetworkModule's CoroutineScope to dependency injection through one shared, stateless
 * factory instance; each get delegates to the module and rejects a null result.
 */
package com.nordabex.engvid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static NetworkModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCoroutineScope());
  }

  /**
   * The nested holder is initialized only on first use of create, which gives a lazily built
   * single instance without explicit locking.
   */
  private static final class InstanceHolder {
    static final NetworkModule_ProvideCoroutineScopeFactory INSTANCE = new NetworkModule_ProvideCoroutineScopeFactory();
  }
}

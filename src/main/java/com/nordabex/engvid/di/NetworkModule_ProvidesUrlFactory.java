/*
 * Supplies the String returned by NetworkModule.providesUrl and rejects null, through a single
 * shared factory held in a lazily initialized nested class.
 */
package com.nordabex.engvid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesUrl();
  }

  public static NetworkModule_ProvidesUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesUrl());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvidesUrlFactory INSTANCE = new NetworkModule_ProvidesUrlFactory();
  }
}

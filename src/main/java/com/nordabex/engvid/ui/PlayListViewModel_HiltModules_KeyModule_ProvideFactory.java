/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean, so each get delegates to the module's
 * static method. Because the factory is stateless, create returns one shared instance that is
 * built on first access.
 */
package com.nordabex.engvid.ui;

import dagger.internal.Factory;

public final class PlayListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Declares two Dagger modules that register PlayListViewModel with Hilt under one lazy class key.
 * KeyModule adds a boolean entry marking the type as present, while BindsModule maps the same key
 * to the view model as a ViewModel, so both maps agree on the key.
 */
package com.nordabex.engvid.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayListViewModel_HiltModules {
  /**
   * Private so the outer class only groups the nested modules and is never instantiated.
   */
  private PlayListViewModel_HiltModules() {}

  /**
   * Contributes the class key for PlayListViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PlayListViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters, so the value is a fixed marker.
      return true;
    }
  }

  /**
   * Binds PlayListViewModel into the ViewModel map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PlayListViewModel.class)
    public abstract ViewModel binds(PlayListViewModel vm);
  }
}

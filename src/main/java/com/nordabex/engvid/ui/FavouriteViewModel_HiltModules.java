/*
 * Declares two Dagger modules that register FavouriteViewModel with Hilt under one lazy class key.
 * KeyModule puts a boolean entry for that key into a map, marking the type as present, while
 * BindsModule maps the same key to the view model itself, seen as a ViewModel.
 */
package com.nordabex.engvid.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavouriteViewModel_HiltModules {
  /**
   * Private so the outer class only groups the nested modules and is never instantiated.
   */
  private FavouriteViewModel_HiltModules() {}

  /**
   * Contributes the class key for FavouriteViewModel.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(FavouriteViewModel.class)
    public static boolean provide() {
      // The value carries no data, since only the key's presence in the map matters.
      return true;
    }
  }

  /**
   * Binds FavouriteViewModel into the ViewModel map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(FavouriteViewModel.class)
    public abstract ViewModel binds(FavouriteViewModel vm);
  }
}

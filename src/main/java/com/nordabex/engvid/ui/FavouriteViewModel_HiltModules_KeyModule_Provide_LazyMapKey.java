/*
 * Holds the fully qualified FavouriteViewModel class name used as the key-module map key.
 */
package com.nordabex.engvid.ui;

public final class FavouriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nordabex.engvid.ui.FavouriteViewModel";

  static FavouriteViewModel keepFieldType;
}

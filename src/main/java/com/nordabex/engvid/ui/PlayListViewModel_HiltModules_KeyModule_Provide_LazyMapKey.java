/*
 * Holds the fully qualified PlayListViewModel class name used as the key-module map key.
 */
package com.nordabex.engvid.ui;

public final class PlayListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nordabex.engvid.ui.PlayListViewModel";

  static PlayListViewModel keepFieldType;
}

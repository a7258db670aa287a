/*
 * Declares one method through which a FavDetailsFragment receives its injected dependencies.
 */
package com.nordabex.engvid.ui.fav;

public interface FavDetailsFragment_GeneratedInjector {
  void injectFavDetailsFragment(FavDetailsFragment favDetailsFragment);
}

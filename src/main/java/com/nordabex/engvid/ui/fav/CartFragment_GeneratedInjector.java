/*
 * Declares one method through which a CartFragment receives its injected dependencies.
 */
package com.nordabex.engvid.ui.fav;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}

/*
 * Declares one method through which a FlexLayoutFragment receives its injected dependencies.
 */
package com.nordabex.engvid.ui;

public interface FlexLayoutFragment_GeneratedInjector {
  void injectFlexLayoutFragment(FlexLayoutFragment flexLayoutFragment);
}

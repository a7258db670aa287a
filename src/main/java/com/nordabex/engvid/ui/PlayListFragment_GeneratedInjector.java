/*
 * Declares one method through which a PlayListFragment receives its injected dependencies.
 */
package com.nordabex.engvid.ui;

public interface PlayListFragment_GeneratedInjector {
  void injectPlayListFragment(PlayListFragment playListFragment);
}

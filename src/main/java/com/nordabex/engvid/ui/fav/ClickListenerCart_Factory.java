/*
 * Supplies ClickListenerCart objects, which need no dependencies, through one shared factory
 * object.
 */
package com.nordabex.engvid.ui.fav;

import dagger.internal.Factory;

public final class ClickListenerCart_Factory implements Factory<ClickListenerCart> {
  @Override
  public ClickListenerCart get() {
    return newInstance();
  }

  /**
   * Returns the single stateless holder instance, yet get still builds a new listener per call.
   */
  public static ClickListenerCart_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClickListenerCart newInstance() {
    return new ClickListenerCart();
  }

  private static final class InstanceHolder {
    static final ClickListenerCart_Factory INSTANCE = new ClickListenerCart_Factory();
  }
}

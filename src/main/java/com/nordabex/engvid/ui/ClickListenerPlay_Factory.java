/*
 * Supplies ClickListenerPlay objects, which need no dependencies, through one shared factory
 * object.
 */
package com.nordabex.engvid.ui;

import dagger.internal.Factory;

public final class ClickListenerPlay_Factory implements Factory<ClickListenerPlay> {
  @Override
  public ClickListenerPlay get() {
    return newInstance();
  }

  /**
   * Returns the single holder instance, which is created on first access and is stateless, yet get
   * still builds a new listener per call.
   */
  public static ClickListenerPlay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClickListenerPlay newInstance() {
    return new ClickListenerPlay();
  }

  private static final class InstanceHolder {
    static final ClickListenerPlay_Factory INSTANCE = new ClickListenerPlay_Factory();
  }
}

/*
 * Builds PaginationAdapter objects, fetching a ClickListenerPlay from its provider on every get
 * and passing it to the adapter's constructor. create wraps a provider in a new factory, while
 * newInstance builds an adapter directly from a listener the caller already holds.
 */
package com.nordabex.engvid.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaginationAdapter_Factory implements Factory<PaginationAdapter> {
  private final Provider<ClickListenerPlay> clickListenerProvider;

  public PaginationAdapter_Factory(Provider<ClickListenerPlay> clickListenerProvider) {
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public PaginationAdapter get() {
    return newInstance(clickListenerProvider.get());
  }

  public static PaginationAdapter_Factory create(
      Provider<ClickListenerPlay> clickListenerProvider) {
    return new PaginationAdapter_Factory(clickListenerProvider);
  }

  public static PaginationAdapter newInstance(ClickListenerPlay clickListener) {
    return new PaginationAdapter(clickListener);
  }
}

/*
 * Builds CartListAdapter objects, fetching a ClickListenerCart from its provider on every get and
 * handing it to the adapter's constructor. create wraps a provider in a new factory, while
 * newInstance builds an adapter from a listener the caller already holds.
 */
package com.nordabex.engvid.ui.fav;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CartListAdapter_Factory implements Factory<CartListAdapter> {
  private final Provider<ClickListenerCart> clickListenerProvider;

  public CartListAdapter_Factory(Provider<ClickListenerCart> clickListenerProvider) {
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public CartListAdapter get() {
    return newInstance(clickListenerProvider.get());
  }

  public static CartListAdapter_Factory create(
      Provider<ClickListenerCart> clickListenerProvider) {
    return new CartListAdapter_Factory(clickListenerProvider);
  }

  public static CartListAdapter newInstance(ClickListenerCart clickListener) {
    return new CartListAdapter(clickListener);
  }
}

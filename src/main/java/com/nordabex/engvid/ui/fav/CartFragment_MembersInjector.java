/*
 * Sets the adapterCart field on an existing CartFragment. injectMembers asks its provider for a
 * CartListAdapter and passes it to the static injectAdapterCart, which assigns the field directly,
 * so the field must be reachable from this package and the fragment must already exist.
 */
package com.nordabex.engvid.ui.fav;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartListAdapter> adapterCartProvider;

  public CartFragment_MembersInjector(Provider<CartListAdapter> adapterCartProvider) {
    this.adapterCartProvider = adapterCartProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<CartListAdapter> adapterCartProvider) {
    return new CartFragment_MembersInjector(adapterCartProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectAdapterCart(instance, adapterCartProvider.get());
  }

  public static void injectAdapterCart(CartFragment instance, CartListAdapter adapterCart) {
    instance.adapterCart = adapterCart;
  }
}

/*
 * Fills the paginationAdapter field of an already constructed PlayListFragment. injectMembers
 * obtains an adapter from the provider and routes it through the static injectPaginationAdapter,
 * which writes the field directly. That direct write means the field cannot be private, and the
 * fragment must exist before injection runs.
 */
package com.nordabex.engvid.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayListFragment_MembersInjector implements MembersInjector<PlayListFragment> {
  private final Provider<PaginationAdapter> paginationAdapterProvider;

  public PlayListFragment_MembersInjector(Provider<PaginationAdapter> paginationAdapterProvider) {
    this.paginationAdapterProvider = paginationAdapterProvider;
  }

  public static MembersInjector<PlayListFragment> create(
      Provider<PaginationAdapter> paginationAdapterProvider) {
    return new PlayListFragment_MembersInjector(paginationAdapterProvider);
  }

  @Override
  public void injectMembers(PlayListFragment instance) {
    injectPaginationAdapter(instance, paginationAdapterProvider.get());
  }

  public static void injectPaginationAdapter(PlayListFragment instance,
      PaginationAdapter paginationAdapter) {
    // Replaces any existing value, so a second injectMembers call swaps in whatever the provider
    // returns next.
    instance.paginationAdapter = paginationAdapter;
  }
}

/*
 * Creates FavouriteViewModel objects by taking a FavoriteMovieRepository from its provider and
 * passing it to the view model's constructor. The provider is queried on every get, so each call
 * yields a new view model, while whether the repository is shared depends on how that provider is
 * scoped.
 */
package com.nordabex.engvid.ui;

import com.nordabex.engvid.database.FavoriteMovieRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavouriteViewModel_Factory implements Factory<FavouriteViewModel> {
  private final Provider<FavoriteMovieRepository> repositoryProvider;

  public FavouriteViewModel_Factory(Provider<FavoriteMovieRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavouriteViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FavouriteViewModel_Factory create(
      Provider<FavoriteMovieRepository> repositoryProvider) {
    return new FavouriteViewModel_Factory(repositoryProvider);
  }

  public static FavouriteViewModel newInstance(FavoriteMovieRepository repository) {
    return new FavouriteViewModel(repository);
  }
}

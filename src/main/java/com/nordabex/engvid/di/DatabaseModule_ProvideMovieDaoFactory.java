/*
 * Supplies FavoriteMovieDao for dependency injection by taking a FavoriteMovieDatabase from its
 * provider and passing it to DatabaseModule.provideMovieDao.
 */
package com.nordabex.engvid.di;

import com.nordabex.engvid.database.FavoriteMovieDao;
import com.nordabex.engvid.database.FavoriteMovieDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideMovieDaoFactory implements Factory<FavoriteMovieDao> {
  private final Provider<FavoriteMovieDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideMovieDaoFactory(
      Provider<FavoriteMovieDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FavoriteMovieDao get() {
    // The database provider is asked again on every get; whether the same database comes back
    // depends on that provider's scoping, not on this class.
    return provideMovieDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMovieDaoFactory create(
      Provider<FavoriteMovieDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideMovieDaoFactory(appDatabaseProvider);
  }

  public static FavoriteMovieDao provideMovieDao(FavoriteMovieDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // DAO is handed out.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMovieDao(appDatabase));
  }
}

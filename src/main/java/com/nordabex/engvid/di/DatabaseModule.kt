package com.nordabex.engvid.di

import android.content.Context
import androidx.room.Room
import com.nordabex.engvid.database.FavoriteMovieDao
import com.nordabex.engvid.database.FavoriteMovieDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * <h1>Database Module</h1>
 * The database module class for dependency injection
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {


    /**
     * It provides Room Database
     * @param appContext is the application context
     * @return FavoriteMovieDatabase
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): FavoriteMovieDatabase =
        Room.databaseBuilder(
            appContext,
            FavoriteMovieDatabase::class.java,
            "bolt_eng_vid.db"
        ).build()

    /**
     * Left unscoped because the database it reads from is already a singleton, so every
     * FavoriteMovieDao shares the one Room instance and its file.
     */
    @Provides
    fun provideMovieDao(appDatabase: FavoriteMovieDatabase): FavoriteMovieDao = appDatabase.favoriteMovieDao
}

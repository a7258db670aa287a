/*
 * Room database with the single FavoriteMovie table at schema version 1, which exposes its DAO.
 */
package com.nordabex.engvid.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [FavoriteMovie::class], version = 1, exportSchema = false)
abstract class FavoriteMovieDatabase : RoomDatabase() {
    abstract val favoriteMovieDao: FavoriteMovieDao
}

/*
 * Room access to favorite videos, which the video string identifies: it inserts, observes every
 * row as LiveData, deletes and counts.
 */
package com.nordabex.engvid.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavoriteMovieDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addToFavorite(favoriteMovie: FavoriteMovie)

    @Query("SELECT * FROM FavoriteMovie")
    fun getFavoriteMovie(): LiveData<List<FavoriteMovie>>

    /**
     * The return value is the number of rows removed, so 0 means the video was not saved.
     */
    @Query("DELETE FROM FavoriteMovie WHERE video = :id")
    suspend fun removeFromFavorite(id: String): Int

    @Query("SELECT COUNT(*) FROM FavoriteMovie")
    suspend fun findCount(): Int

    /**
     * A result above zero means at least one row already holds this video.
     */
    @Query("SELECT COUNT(*) FROM FavoriteMovie WHERE video = :id")
    suspend fun checkMovie(id: String): Int
}

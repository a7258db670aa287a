/*
 * Passes each bookmark read and write straight to FavoriteMovieDao. The suspend methods must be
 * called from a coroutine. favoriteMovies is the DAO's LiveData, fetched once when the repository
 * is built.
 */
package com.nordabex.engvid.database

import androidx.lifecycle.LiveData
import javax.inject.Inject

/**
 * The bookmarks in Room, reached only through FavoriteMovieDao.
 */
class FavoriteMovieRepository @Inject constructor(private val favoriteMovieDao: FavoriteMovieDao) {
    val favoriteMovies: LiveData<List<FavoriteMovie>> = favoriteMovieDao.getFavoriteMovie()

    suspend fun addToFavorite(movie: FavoriteMovie) = favoriteMovieDao.addToFavorite(movie)

    suspend fun removeFromFavorite(id: String) = favoriteMovieDao.removeFromFavorite(id)

    suspend fun findCount(): Int = favoriteMovieDao.findCount()

    suspend fun checkMovie(id: String): Int = favoriteMovieDao.checkMovie(id)
}

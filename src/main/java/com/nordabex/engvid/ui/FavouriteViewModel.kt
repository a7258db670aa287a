/*
 * Hilt-injected view model that exposes the repository's favourites as LiveData and forwards add,
 * remove, count and lookup calls to it; findCount and checkMovie suspend and must be called from a
 * coroutine.
 */
package com.nordabex.engvid.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.nordabex.engvid.database.FavoriteMovie
import com.nordabex.engvid.database.FavoriteMovieRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FavouriteViewModel @Inject constructor(private val repository: FavoriteMovieRepository) : ViewModel() {
    val movies: LiveData<List<FavoriteMovie>> = repository.favoriteMovies

    fun addToFavorite(movie: FavoriteMovie){
        // A fresh scope on the IO dispatcher, not tied to the view model, so the write is not
        // cancelled when the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch { repository.addToFavorite(movie) }
    }

    fun removeFromFavorite(id: String){
        CoroutineScope(Dispatchers.IO).launch { repository.removeFromFavorite(id) }
    }

    suspend fun findCount(): Int { return repository.findCount() }
    suspend fun checkMovie(id:String): Int { return repository.checkMovie(id) }
}

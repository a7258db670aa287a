/*
 * Holds a saved search query and exposes paged movie results that reload whenever searchMovies
 * sets a new one.
 */
package com.nordabex.engvid.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.nordabex.engvid.repository.PlayListRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayListViewModel @Inject constructor(
    state: SavedStateHandle,
    var repository: PlayListRepository
) : ViewModel() {


    /**
     * Saved under CURRENT_QUERY so it survives process recreation, starting at DEFAULT_QUERY.
     */
    private val currentQuery = state.getLiveData(CURRENT_QUERY, DEFAULT_QUERY)

    /**
     * Each new query swaps in a fresh repository stream, cached in viewModelScope across
     * configuration changes.
     */
    val movies = currentQuery.switchMap { queryString ->
        repository.getSearchMovies(queryString).cachedIn(viewModelScope)
    }
    fun searchMovies(query: String) {
        currentQuery.value = query
    }

    companion object {
        private const val CURRENT_QUERY = "current_query"
        private const val DEFAULT_QUERY = ""
    }
}

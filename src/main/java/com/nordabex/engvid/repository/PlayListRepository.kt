/*
 * Singleton that builds a paged LiveData stream of playlist items, creating a new
 * PaginationPagingSource each time paging reloads.
 */
package com.nordabex.engvid.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.nordabex.engvid.api.ApiService
import com.nordabex.engvid.data.playlist.Item
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
class PlayListRepository @Inject
constructor(private val coroutineScope: CoroutineScope,
            private val apiService: ApiService) {

    fun getSearchMovies(query: String): LiveData<PagingData<Item>> {
        // maxSize must cover pageSize plus twice the prefetch distance, which defaults to
        // pageSize: 5 + 2×5 = 15 ≤ 20.
        return Pager(PagingConfig(pageSize = 5, enablePlaceholders = false, maxSize = 20)) {
            PaginationPagingSource(coroutineScope, apiService, query)
        }.liveData
    }
}

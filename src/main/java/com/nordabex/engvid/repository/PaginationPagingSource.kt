/*
 * Pages a playlist for the Paging library, using the API's page tokens as keys. load turns each
 * response into a page. Its next key ends when a page comes back with no items, and the first page
 * gets no previous key. getRefreshKey picks the token to reload from near the user's position. The
 * top-level category strings are shared mutable state outside the source.
 */
package com.nordabex.engvid.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.nordabex.engvid.api.ApiService
import com.nordabex.engvid.data.playlist.Item
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * Key for the first page: load sends it as the token and gives that page no previous key.
 */
private const val STARTING_PAGE_TOKEN = ""
var category = ""
var selectedCategory = ""

// The JVM names differ from the property's own accessors, which have the same signatures.
@JvmName("readSelectedCategory")
fun getSelectedCategory(): String = selectedCategory

@JvmName("writeSelectedCategory")
fun setSelectedCategory(value: String) {
    selectedCategory = value
}

class PaginationPagingSource( private val coroutineScope: CoroutineScope, val apiService: ApiService, query: String) :
    PagingSource<String, Item>() {

    /**
     * This first-page token is returned when no anchor position is known yet.
     */
    override fun getRefreshKey(state: PagingState<String, Item>): String? {
        var result: String? = STARTING_PAGE_TOKEN
        val anchorPosition = state.anchorPosition
        if (anchorPosition != null) {
            val page = state.closestPageToPosition(anchorPosition)
            // The page before holds this page's token as its next key; when it is no longer held,
            // this page's previous key reloads from that page.
            result = page?.prevKey?.trim()?.let {
                // With pages [A, B] and the anchor in B, A's nextKey is returned. With the anchor
                // in A and A first, index -1 finds nothing, so A's trimmed prevKey is used.
                state.pages.getOrNull(state.pages.indexOf(page) - 1)?.nextKey ?: it
            }
        }
        return result
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Item> {
        return try {
            val pageToken = params.key ?: STARTING_PAGE_TOKEN
            val response = apiService.getPlayList(pageToken)
            // An empty item list stops paging, even when the response still carries a next token.
            val nextKey = if (response.items.isEmpty()) {
                null
            } else {
                response.nextPageToken
            }
            val prevKey = if (pageToken == STARTING_PAGE_TOKEN) {
                null
            } else {
                response.prevPageToken
            }
            LoadResult.Page(
                response.items,
                prevKey,
                nextKey
            )

        } catch (e: IOException) {
            // Network and HTTP failures become error results instead of throwing, and other
            // exceptions propagate.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}

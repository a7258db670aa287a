/*
 * Response page returned by ApiService.getPlayList, with its items and paging tokens.
 */
package com.nordabex.engvid.data.playlist

data class PlayList(
    val etag: String,
    val items: List<Item>,
    val kind: String,
    val nextPageToken: String,
    val prevPageToken: String?,
    val pageInfo: PageInfo
)

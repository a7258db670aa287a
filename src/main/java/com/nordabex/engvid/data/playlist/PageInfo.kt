/*
 * Result counts from a page response; not Parcelable, unlike the item classes.
 */
package com.nordabex.engvid.data.playlist

data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)

package com.nordabex.engvid.data.model

/**
 * resultsPerPage is the size of one page; totalResults is the count across all pages.
 */
data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)

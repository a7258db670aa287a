package com.nordabex.engvid.data.model

/**
 * One entry of PlayList.items; snippet is non-nullable, so every entry must carry one.
 */
data class Item(
    val etag: String,
    val id: String,
    val kind: String,
    val snippet: Snippet
)

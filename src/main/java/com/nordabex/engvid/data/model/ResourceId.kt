package com.nordabex.engvid.data.model

/**
 * Pairs a videoId with the kind of resource it refers to.
 */
data class ResourceId(
    val kind: String,
    val videoId: String
)

package com.nordabex.engvid.data.model

/**
 * An image url with its width and height, same shape as Default and Medium.
 */
data class High(
    val height: Int,
    val url: String,
    val width: Int
)

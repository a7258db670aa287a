package com.nordabex.engvid.data.model

/**
 * An image url with its width and height, same shape as Medium and High.
 */
data class Default(
    val height: Int,
    val url: String,
    val width: Int
)

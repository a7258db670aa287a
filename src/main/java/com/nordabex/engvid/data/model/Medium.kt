package com.nordabex.engvid.data.model

/**
 * An image url with its width and height, same shape as Default and High.
 */
data class Medium(
    val height: Int,
    val url: String,
    val width: Int
)

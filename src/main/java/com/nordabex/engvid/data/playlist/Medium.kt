/*
 * Parcelable URL with height and width; fields match Default and High.
 */
package com.nordabex.engvid.data.playlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Medium(
    val height: Int,
    val url: String,
    val width: Int
) : Parcelable

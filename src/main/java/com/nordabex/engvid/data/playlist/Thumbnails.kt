package com.nordabex.engvid.data.playlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three sizes of one video's thumbnail.
 */
@Parcelize
data class Thumbnails(
    val default: Default,
    val medium: Medium,
    val high: High
) : Parcelable

package com.nordabex.engvid.data.playlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The part of an Item that the screens show; publishedAt is a "yyyy-MM-dd'T'HH:mm:ss'Z'" UTC stamp.
 */
@Parcelize
data class Snippet(
    val title: String,
    val description: String,
    val publishedAt: String,
    val thumbnails: Thumbnails,
    val resourceId: ResourceId
) : Parcelable

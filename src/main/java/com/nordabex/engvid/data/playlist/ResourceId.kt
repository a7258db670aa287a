/*
 * Parcelable pair of a kind and a videoId, generated by @Parcelize.
 */
package com.nordabex.engvid.data.playlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResourceId(
    val kind: String,
    val videoId: String
) : Parcelable

/*
 * One entry of PlayList.items; @Parcelize requires its Snippet to be Parcelable.
 */
package com.nordabex.engvid.data.playlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Item(
    val etag: String,
    val id: String,
    val kind: String,
    val snippet: Snippet
) : Parcelable

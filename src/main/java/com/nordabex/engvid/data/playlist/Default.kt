/*
 * Parcelable URL with height and width; @Parcelize generates its Parcel code.
 */
package com.nordabex.engvid.data.playlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Default(
    val height: Int,
    val url: String,
    val width: Int
) : Parcelable

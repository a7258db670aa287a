/*
 * Room row for a favorited video that can also pass between Android components as a Parcelable or
 * Serializable.
 */
package com.nordabex.engvid.database

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@Entity(tableName = "FavoriteMovie")
data class FavoriteMovie(val title: String, val date: String,
                         val description: String,  val image: String, val video:String):Serializable, Parcelable {

    /**
     * Left out of the parcel, so an unparcelled copy has id 0 and Room treats it as unset when
     * inserting.
     */
    @IgnoredOnParcel
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}

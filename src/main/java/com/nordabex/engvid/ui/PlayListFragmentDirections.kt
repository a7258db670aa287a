/*
 * Builds the navigation actions that leave the playlist screen. actionPreview delegates to the
 * graph-wide preview action with its default URL and title. actionNavPlaylistToNavDetails wraps an
 * Item in a private NavDirections whose argument bundle stores it under "playlist", the key the
 * details destination reads.
 */
package com.nordabex.engvid.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nordabex.engvid.NavGraphDirections
import com.nordabex.engvid.R
import com.nordabex.engvid.data.playlist.Item
import java.io.Serializable

class PlayListFragmentDirections private constructor() {
  companion object {

    public fun actionPreview(pageUrl: String = "", pageTitle: String = "Preview"): NavDirections =
        NavGraphDirections.actionPreview(pageUrl, pageTitle)

    public fun actionNavPlaylistToNavDetails(playlist: Item): NavDirections =
        ActionNavPlaylistToNavDetails(playlist)

    private data class ActionNavPlaylistToNavDetails(
      public val playlist: Item
    ) : NavDirections {
      public override val actionId: Int = R.id.action_nav_playlist_to_nav_details

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // Chooses the bundle type from Item's class each time arguments is read. Parcelable is
          // tried before Serializable, and a class implementing neither makes reading arguments
          // throw.
          if (Parcelable::class.java.isAssignableFrom(Item::class.java)) {
            result.putParcelable("playlist", this.playlist as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Item::class.java)) {
            result.putSerializable("playlist", this.playlist as Serializable)
          } else {
            throw UnsupportedOperationException(Item::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }
  }
}

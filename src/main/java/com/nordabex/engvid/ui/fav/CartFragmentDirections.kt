/*
 * Builds navigation actions that leave the favourites screen: one carries a FavoriteMovie to the
 * details destination under the "playlist" key, and the other forwards to the graph-wide preview
 * action.
 */
package com.nordabex.engvid.ui.fav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nordabex.engvid.NavGraphDirections
import com.nordabex.engvid.R
import com.nordabex.engvid.database.FavoriteMovie
import java.io.Serializable

/**
 * Not instantiable; use the companion factories.
 */
class CartFragmentDirections private constructor() {
  private data class ActionNavFavToNavFavDetails(
    val playlist: FavoriteMovie
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_fav_to_nav_fav_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when FavoriteMovie implements both interfaces, and the type check
        // repeats each time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(FavoriteMovie::class.java)) {
          result.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FavoriteMovie::class.java)) {
          result.putSerializable("playlist", this.playlist as Serializable)
        } else {
          // Reached only if FavoriteMovie implements neither interface, so the failure shows when
          // navigating, not when the action is created.
          throw UnsupportedOperationException(FavoriteMovie::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionNavFavToNavFavDetails(playlist: FavoriteMovie): NavDirections =
        ActionNavFavToNavFavDetails(playlist)

    public fun actionPreview(pageUrl: String = "", pageTitle: String = "Preview"): NavDirections =
        NavGraphDirections.actionPreview(pageUrl, pageTitle)
  }
}

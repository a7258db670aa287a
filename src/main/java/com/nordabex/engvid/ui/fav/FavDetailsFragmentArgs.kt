/*
 * Carries the FavoriteMovie that the bookmark details screen needs. fromBundle reads it back out
 * of the fragment's argument bundle under the key playlist.
 */
package com.nordabex.engvid.ui.fav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.nordabex.engvid.database.FavoriteMovie

data class FavDetailsFragmentArgs(
  val playlist: FavoriteMovie
) : NavArgs {
  public companion object {
    /**
     * Reads the "playlist" argument that the navigation action or bundleOf put in the bundle.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): FavDetailsFragmentArgs {
      // Setting the class loader lets getParcelable find the FavoriteMovie class when it rebuilds
      // the parcelled value.
      bundle.setClassLoader(FavDetailsFragmentArgs::class.java.classLoader)
      // An absent key and a stored null are rejected separately, each with its own message. Only a
      // present, non-null value yields args.
      if (!bundle.containsKey("playlist")) {
        throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
      }
      val __playlist : FavoriteMovie? = bundle.getParcelable("playlist")
      if (__playlist == null) {
        throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
      }
      return FavDetailsFragmentArgs(__playlist)
    }
  }
}

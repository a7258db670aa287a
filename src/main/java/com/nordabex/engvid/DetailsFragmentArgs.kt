/*
 * Carries the playlist Item that a details screen needs. fromBundle reads it back out of the
 * fragment's argument bundle.
 */
package com.nordabex.engvid

import android.os.Bundle
import androidx.navigation.NavArgs
import com.nordabex.engvid.data.playlist.Item

data class DetailsFragmentArgs(
  val playlist: Item
) : NavArgs {
  public companion object {
    /**
     * Reads the "playlist" argument that the navigation action or bundleOf put in the bundle.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
      // The class loader is set first so that getParcelable can find the Item class when it
      // rebuilds the parcelled value.
      bundle.setClassLoader(DetailsFragmentArgs::class.java.classLoader)
      // A missing key and a key that holds null fail with different messages. Neither case returns
      // an args object.
      if (!bundle.containsKey("playlist")) {
        throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
      }
      val __playlist : Item? = bundle.getParcelable("playlist")
      if (__playlist == null) {
        throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
      }
      return DetailsFragmentArgs(__playlist)
    }
  }
}

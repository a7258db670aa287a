/*
 * Carries the preview destination's page URL and title, converting them to and from a Bundle or a
 * SavedStateHandle under the keys page_url and page_title. Both from-methods apply one rule per
 * key: a missing key takes the default (empty URL, title Preview), while a key present with a null
 * value throws IllegalArgumentException. The to-methods always write both keys, so a round trip
 * returns equal values.
 */
package com.nordabex.engvid

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreviewArgs(
  val pageUrl: String = "",
  val pageTitle: String = "Preview",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("page_url", this.pageUrl)
    result.putString("page_title", this.pageTitle)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("page_url", this.pageUrl)
    result.set("page_title", this.pageTitle)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreviewArgs {
      bundle.setClassLoader(PreviewArgs::class.java.classLoader)
      val __pageUrl : String?
      if (bundle.containsKey("page_url")) {
        __pageUrl = bundle.getString("page_url")
        // Example: a bundle mapping page_url to null fails here, while a bundle without page_url
        // yields an empty URL.
        if (__pageUrl == null) {
          throw IllegalArgumentException("Argument \"page_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pageUrl = ""
      }
      val __pageTitle : String?
      if (bundle.containsKey("page_title")) {
        __pageTitle = bundle.getString("page_title")
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"page_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pageTitle = "Preview"
      }
      return PreviewArgs(__pageUrl, __pageTitle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreviewArgs {
      val __pageUrl : String?
      if (savedStateHandle.contains("page_url")) {
        __pageUrl = savedStateHandle["page_url"]
        if (__pageUrl == null) {
          throw IllegalArgumentException("Argument \"page_url\" is marked as non-null but was passed a null value")
        }
      } else {
        __pageUrl = ""
      }
      val __pageTitle : String?
      if (savedStateHandle.contains("page_title")) {
        __pageTitle = savedStateHandle["page_title"]
        if (__pageTitle == null) {
          throw IllegalArgumentException("Argument \"page_title\" is marked as non-null but was passed a null value")
        }
      } else {
        __pageTitle = "Preview"
      }
      return PreviewArgs(__pageUrl, __pageTitle)
    }
  }
}

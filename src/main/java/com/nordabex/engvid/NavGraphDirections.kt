/*
 * Builds the navigation action to the preview destination: the companion factory wraps a page URL
 * and title in a private NavDirections, stored under the keys page_url and page_title that
 * PreviewArgs reads.
 */
package com.nordabex.engvid

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
  private data class ActionPreview(
    val pageUrl: String = "",
    val pageTitle: String = "Preview",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_preview

    /**
     * Built anew on each read; defaults are an empty URL and the title Preview.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("page_url", this.pageUrl)
        result.putString("page_title", this.pageTitle)
        return result
      }
  }

  public companion object {
    public fun actionPreview(pageUrl: String = "", pageTitle: String = "Preview"): NavDirections =
        ActionPreview(pageUrl, pageTitle)
  }
}

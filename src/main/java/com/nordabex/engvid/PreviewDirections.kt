/*
 * Exposes the preview action from this scope by delegating to NavGraphDirections, so both return
 * the same directions.
 */
package com.nordabex.engvid

import androidx.navigation.NavDirections

class PreviewDirections private constructor() {
  public companion object {
    public fun actionPreview(pageUrl: String = "", pageTitle: String = "Preview"): NavDirections =
        NavGraphDirections.actionPreview(pageUrl, pageTitle)
  }
}

/*
 * Gives FlexLayoutFragment its navigation actions as NavDirections objects. Three of them wrap
 * fixed action ids without arguments, and actionPreview passes its url and title to the graph-wide
 * preview action.
 */
package com.nordabex.engvid.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.nordabex.engvid.NavGraphDirections
import com.nordabex.engvid.R

class FlexLayoutFragmentDirections private constructor() {
    companion object {
        fun actionNavCategoryFlexToAppIntro(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_category_flex_to_app_intro)

        fun actionNavCategoryFlexToNavPlaylist(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_category_flex_to_nav_playlist)

        fun actionNavCategoryFlexToNavFav(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_category_flex_to_nav_fav)

        /**
         * When called with no arguments, this passes an empty url and the title "Preview".
         */
        fun actionPreview(pageUrl: String = "", pageTitle: String = "Preview"): NavDirections =
            NavGraphDirections.actionPreview(
                pageUrl, pageTitle
            )
    }
}

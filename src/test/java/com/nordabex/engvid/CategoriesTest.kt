/*
 * Robolectric tests of the app's first screens: the intro pager and whether it comes back, the
 * teacher buttons that pick a playlist group, the menu's Join us item and the preview web page.
 * Each test starts the app with startApp and checks the NavController destination, shared
 * preferences or Robolectric shadows, not the rendered pixels.
 */
package com.nordabex.engvid

import android.content.Intent
import android.webkit.WebView
import android.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import com.nordabex.engvid.ui.selectedCategoryList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    fun theIntroShowsOnAFirstLaunchAndNotAfterItIsFinished() {
        val activity = startApp(introSeen = false)
        assertEquals(R.id.app_intro, activity.navController().currentDestination!!.id)
        val pager = activity.currentFragment().requireView() as ViewPager2
        assertTrue(pager.shownTexts().contains("Learn English on video"))
        assertEquals(3, pager.adapter!!.itemCount)

        // "Get started" is on the last of the three pages, so the pager jumps there without
        // animation first.
        pager.setCurrentItem(2, false)
        idle()
        pager.click("Get started")
        assertEquals(R.id.nav_category_flex, activity.navController().currentDestination!!.id)

        // Even asked for the intro again, a second launch lands on the categories, so finishing
        // the intro is recorded somewhere that outlives the first activity.
        val later = startApp(introSeen = false)
        assertEquals(R.id.nav_category_flex, later.navController().currentDestination!!.id)
    }

    @Test
    fun aTeacherButtonSelectsThatTeachersPlaylistsAndOpensThem() {
        setOnline(false)
        val activity = startApp()
        activity.window.decorView.click("Rebecca")
        assertEquals(R.id.nav_playlist, activity.navController().currentDestination!!.id)
        // selectedCategoryList is global state. After the click it holds more than one playlist,
        // all of them Rebecca's, and her name is saved as the main category.
        assertEquals(listOf("Rebecca"), selectedCategoryList.map { it.teacher }.distinct())
        assertTrue(selectedCategoryList.size > 1)
        assertEquals("Rebecca", RuntimeEnvironment.getApplication()
            .getSharedPreferences("engvid_preferences", 0).getString("video_main_category", null))
    }

    @Test
    fun theMenusJoinUsItemStartsAViewIntent() {
        val activity = startApp()
        activity.window.decorView.click("Menu")
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the Join us item, because the shadow keeps
        // the popup instead of drawing it.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.join_us))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun previewShowsTheGivenPageUnderItsTitle() {
        val activity = startApp()
        activity.navController().navigate(NavGraphDirections.actionPreview("https://example.com/lesson", "Lesson page"))
        idle()
        val page = activity.currentFragment().requireView() as WebView
        // Robolectric's WebView shadow records the URL it was asked to load, so the check needs no
        // network.
        assertEquals("https://example.com/lesson", shadowOf(page).lastLoadedUrl)
        assertEquals("Lesson page", activity.supportActionBar!!.title)
    }
}

/*
 * Robolectric tests of how the app starts. Each test starts MainActivity past the intro through
 * startApp. The tests then check the teacher buttons on the category screen, the toolbar's
 * visibility as navigation moves to the bookmarks and back, and the in-app update path. The update
 * test uses reflection to swap the activity's private update manager for the Play Core fake. It
 * therefore depends on the names appUpdateManager, updateListener and checkForUpdate.
 */
package com.nordabex.engvid

import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsOnTheCategoryScreenWithOneButtonPerTeacherInFirstSeenOrder() {
        val activity = startApp()
        assertEquals(R.id.nav_category_flex, activity.navController().currentDestination!!.id)
        val buttons = activity.findViewById<FlexboxLayout>(R.id.flexbox_layout_amount)!!
        // The flexbox children are read in layout order, so the assertion checks both which
        // teachers appear and their order.
        val teachers = (0 until buttons.childCount).map {
            (buttons.getChildAt(it) as android.widget.TextView).text.trim().toString()
        }
        assertEquals(listOf("James", "Gill", "Emma", "Adam", "Rebecca", "Alex", "Jade", "Benjamin", "Ronnie"),
            teachers)
    }

    @Test
    fun theToolbarShowsOffTheCategoriesAndDetailsAndUpGoesBack() {
        val activity = startApp()
        val toolbar = activity.findViewById<View>(R.id.toolbar)!!
        // The toolbar is gone on the category screen. Opening Bookmarks shows it, and navigating
        // up hides it again.
        assertEquals(View.GONE, toolbar.visibility)
        activity.window.decorView.click("Bookmarks")
        assertEquals(View.VISIBLE, toolbar.visibility)
        // True means a step back was taken. idle lets the navigation and the toolbar change run
        // before the checks.
        assertTrue(activity.onSupportNavigateUp())
        idle()
        assertEquals(R.id.nav_category_flex, activity.navController().currentDestination!!.id)
        assertEquals(View.GONE, toolbar.visibility)
    }

    @Test
    fun anOfferedUpdateStartsImmediatelyAndAFinishedDownloadOffersARestart() {
        val activity = startApp()
        // MainActivity makes its AppUpdateManager itself: the library's fake takes its place.
        fun member(name: String) = MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Each call builds a fresh fake and puts it in the activity. It then registers the
        // activity's own install listener on the fake, offers version code 2 with the given update
        // type, and runs checkForUpdate.
        fun checkWith(type: Int) = FakeAppUpdateManager(activity).also { fake ->
            member("appUpdateManager").set(activity, fake)
            fake.registerListener(member("updateListener").get(activity) as InstallStateUpdatedListener)
            fake.setUpdateAvailable(2, type)
            MainActivity::class.java.getDeclaredMethod("checkForUpdate").apply { isAccessible = true }.invoke(activity)
            idle()
        }
        // For an immediate offer, checkForUpdate alone brings up the full-screen flow.
        assertTrue(checkWith(AppUpdateType.IMMEDIATE).isImmediateFlowVisible)

        val flexible = checkWith(AppUpdateType.FLEXIBLE)
        // A flexible offer shows nothing by itself. The test then starts the flow and drives the
        // download to completion, which the registered listener turns into the restart message.
        assertFalse(flexible.isImmediateFlowVisible || flexible.isConfirmationDialogVisible)
        flexible.startUpdateFlowForResult(flexible.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 1)
        flexible.userAcceptsUpdate()
        flexible.downloadStarts()
        flexible.downloadCompletes()
        idle()
        assertTrue(activity.window.decorView.shownTexts().contains("An update has just been downloaded."))
        // Clicking RESTART must tell the fake to complete the update, which the fake shows as its
        // install splash screen.
        activity.window.decorView.click("RESTART")
        assertTrue(flexible.isInstallSplashScreenVisible)
    }
}

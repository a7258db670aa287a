/*
 * Robolectric tests of bookmarking a video: the details screen's bookmark button, the Bookmarks
 * list and its empty state, the favourite details screen, the text cleanup both details fragments
 * share, the relative-time helper and the Room DAO underneath. Fixtures get their timestamps from
 * stamp, so the relative-time labels have known values. Extension helpers reach the
 * activity-scoped FavouriteViewModel and ask it how often a video is bookmarked. State that
 * settles after a click or an insert, such as a Room row count or a shown view, is awaited with
 * waitFor before it is asserted.
 */
package com.nordabex.engvid

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.nordabex.engvid.data.playlist.Default
import com.nordabex.engvid.data.playlist.High
import com.nordabex.engvid.data.playlist.Item
import com.nordabex.engvid.data.playlist.Medium
import com.nordabex.engvid.data.playlist.ResourceId
import com.nordabex.engvid.data.playlist.Snippet
import com.nordabex.engvid.data.playlist.Thumbnails
import com.nordabex.engvid.database.FavoriteMovie
import com.nordabex.engvid.database.FavoriteMovieDatabase
import com.nordabex.engvid.ui.FavouriteViewModel
import com.nordabex.engvid.ui.fav.FavDetailsFragment
import com.nordabex.engvid.utils.getDateTimeDifference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    /**
     * Gives the moment minutesAgo minutes before now as an ISO text in UTC. The 'Z' is a literal,
     * so the formatter itself must be set to UTC, or the text would mark local time as UTC.
     * Locale.US keeps the digits and pattern the same on any machine.
     */
    private fun stamp(minutesAgo: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(System.currentTimeMillis() - minutesAgo * 60_000)

    /**
     * Published 185 minutes ago, which the details screen rounds down to "3 hours ago". The
     * description holds a colon and a sentence with "free", both of which cleanInput removes. The
     * resource id jamLesson000 is the key the bookmark checks use.
     */
    private val item = Item("etag", "item-1", "youtube#playlistItem", Snippet(
        "Phrasal verbs with GET", "Learn phrasal verbs: get up, get on. Take the free quiz at www.example.com!",
        stamp(3 * 60 + 5), Thumbnails(Default(90, "d.png", 120), Medium(180, "m.png", 320), High(360, "h.png", 480)),
        ResourceId("youtube#video", "jamLesson000")))

    /**
     * ViewModelProvider with the activity as owner returns the same stored instance on each call,
     * so inserts and checks go through one view model.
     */
    private fun MainActivity.favourites() = ViewModelProvider(this)[FavouriteViewModel::class.java]

    /**
     * checkMovie is suspending, so runBlocking holds the test thread until Room answers. The DAO
     * test below shows it gives 1 for a saved video id and 0 otherwise.
     */
    private fun MainActivity.bookmarked(video: String) = runBlocking { favourites().checkMovie(video) }

    /**
     * The !! makes a missing view fail here with a NullPointerException, not later in a confusing
     * assertion.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Opens the details screen with item passed as the "playlist" argument and returns the
     * bookmark button.
     */
    private fun MainActivity.openDetails(): View {
        navController().navigate(R.id.nav_details, bundleOf("playlist" to item))
        idle()
        val fab = findViewById<View>(R.id.fab_fav)!!
        // performClick on a view with no listener does nothing, so the button is clicked only
        // after its action is attached.
        waitFor("the bookmark button's action") { fab.hasOnClickListeners() }
        return fab
    }

    @Test
    fun detailsShowTheVideoAndTheBookmarkButtonAddsThenRemovesIt() {
        // Going offline first is what puts the no-connection message on the details screen.
        setOnline(false)
        val activity = startApp()
        val fab = activity.openDetails()
        assertTrue(activity.window.decorView.shownTexts()
            .contains("No Internet connection was found. Check your connection or try again."))
        assertEquals("Phrasal verbs with GET", activity.text(R.id.video_name))
        assertEquals("3 hours ago", activity.text(R.id.video_time))
        // "Learn phrasal verbs: get up, get on. Take the free quiz…" loses its colon, and its
        // second sentence is dropped for holding "free".
        assertEquals("Learn phrasal verbs get up, get on.", activity.text(R.id.webview_loader))

        fab.performClick()
        waitFor("the bookmark in Room") { activity.bookmarked("jamLesson000") == 1 }
        // Once the video is saved, the add button is hidden.
        assertEquals(View.GONE, fab.visibility)

        // Closing returns to nav_category_flex, the screen startApp lands on. A fresh details
        // screen then finds the video already saved, so the same button now removes it.
        activity.findViewById<View>(R.id.fab_close)!!.performClick()
        idle()
        assertEquals(R.id.nav_category_flex, activity.navController().currentDestination!!.id)
        activity.openDetails().performClick()
        waitFor("the bookmark removed") { activity.bookmarked("jamLesson000") == 0 }
    }

    @Test
    fun leavingDetailsBeforeTheBookmarkCheckAnswersDoesNotCrash() {
        // Every uncaught throwable, from any thread, is collected here rather than ending the
        // process. The earlier handler is put back in finally, so later tests are not affected.
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = startApp()
            activity.navController().navigate(R.id.nav_details, bundleOf("playlist" to item))
            idle()
            activity.findViewById<View>(R.id.fab_close)!!.performClick()
            idle()
            waitFor("the bookmark check") { activity.bookmarked("jamLesson000") == 0 }
            // About 200 ms of draining the main looper and sleeping gives a late bookmark-check
            // result time to reach the closed screen and crash before crashes is checked.
            repeat(10) { idle(); Thread.sleep(20) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Comparing against an empty list puts any collected throwables in the failure message.
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun favouritesListTheBookmarksOrTheEmptyStateAndOpenTheirDetails() {
        val activity = startApp()
        activity.window.decorView.click("Bookmarks")
        assertEquals(R.id.nav_fav, activity.navController().currentDestination!!.id)
        // The list starts with no bookmarks, so the empty state must show before anything is
        // inserted.
        waitFor("the empty state") { activity.findViewById<View>(R.id.empty_state_view)!!.isShown }

        // 2 × 24 × 60 = 2880 minutes shows as "2 days ago". The insert happens while the list is
        // open, so the row appears without leaving the screen.
        activity.favourites().addToFavorite(FavoriteMovie("Silent letters", stamp(2 * 24 * 60), "", "h.png", "ronLesson001"))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the bookmark's row") { list.isShown && list.childCount == 1 }
        assertEquals(listOf("Silent letters", "2 days ago"), list.getChildAt(0).shownTexts())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_state_view)!!.visibility)

        list.getChildAt(0).findViewById<View>(R.id.clickListenerItem)!!.performClick()
        idle()
        assertEquals(R.id.nav_fav_details, activity.navController().currentDestination!!.id)
    }

    @Test
    fun favouriteDetailsRemoveTheBookmark() {
        val activity = startApp()
        // 30 minutes ago shows as "30 minutes ago". The row is awaited in Room before Bookmarks
        // opens, so the list's first load already holds it.
        activity.favourites().addToFavorite(FavoriteMovie("Silent letters", stamp(30), "", "h.png", "ronLesson001"))
        waitFor("the bookmark in Room") { activity.bookmarked("ronLesson001") == 1 }
        activity.window.decorView.click("Bookmarks")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the bookmark's row") { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.clickListenerItem)!!.performClick()
        idle()
        assertTrue(activity.currentFragment() is FavDetailsFragment)
        assertEquals("Silent letters", activity.text(R.id.video_name))
        assertEquals("30 minutes ago", activity.text(R.id.video_time))
        // The stored description is empty, yet "Silent letters." shows, so this text is not taken
        // from the description alone.
        assertEquals("Silent letters.", activity.text(R.id.webview_loader))

        val remove = activity.findViewById<View>(R.id.fab_fav)!!
        remove.performClick()
        waitFor("the bookmark removed") { activity.bookmarked("ronLesson001") == 0 }
        assertEquals(View.GONE, remove.visibility)
        activity.findViewById<View>(R.id.fab_close)!!.performClick()
        idle()
        assertEquals(R.id.nav_fav, activity.navController().currentDestination!!.id)
        // Removing the only bookmark and closing must bring the empty state back on nav_fav.
        waitFor("the empty state") { activity.findViewById<View>(R.id.empty_state_view)!!.isShown }
    }

    @Test
    fun cleanInputDropsLinksAddressesColonsAndSentencesWithFilteredWords() {
        // Of the six sentences, three are dropped by the filtered-word check. The removed address
        // and links each leave behind the spaces around them, which gives the double spaces. "!"
        // and "?" end up as ".", and no trailing space is left.
        val input = "Lesson: modal verbs. Write to teacher@example.com today! Download the worksheet. " +
            "Visit https://example.com/page or www.example.org now? Freedom is a noun. Test your English."
        // "Freedom" holds "free", so its sentence goes too; every sentence ending becomes ". ".
        assertEquals("Lesson modal verbs. Write to  today. Visit  or  now.", DetailsFragment().cleanInput(input))
        // Both fragments must clean text the same way.
        assertEquals(DetailsFragment().cleanInput(input), FavDetailsFragment().cleanInput(input))
    }

    @Test
    fun dateTimeDifferenceGivesTheSpanAsWholeTotalsInEachUnit() {
        // 24·60 + 5·60 + 7 = 1747 minutes ago. Every field is the whole span in its own unit, not
        // a remainder: 1747 minutes is 29 whole hours and 1 whole day.
        val difference = getDateTimeDifference(stamp(24 * 60 + 5 * 60 + 7))
        assertEquals(1L, difference.days)
        assertEquals(29L, difference.hours)
        assertEquals(1747L, difference.minutes)
        // A text that does not match the ISO pattern throws instead of giving a difference.
        assertThrows(Exception::class.java) { getDateTimeDifference("17 December 2026") }
    }

    @Test
    fun daoChecksAndRemovesBookmarksByVideoId() = runBlocking {
        // The database is in memory, so each run starts empty. Main-thread queries are allowed
        // because runBlocking runs the DAO calls on the test's own thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            FavoriteMovieDatabase::class.java).allowMainThreadQueries().build()
        val dao = database.favoriteMovieDao
        dao.addToFavorite(FavoriteMovie("One", stamp(1), "", "1.png", "video-1"))
        dao.addToFavorite(FavoriteMovie("Two", stamp(1), "", "2.png", "video-2"))
        assertEquals(1, dao.checkMovie("video-1"))
        assertEquals(0, dao.checkMovie("video-3"))
        // removeFromFavorite returns the number of rows it deleted, so deleting the same id a
        // second time gives 0.
        assertEquals(1, dao.removeFromFavorite("video-1"))
        assertEquals(0, dao.removeFromFavorite("video-1"))
        assertEquals(0, dao.checkMovie("video-1"))
        // Only video-2 remains, so the count is 1.
        assertEquals(1, dao.findCount())
        database.close()
    }
}

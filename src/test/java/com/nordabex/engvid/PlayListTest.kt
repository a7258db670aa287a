/*
 * Robolectric tests of a teacher's playlist screen against YouTubeDataStub, a local server that
 * serves playlist items from a data file. setUp starts the server on a free port and puts its
 * address in the engvid.api.url property before any activity starts; tearDown stops it. The UI
 * tests open a teacher, then follow the PaginationAdapter's row count as pages, tab switches,
 * offline retries and failed pages play out. The last test drives PaginationPagingSource directly
 * to check its page keys.
 */
package com.nordabex.engvid

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nordabex.engvid.di.NetworkModule
import com.nordabex.engvid.repository.PaginationPagingSource
import com.nordabex.engvid.repository.setSelectedCategory
import com.nordabex.engvid.ui.PaginationAdapter
import com.nordabex.engvid.ui.PlayListFragment
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.YouTubeDataStub
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class PlayListTest {
    private lateinit var stub: YouTubeDataStub

    @Before
    fun setUp() {
        stub = YouTubeDataStub().start()
        // This property must be set before startApp, so the app's network client is built against
        // the local server.
        System.setProperty("engvid.api.url", stub.baseUrl)
        setOnline(true)
    }

    @After
    fun tearDown() = stub.stop()

    private fun openTeacher(teacher: String): MainActivity {
        val activity = startApp()
        activity.window.decorView.click(teacher)
        assertEquals(R.id.nav_playlist, activity.navController().currentDestination!!.id)
        return activity
    }

    /**
     * The cast fails if the current fragment is not the playlist screen, which surfaces a wrong
     * navigation early.
     */
    private fun MainActivity.rows(): PaginationAdapter = (currentFragment() as PlayListFragment).paginationAdapter

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)!!

    @Test
    fun teacherOpensTabsAndPagesInEveryVideoOfTheFirstPlaylist() {
        val activity = openTeacher("James")
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // James has six playlists, one tab each, and the first tab is selected on opening.
        assertEquals(6, tabs.tabCount)
        assertEquals("Learn English with James", tabs.getTabAt(tabs.selectedTabPosition)!!.text)

        // Rows arrive in pages of 5, 5 and 2. Each poll scrolls to the last loaded row, which
        // makes paging ask for the next page, until all 12 are present.
        waitFor("every page, scrolling to the end") {
            activity.list().scrollToPosition(activity.list().adapter!!.itemCount - 1)
            activity.rows().itemCount == 12
        }
        idle()
        assertEquals(12, activity.rows().itemCount)
        // No "Retry" footer means no page load failed along the way.
        assertFalse(activity.list().shownTexts().contains("Retry"))
        activity.list().scrollToPosition(0)
        idle()
        assertEquals("Phrasal verbs with GET", activity.rows().snapshot()[0]!!.snippet.title)
        assertEquals("Linking words for stories", activity.rows().snapshot()[11]!!.snippet.title)
        val firstRow = activity.list().getChildAt(0).shownTexts()
        assertEquals("Phrasal verbs with GET", firstRow[0])
        // List rows show an absolute date: a three-letter month, a two-digit day, a comma, then
        // hh:mm with AM or PM. The details screen shows a relative time instead. The text itself
        // is used as the failure message.
        assertTrue(firstRow[1], firstRow[1].matches(Regex("\\w{3} \\d{2}, \\d{2}:\\d{2} [AP]M")))

        activity.list().getChildAt(0).findViewById<View>(R.id.clickListenerItem)!!.performClick()
        idle()
        assertEquals(R.id.nav_details, activity.navController().currentDestination!!.id)
        assertEquals("Phrasal verbs with GET", activity.findViewById<android.widget.TextView>(R.id.video_name)!!.text)
    }

    @Test
    fun anotherTabLoadsItsPlaylistAndIsSaved() {
        val activity = openTeacher("James")
        // The tab switch waits for the first playlist's page, so the 7 rows counted next come from
        // the second playlist alone.
        waitFor("the first page") { activity.rows().itemCount >= 5 }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.selectTab(tabs.getTabAt(1))
        waitFor("the second playlist") { activity.rows().itemCount == 7 }
        assertEquals("Starting a conversation", activity.rows().snapshot()[0]!!.snippet.title)
        // The chosen tab's title is saved as the sub-category.
        assertEquals("Have Great Conversations", RuntimeEnvironment.getApplication()
            .getSharedPreferences("engvid_preferences", 0).getString("video_sub_category", null))
    }

    @Test
    fun offlineShowsThePanelAndTryAgainLoadsOnceOnline() {
        setOnline(false)
        val activity = openTeacher("Gill")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_internet_check)!!.visibility)
        assertEquals(View.GONE, activity.list().visibility)

        // While still offline, Try Again leaves the panel shown and the list hidden.
        activity.window.decorView.click("Try Again")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_internet_check)!!.visibility)

        setOnline(true)
        activity.window.decorView.click("Try Again")
        // Once online, the same button loads Gill's six videos and swaps the panel for the list.
        waitFor("Gill's playlist") { activity.rows().itemCount == 6 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_internet_check)!!.visibility)
        assertEquals(View.VISIBLE, activity.list().visibility)
    }

    @Test
    fun aFailedPageShowsItsErrorAndRetryLoadsOnceTheServerAnswers() {
        val activity = openTeacher("Emma")
        // Emma's playlist id is missing from the stub's data, so the stub answers 404, and the
        // failed page's footer shows the HTTP status line next to Retry.
        waitFor("the 404 in the footer") { activity.list().shownTexts().contains("HTTP 404 Not Found") }
        assertTrue(activity.list().shownTexts().contains("Retry"))

        // The old port is kept, so the restarted server answers at the base URL the app already
        // holds.
        val port = URI(stub.baseUrl).port
        stub.stop()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.window.decorView.click("Gill")
        // With the server stopped, Gill's first page fails to connect, and the footer offers
        // Retry.
        waitFor("the failed connection in the footer") { activity.list().shownTexts().contains("Retry") }
        stub = YouTubeDataStub(port).start()
        activity.list().click("Retry")
        waitFor("Gill's playlist") { activity.rows().itemCount == 6 }
    }

    @Test
    fun pagingKeysStartWithoutPreviousAndEndAfterTheLastPage() = runBlocking {
        val logging = NetworkModule.provideLoggingInterceptor(RuntimeEnvironment.getApplication())
        // Logging is off in this build, so NONE is expected.
        assertEquals(HttpLoggingInterceptor.Level.NONE, logging.level)
        val api = NetworkModule.provideMovieApi(NetworkModule.provideRetrofit(stub.baseUrl,
            NetworkModule.provideHttpClient(logging),
            NetworkModule.provideConverterFactory()))
        // The paging source reads the playlist id from the global selection, so it must be set
        // before load is called.
        setSelectedCategory("PL1MxVBsQo85pZXMyUuh-4tXB4Zv2oMDOS")
        val source = PaginationPagingSource(CoroutineScope(Dispatchers.IO), api, "")
        // Null keys become "", which the stub reads as a request for the first page.
        fun params(key: String?) = PagingSource.LoadParams.Append(key ?: "", 5, false)

        // A refresh with no key loads positions 0–4. prevKey is null because the stub sends no
        // prevPageToken for the first page.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 5, false)) as PagingSource.LoadResult.Page
        assertNull(first.prevKey)
        assertEquals(5, first.data.size)
        val second = source.load(params(first.nextKey)) as PagingSource.LoadResult.Page
        assertEquals("Ten idioms about time", first.data[2].snippet.title)
        // The second page started at 5, so its previous token points at 5 − 5 = 0, and prepending
        // reloads the first page's items.
        val before = source.load(PagingSource.LoadParams.Prepend(second.prevKey!!, 5, false))
        assertEquals(first.data, (before as PagingSource.LoadResult.Page).data)
        // With the anchor at position 7, which falls in the second page (positions 5–9), the
        // refresh key reloads that page.
        val refreshKey = source.getRefreshKey(PagingState(listOf(first, second), 7, PagingConfig(5), 0))
        assertEquals(second.data, (source.load(PagingSource.LoadParams.Refresh(refreshKey, 5, false))
            as PagingSource.LoadResult.Page).data)
        // The third page holds positions 10–11 of 12. The stub sends no nextPageToken there, so
        // nextKey is null.
        val last = source.load(params(second.nextKey)) as PagingSource.LoadResult.Page
        assertEquals(2, last.data.size)
        assertNull(last.nextKey)
    }
}

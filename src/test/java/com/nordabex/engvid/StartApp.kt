package com.nordabex.engvid

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.YouTubeDataStub

/**
 * The start command (README): Robolectric, as the Android host, creates the manifest's
 * MyApplication and MainActivity while the YouTube Data API stand-in serves the app, and the
 * texts the first screen shows are printed. Surefire's default names leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val stub = YouTubeDataStub().start()
        System.setProperty("engvid.api.url", stub.baseUrl)
        try {
            val activity = startApp(introSeen = false)
            println("Eng Vid is up (API at ${stub.baseUrl}); the first screen shows:")
            activity.window.decorView.shownTexts().filter { it.isNotBlank() }.forEach { println("  " + it.trim()) }
        } finally {
            stub.stop()
        }
    }
}

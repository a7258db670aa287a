package com.nordabex.engvid

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Eng Vid is up (API at ${stub.baseUrl}); the first screen shows:")
            printTexts(activity.window.decorView)
        } finally {
            stub.stop()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.trim())
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}

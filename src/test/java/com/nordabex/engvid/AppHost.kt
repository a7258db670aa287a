package com.nordabex.engvid

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.nordabex.engvid.utils.SharedPreferenceAlways
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test helpers: the app as Robolectric starts it, past the first-launch intro unless asked. */
fun startApp(introSeen: Boolean = true): MainActivity {
    if (introSeen) SharedPreferenceAlways(RuntimeEnvironment.getApplication()).save("splashOnce", false)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds; the network and Room answer on other threads. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        idle()
        Thread.sleep(20)
    }
}

/** Gives the active network a Wi-Fi transport, or takes the active network away. */
fun setOnline(online: Boolean) {
    val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (online) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    } else {
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
    }
}

fun MainActivity.navController() = findNavController(R.id.nav_host_fragment_content_main)

fun MainActivity.currentFragment(): Fragment = supportFragmentManager
    .findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.fragments.last()

/** The visible texts under a view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

fun View.click(text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.text.trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    find(this)!!.performClick()
    idle()
}

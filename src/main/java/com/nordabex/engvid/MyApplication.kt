/*
 * Application class marked as the Hilt application, so injected activities get their dependencies.
 */
package com.nordabex.engvid

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication()

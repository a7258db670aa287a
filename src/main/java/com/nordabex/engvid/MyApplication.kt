package com.nordabex.engvid

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt application root. The generated base class Hilt_MyApplication sets up the component.
 */
@HiltAndroidApp
class MyApplication : Hilt_MyApplication()

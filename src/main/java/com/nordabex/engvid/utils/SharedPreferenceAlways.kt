/*
 * Opens the private engvid_preferences file on each construction and reads or writes single keys.
 * Both save overloads write with apply. apply changes the in-memory values at once and writes to
 * disk in the background, so a read right after a save sees the new value.
 */
package com.nordabex.engvid.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Values that stay across launches, kept in the app's own SharedPreferences file.
 */
class SharedPreferenceAlways(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("engvid_preferences", Context.MODE_PRIVATE)

    fun save(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun save(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Returns defaultValue when the key has never been saved.
     */
    fun getValueBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}

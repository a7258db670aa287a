package com.nordabex.engvid.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The same span in three units, each a whole total: 1 day 5 hours is 1 day, 29 hours and 1740
 * minutes.
 */
data class DateTimeDifference(val days: Long, val hours: Long, val minutes: Long)

/**
 * The time from a "yyyy-MM-dd'T'HH:mm:ss'Z'" UTC stamp to now. A stamp that does not parse throws.
 */
fun getDateTimeDifference(publishedAt: String): DateTimeDifference {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    val millis = System.currentTimeMillis() - format.parse(publishedAt)!!.time
    return DateTimeDifference(millis / 86_400_000, millis / 3_600_000, millis / 60_000)
}

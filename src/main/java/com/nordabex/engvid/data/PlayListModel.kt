/*
 * Plain value holding a teacher, a name and a nullable id defaulting to empty.
 */
package com.nordabex.engvid.data

data class PlayListModel(
    val teacher: String,
    val name: String,
    val id: String? =""
)

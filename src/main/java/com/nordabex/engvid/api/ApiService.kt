/*
 * Retrofit endpoint fetching one page of playlist items as a PlayList.
 */
package com.nordabex.engvid.api

import com.nordabex.engvid.data.playlist.PlayList
import com.nordabex.engvid.repository.getSelectedCategory

import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {


    @GET("playlistItems")
    suspend fun getPlayList(
        @Query("pageToken") pageToken: String = "",
        @Query("part") part: String = "snippet",
        @Query("playlistId") playlistId: String? = getSelectedCategory(),
        @Query("key") key: String = "YOUR_API_KEY",
    ): PlayList

}

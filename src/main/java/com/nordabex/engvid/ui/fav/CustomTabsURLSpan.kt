package com.nordabex.engvid.ui.fav

import android.os.Parcel
import android.text.style.URLSpan
import android.util.Log
import android.view.View

class CustomTabsURLSpan : URLSpan {
    constructor(url: String) : super(url)
    constructor(src: Parcel) : super(src)

    // override the onClick method to handle custom actions
    override fun onClick(widget: View) {
        // super.onClick is never called, so no link is opened here.
        getURL()

        Log.d("f001","01")
    }
}

package com.nordabex.engvid.ui

import com.nordabex.engvid.data.PlayListModel

/**
 * Top-level property, so one mutable list is shared process-wide.
 */
var selectedCategoryList: ArrayList<PlayListModel> = ArrayList()

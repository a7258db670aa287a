/*
 * Holds optional item-tap and cart-tap callbacks that a screen assigns and views fire; while a
 * callback is unset, the matching tap does nothing.
 */
package com.nordabex.engvid.ui

import com.nordabex.engvid.data.playlist.Item

import javax.inject.Inject

class ClickListenerPlay @Inject constructor() {
    var onItemClick: ((Item) -> Unit)? = null

    fun onClick(data: Item) {
        onItemClick?.invoke(data)
    }


    var onItemClickCart: ((Item) -> Unit)? = null

    fun onClickCart(data: Item) {
        onItemClickCart?.invoke(data)
    }

}

/*
 * Routes item clicks to two optional callbacks, chosen by argument type: a FavoriteMovie goes to
 * onItemClickCart, an Int goes to onItemClickDelete.
 */
package com.nordabex.engvid.ui.fav

import com.nordabex.engvid.database.FavoriteMovie

import javax.inject.Inject

class ClickListenerCart @Inject constructor() {
    var onItemClickCart: ((FavoriteMovie) -> Unit)? = null
    var onItemClickDelete: ((Int) -> Unit)? = null

    // on item cart click
    fun onClick(data: FavoriteMovie) {
        // Does nothing while no callback has been assigned.
        onItemClickCart?.invoke(data)
    }

    // on delete item click
    fun onClick(data: Int) {
        onItemClickDelete?.invoke(data)
    }
}

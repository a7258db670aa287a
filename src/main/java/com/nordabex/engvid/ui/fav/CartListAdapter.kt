/*
 * Shows bookmarks as a diffed list. submitList feeds FavoriteMovie rows in, and diffCallback
 * decides which rows moved or changed. Each bind fills the row's title, the age of its date, the
 * image loaded with Coil, and a click that passes this row's movie to clickListener.
 */
package com.nordabex.engvid.ui.fav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.nordabex.engvid.database.FavoriteMovie
import com.nordabex.engvid.databinding.PlaylistLayoutBinding
import com.nordabex.engvid.utils.getDateTimeDifference
import javax.inject.Inject

/**
 * One row per bookmark, in the playlist row layout; a tap hands the row's movie to clickListener.
 */
class CartListAdapter @Inject constructor(val clickListener: ClickListenerCart) :
    ListAdapter<FavoriteMovie, CartListAdapter.CartViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows are the same item when their video values match, and unchanged when the two objects
         * are equal. So a bookmark whose title changes is updated in place rather than removed and
         * re-added.
         */
        val diffCallback = object : DiffUtil.ItemCallback<FavoriteMovie>() {
            override fun areItemsTheSame(oldItem: FavoriteMovie, newItem: FavoriteMovie): Boolean {
                return oldItem.video == newItem.video
            }

            override fun areContentsTheSame(oldItem: FavoriteMovie, newItem: FavoriteMovie): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = PlaylistLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val movie = getItem(position)
        val binding = holder.binding
        binding.productName.text = movie.title
        val timeAgo = getDateTimeDifference(movie.date)
        // Picks the largest nonzero unit. 3 hours 20 minutes has days 0 and hours 3, giving "3
        // hours ago". 45 minutes gives "45 minutes ago". A date that does not parse throws from
        // getDateTimeDifference.
        binding.productDate.text = when {
            timeAgo.days.toInt() != 0 -> "${timeAgo.days.toInt()} days ago"
            timeAgo.hours.toInt() != 0 -> "${timeAgo.hours.toInt()} hours ago"
            else -> "${timeAgo.minutes.toInt()} minutes ago"
        }
        // Coil loads movie.image into the row, fading the image in once it arrives.
        binding.productImage.load(movie.image) {
            crossfade(true)
        }
        // Set on every bind so that a recycled row reports the movie it now shows, not the one it
        // was created for.
        binding.clickListenerItem.setOnClickListener {
            clickListener.onClick(movie)
        }
    }

    inner class CartViewHolder(
        val binding: PlaylistLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

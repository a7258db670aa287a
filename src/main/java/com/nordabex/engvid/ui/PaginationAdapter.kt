/*
 * Shows paged playlist items as rows in a RecyclerView. diffCallback decides which rows changed,
 * onCreateViewHolder inflates a PlaylistLayoutBinding that ImageViewHolder holds, and
 * onBindViewHolder fills in the title, a relative or formatted publish time, the thumbnail and a
 * click handler. Each field is set in its own try block, so a failure in one still lets the others
 * be filled. Taps go to clickListener.onItemClick with the bound item.
 */
package com.nordabex.engvid.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.nordabex.engvid.data.playlist.Item
import com.nordabex.engvid.databinding.PlaylistLayoutBinding
import com.nordabex.engvid.utils.getDateTimeDifference
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class PaginationAdapter @Inject constructor(val clickListener: ClickListenerPlay) :
    PagingDataAdapter<Item, PaginationAdapter.ImageViewHolder>(diffCallback) {

    companion object {

        /**
         * Rows are the same entry when their ids match. An entry with a matching id that is no
         * longer equal by == is rebound in place rather than moved.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = PlaylistLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int){
        // getItem can return null for a placeholder, so each use below either checks for null or
        // sits in a try block.
        val item = getItem(position)
        val binding = holder.binding
        try {
            binding.productName.text = item?.snippet!!.title
        } catch (e: Exception) {
        }
        try {
            val productDate = getDateTimeDifference(item!!.snippet.publishedAt)
            // The label depends on the day count: 5 days shows the formatted publish date, 2 days
            // shows "2 days ago", and 0 days shows the hour count.
            if (productDate.days.toInt() != 0 && productDate.days.toInt() > 3) {
                // Older items show the formatted publish date instead of a relative time
                var productDateTime = ""
                try {
                    if (item.snippet.publishedAt.isNotBlank()) {
                        try {
                            val dateFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                            // The source string is read as UTC, but newDateFormat keeps the device
                            // zone, so the time shown is local.
                            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val date = dateFormat.parse(item.snippet.publishedAt)
                            val newDateFormat = SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault())
                            productDateTime = newDateFormat.format(date!!)
                        } catch (e: Exception) {
                            // A timestamp that can't be parsed is shown as its raw string.
                            productDateTime = item.snippet.publishedAt
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // This runs even after a failure, and a blank publishedAt leaves the text
                    // empty.
                    binding.productDate.text = productDateTime
                }
            } else if (productDate.days.toInt() != 0) {
                binding.productDate.text = "${productDate.days.toInt()} days ago"
            } else if (productDate.days.toInt() == 0) {
                binding.productDate.text = "${productDate.hours.toInt()} hours ago"
            }
            if (productDate.hours.toInt() == 0) {
                binding.productDate.text = "${productDate.minutes.toInt()} minutes ago"
            }
        } catch (e: Exception) {
            // If the difference could not be computed, the raw publishedAt is shown; a null item
            // leaves the text unchanged.
            try {
                binding.productDate.text = item!!.snippet.publishedAt
            } catch (e: Exception) {
            }
        }

        try {
            if(item != null){
                val imageUri = item.snippet.thumbnails.high.url
                binding.productImage.load(imageUri){
                    crossfade(true)
                    // Coil fades the thumbnail in over 1000 ms.
                    crossfade(1000)
                }
            }
        } catch (e: Exception) {
        }

        binding.clickListenerItem.setOnClickListener {
            // The item captured at bind time is passed on, and a null onItemClick makes the tap do
            // nothing.
            clickListener.onItemClick?.invoke(item!!)
        }
    }

    inner class ImageViewHolder(
        val binding: PlaylistLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)

}

/*
 * Footer row for the paged playlist. The LoadStateAdapter base shows one row while the load state
 * is Loading or Error and none when it is NotLoading. The retry lambda comes from the caller and
 * is what the retry button runs. Each bind sets the error text, the retry button and the loader
 * from the state passed in.
 */
package com.nordabex.engvid.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nordabex.engvid.databinding.PlaylistLoadStateFooterBinding

/**
 * The playlist's footer: the loader while a page loads, and after a failed load its error with a
 * retry button.
 */
class PlaylistLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<PlaylistLoadStateAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = PlaylistLoadStateFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Set once when the holder is created, since retry does not depend on which state is later
        // bound.
        binding.btnRetry.setOnClickListener { retry() }
        return LoadStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        val binding = holder.binding
        val failed = loadState is LoadState.Error
        // Only an Error carries a throwable. In other states tvError keeps its earlier text, but
        // the next line hides it.
        if (loadState is LoadState.Error) {
            binding.tvError.text = loadState.error.localizedMessage
        }
        binding.tvError.visibility = if (failed) View.VISIBLE else View.GONE
        binding.btnRetry.visibility = if (failed) View.VISIBLE else View.GONE
        // The loader shows only for Loading. An Error row shows the message and retry instead.
        binding.webviewLoader.visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
    }

    class LoadStateViewHolder(val binding: PlaylistLoadStateFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}

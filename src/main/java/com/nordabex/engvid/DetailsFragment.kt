/*
 * Shows one playlist video passed in through navigation arguments: it plays the video in an
 * embedded YouTube player, lets the user add or remove a bookmark, and fills in the title, a
 * relative publish time and a filtered description. All setup happens in onCreateView. The view
 * binding is valid only from onCreateView until onDestroyView. A coroutine checks whether the
 * video is already a favourite and picks which single action the bookmark button performs.
 * cleanInput strips links and promotional sentences before the description is shown.
 */
package com.nordabex.engvid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nordabex.engvid.database.FavoriteMovie
import com.nordabex.engvid.databinding.FragmentDetailsBinding
import com.nordabex.engvid.ui.FavouriteViewModel
import com.nordabex.engvid.ui.PlayListViewModel
import com.nordabex.engvid.ui.isNetworkAvailable
import com.nordabex.engvid.utils.getDateTimeDifference
import com.google.android.material.snackbar.Snackbar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class DetailsFragment : Hilt_DetailsFragment() {

    /**
     * Backing field for the binding, set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep the view hierarchy after its view is gone.
     */
    private var _binding: FragmentDetailsBinding? = null


    /**
     * Throws if used outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: PlayListViewModel by viewModels()
    private val viewModelCart: FavouriteViewModel by viewModels()

    private val args by navArgs<DetailsFragmentArgs>()

    private var isPlaying = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDetailsBinding.inflate(inflater, container, false)

        val playlist = args.playlist


        val context = requireContext()
        // Only warns the user; the player and the rest of the screen are still set up without a
        // connection.
        if (!isNetworkAvailable(context)) {
            // Display No Internet Connection
            Snackbar.make(
                binding.parentView,
                "No Internet connection was found. Check your connection or try again.",
                Snackbar.LENGTH_LONG
            ).setAction("OK") {}.show()
        }

        val youtubePlayerView: YouTubePlayerView = binding.youtubePlayerView
        // Registers the player view as a lifecycle observer so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(youtubePlayerView)
        youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The player instance is only available once it reports ready, so the video is
                // loaded here, starting at 0 seconds.
                val videoId = playlist.snippet.resourceId.videoId
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })


        // The block switches straight to Main, so checkMovie and every binding access run on the
        // main thread. The view's scope cancels it once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {

                // A count above zero means this videoId is already stored, so the button is wired
                // to remove it; otherwise it is wired to add it. The choice is made once, and the
                // listener is not swapped after a tap.
                if (viewModelCart.checkMovie(playlist.snippet.resourceId.videoId) > 0) {
                    binding.fabFav.setOnClickListener {

                        viewModelCart.removeFromFavorite(playlist.snippet.resourceId.videoId)
                        Snackbar.make(
                            binding.parentView,
                            "Your bookmark has been removed.",
                            Snackbar.LENGTH_LONG
                        ).setAction("OK") {}.show()
                        // Hiding the button stops a second tap, which would otherwise repeat the
                        // same removal because the listener stays unchanged.
                        binding.fabFav.visibility = View.GONE


                    }
                } else {
                    binding.fabFav.setOnClickListener {

                        // The favourite is built from the snippet in constructor order and uses
                        // the high-resolution thumbnail URL.
                        val movie = FavoriteMovie(
                            playlist.snippet.title,
                            playlist.snippet.publishedAt,
                            playlist.snippet.description,
                            playlist.snippet.thumbnails.high.url,
                            playlist.snippet.resourceId.videoId
                        )

                        // Add to favorites
                        viewModelCart.addToFavorite(movie)
                        Snackbar.make(
                            binding.parentView,
                            "Your bookmark added successfully",
                            Snackbar.LENGTH_LONG
                        ).setAction("OK") {}.show()
                        binding.fabFav.visibility = View.GONE
                    }
                }
            }
        }

        binding.videoName.text = playlist.snippet.title

        // Calculate the time difference between publishedAt and current time
        val timeAgo = getDateTimeDifference(playlist.snippet.publishedAt)

        // Format the time difference as "x days ago", "x hours ago" or "x minutes ago"
        val formattedTimeAgo = if (timeAgo.days.toInt() != 0) {
            "${timeAgo.days.toInt()} days ago"
        } else if (timeAgo.hours.toInt() != 0) {
            "${timeAgo.hours.toInt()} hours ago"
        } else {
            "${timeAgo.minutes.toInt()} minutes ago"
        }
        binding.videoTime.text = formattedTimeAgo

        // Show the cleaned description, falling back to the title
        val originalString = playlist.snippet.description
        // An empty description falls back to the cleaned title, so the text view is not left
        // showing only the "." that cleanInput always appends.
        val cleanString =
            if (originalString.isEmpty()) {
                cleanInput(playlist.snippet.title)
            } else {
                cleanInput(originalString)
            }
        binding.webviewLoader.text = cleanString

        binding.fabClose.setOnClickListener {
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * URLs are removed before the text is split into sentences, so dots inside links do not create
     * false sentence breaks.
     */
    fun cleanInput(input: String): String {
        var cleanedOutput = input

        // Remove URLs, e-mail addresses and dotted words
        val urlRegex = Regex("(https?://\\S+|www\\.\\S+|\\b\\S+\\.\\S+|\\S+@\\S+\\.\\S+)")
        cleanedOutput = cleanedOutput.replace(urlRegex, "")

        // Remove colon from the string
        cleanedOutput = cleanedOutput.replace(":", "")

        // Remove sentences that contain specific words
        val linesToRemove = listOf("download", "free", "quiz", "Test your")
        // Example: "Great lesson! Download the free PDF. Bye" is split into three pieces, and the
        // middle one is dropped, which gives "Great lesson. Bye."; every "!" or "?" becomes ". ",
        // and if every sentence is removed the result is just ".".
        cleanedOutput = cleanedOutput
            .split(Regex("[.!?]")) // Split into sentences
            .map { it.trim() }.filter { it.isNotEmpty() } // Trimmed, without empty pieces
            .filter { sentence -> linesToRemove.none { word -> sentence.contains(word, ignoreCase = true) } }
            .joinToString(". ") + "."

        return cleanedOutput.trim()
    }

}

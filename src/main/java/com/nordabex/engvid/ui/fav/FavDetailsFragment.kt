package com.nordabex.engvid.ui.fav

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.nordabex.engvid.R
import com.nordabex.engvid.databinding.FragmentDetailsBinding
import com.nordabex.engvid.ui.FavouriteViewModel
import com.nordabex.engvid.utils.getDateTimeDifference
import com.google.android.material.snackbar.Snackbar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class FavDetailsFragment : Hilt_FavDetailsFragment() {

    private var _binding: FragmentDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; throws if read outside that window.
     */
    private val binding get() = _binding!!
    private var youTubePlayer: YouTubePlayer? = null
    private val args: FavDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailsBinding.inflate(inflater, container, false)
        val model = args.playlist
        val videoId = model.video

        binding.youtubePlayerView.addYouTubePlayerListener(object :
                AbstractYouTubePlayerListener() {
                // Player references exist only after onReady, so earlier close or destroy calls on
                // youTubePlayer do nothing.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@FavDetailsFragment.youTubePlayer = youTubePlayer
                    youTubePlayer.loadVideo(videoId, 0f)
                }

            })
        // Lets the player follow this fragment's lifecycle.
        lifecycle.addObserver(binding.youtubePlayerView)

        binding.fabFav.setImageResource(R.drawable.ic_baseline_bookmark_remove_24)

        binding.fabFav.setOnClickListener {
            // Resolved from this fragment's ViewModelStore, so every click gets the same instance.
            val viewModel: FavouriteViewModel by viewModels()
            viewModel.removeFromFavorite(model.video)
            val snackbar =
                Snackbar.make(binding.parentView, "Your bookmark has been removed.", Snackbar.LENGTH_LONG)
                    .setAction("OK") {

                    }
            snackbar.show()
            // Hiding the button stops a second removal of the same bookmark.
            binding.fabFav.visibility = View.GONE
        }

        binding.videoName.text = model.title

        // show how long ago the video was published
        val timeAgo =
            getDateTimeDifference(model.date)

        // Days are checked first, so 1 day 5 hours shows "1 days ago"; under an hour falls through
        // to minutes.
        binding.videoTime.text = when {
            timeAgo.days.toInt() != 0 -> {
                "${timeAgo.days.toInt()} days ago"
            }
            timeAgo.hours.toInt() != 0 -> {
                "${timeAgo.hours.toInt()} hours ago"
            }
            else -> {
                "${timeAgo.minutes.toInt()} minutes ago"
            }
        }

        // An empty description falls back to the title.
        val description = model.description.ifEmpty {
            model.title
        }
        val page = cleanInput(description)
            binding.webviewLoader.text = page


        binding.fabClose.setOnClickListener {
            // Pause, hide, and remove the previous player
            youTubePlayer?.pause()
            youTubePlayer?.mute()
            lifecycle.removeObserver(binding.youtubePlayerView) // Remove the previous player from view
            youTubePlayer = null // Clear the reference to the previous player
            findNavController().navigateUp()

        }



        return binding.root
    }



    // function to remove unwanted patterns from the description text
    fun cleanInput(input: String): String {
        // Define the regex pattern to match URLs, email addresses, and domain-like text (e.g., "Www.Com")
        val urlPattern =
            "(https?://\\S+|www\\.\\S+|\\b\\S+\\.\\S+|\\S+@\\S+\\.\\S+)" // Detects URLs, domains, and emails
        var result = Regex(urlPattern).replace(input, "")
        result = result.replace(":", "")

        // Keywords to filter out
        val keywordsToFilter = listOf("download", "free", "quiz", "Test your")

        // Split the input into trimmed sentences for processing; the separators and empty pieces
        // are dropped
        val sentences = result.split(Regex("[.!?]")).map { it.trim() }.filter { it.isNotEmpty() }
        val cleanedSentences = sentences.filterNot { sentence ->
            keywordsToFilter.any { keyword -> sentence.contains(keyword, ignoreCase = true) }
        }

        // Join the cleaned sentences back with ". "
        result = cleanedSentences.joinToString(". ") + "."
        return result.trim()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("apple001","onDestroyView")
        youTubePlayer?.pause()
        youTubePlayer?.mute()
        // Must run before _binding is cleared, because binding throws once it is null.
        lifecycle.removeObserver(binding.youtubePlayerView) // Remove the previous player from view
        binding.youtubePlayerView.release()
        youTubePlayer = null // Clear the reference to the previous player
        _binding = null
    }
}

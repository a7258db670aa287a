/*
 * Shows a paged, tabbed list of playlists, or a retry panel when no network is detected. When
 * online, setupRecyclerView wires the injected PaginationAdapter and a load-state footer into the
 * list. loadData then feeds the view model's paging data into that adapter, builds one tab per
 * selected category and hides the list while a refresh loads. Picking a tab stores that category
 * and asks the view model to search again, and clicking an item navigates to the details screen
 * with that item. The view binding exists only between onCreateView and onDestroyView.
 */
package com.nordabex.engvid.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.nordabex.engvid.R
import com.nordabex.engvid.data.playlist.Item
import com.nordabex.engvid.databinding.PlaylistFragmentBinding
import com.nordabex.engvid.repository.getSelectedCategory
import com.nordabex.engvid.repository.setSelectedCategory
import com.nordabex.engvid.utils.SharedPreferenceAlways
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

var categoryOffline = ""
var booleanOnce = true

/**
 * Counts the device as online on Android 10 and later only when the active network reports Wi-Fi,
 * Ethernet or cellular transport; null capabilities or any other transport give false. Older
 * versions fall back to the active NetworkInfo's connected-or-connecting flag.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else false
    } else {
        connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
    }
}

@AndroidEntryPoint(Fragment::class)
class PlayListFragment : Hilt_PlayListFragment() {

    private var _binding: PlaylistFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var paginationAdapter: PaginationAdapter

    private val viewModel: PlayListViewModel by viewModels()


    private fun getLayoutManagerForOrientation(): GridLayoutManager {
        val orientation = resources.configuration.orientation
        // Landscape gives a two-column grid, and any other orientation gives a single column.
        val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1
        return GridLayoutManager(requireContext(), spanCount)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recalculate the span count when orientation changes
        binding.recyclerView.layoutManager = getLayoutManagerForOrientation()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        (activity as AppCompatActivity?)?.supportActionBar?.hide()
        _binding = PlaylistFragmentBinding.inflate(inflater, container, false)

        val red = SpannableString("Eng Teacher : Eng Vid")

        // Colours "Eng" (characters 0 to 3) and, below, " Vid" (17 to 21 of the 21-character
        // string) with the dot colour, then bolds the whole text.
        red.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                R.color.dot_selected)), 0,
            3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        red.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                R.color.dot_selected)), 17,
            21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        red.setSpan(StyleSpan(Typeface.BOLD), 0, red.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.title.text = red

        // Clears any fixed orientation requested on the activity, so this screen can rotate.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // The list is only set up and loaded when a network is detected at view creation;
        // otherwise the retry panel stays until the button below finds a connection.
        if (!isNetworkAvailable(requireContext())) {
            binding.recyclerView.visibility = View.GONE
            binding.noInternetCheck.visibility = View.VISIBLE
        } else {
            setupRecyclerView()
            loadData()
            binding.recyclerView.visibility = View.VISIBLE
            binding.noInternetCheck.visibility = View.GONE
        }

        binding.internetTryAgain.setOnClickListener {
            if (!isNetworkAvailable(requireContext())) {
                Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show()
                binding.recyclerView.visibility = View.GONE
                binding.noInternetCheck.visibility = View.VISIBLE
            } else {
                setupRecyclerView()
                loadData()
                binding.recyclerView.visibility = View.VISIBLE
                binding.noInternetCheck.visibility = View.GONE
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the list's reference to the injected adapter, which outlives this view.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun setupRecyclerView() {
        binding.apply {
            recyclerView.apply {
                // The footer shows a failed first page as well as the appended pages' state.
                val footer = PlaylistLoadStateAdapter { paginationAdapter.retry() }
                viewLifecycleOwner.lifecycleScope.launch {
                    paginationAdapter.loadStateFlow.collect {
                        // For example, a refresh Error with append NotLoading gives the footer the
                        // Error, while a refresh that is Loading gives the footer the append
                        // state.
                        footer.loadState = it.refresh as? LoadState.Error ?: it.append
                    }
                }
                adapter = ConcatAdapter(paginationAdapter, footer)
                setHasFixedSize(true)
                layoutManager = getLayoutManagerForOrientation()
            }

            paginationAdapter.clickListener.onItemClick = { data ->
                if (findNavController().currentDestination!!.id == R.id.nav_playlist) {
                    // The "playlist" key matches the argument name that PlayListFragmentDirections
                    // writes for this same action.
                    val bundle = bundleOf("playlist" to data)
                    findNavController().navigate(R.id.action_nav_playlist_to_nav_details, bundle)
                }
            }

        }

        showBadgeCount()
    }

    private fun loadData() {
        viewModel.movies.observe(viewLifecycleOwner) {
            try {
                // Each new paging snapshot replays the item layout animation, and any exception
                // from it is caught so that the data is still submitted.
                binding.recyclerView.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation)
                binding.recyclerView.scheduleLayoutAnimation()

            } catch (e: Exception) {
            }
            paginationAdapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        setTabLayout()

        // Collected in the view's scope, so the injected adapter drops it with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            paginationAdapter.loadStateFlow.collect { loadState ->
                binding.apply {
                    // Hides the list while the source refresh is loading and shows it otherwise.
                    callLoader(loadState.source.refresh is LoadState.Loading)
                    // Runs after callLoader, so it overrides the visible state: a finished refresh
                    // with pagination ended and itemCount 0, as for an empty category, leaves the
                    // list hidden.
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && paginationAdapter.itemCount < 1)
                        recyclerView.visibility = View.GONE
                }
            }
        }
    }

    private fun setTabLayout() {
        val savedData = SharedPreferenceAlways(requireContext())
        try {
            // Stores the first category as the selection up front. The first tab below is added
            // already selected before the listener exists, so it triggers no onTabSelected. An
            // empty list throws here, and the catch skips the save.
            setSelectedCategory("" + getSelectedCategoryList()[0].id)
            savedData.save("video_sub_category", getSelectedCategoryList()[0].name)
        } catch (e: Exception) {

        }
        val tabLayout = binding.tabLayout
        var isFirstTab = true

        // Add one tab per selected category, selecting the first
        for (ob in getSelectedCategoryList()) {
            val tab = tabLayout.newTab()
            tab.text = ob.name
            tab.contentDescription = ob.name
            tabLayout.addTab(tab, isFirstTab)
            isFirstTab = false
        }


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Tab positions follow the order in which the tabs were added from
                // getSelectedCategoryList, so position n maps to its nth entry.
                setSelectedCategory("" + getSelectedCategoryList()[position].id)
                viewModel.searchMovies("a")
                savedData.save("video_sub_category", getSelectedCategoryList()[position].name)
                Log.d("OkHttpClient", "load:called ${getSelectedCategory()}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    private fun callLoader(isLoading: Boolean) {
        if (isLoading) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun callSnack(message: String, item: Item) {

    }

    private fun showBadgeCount() {

    }
}

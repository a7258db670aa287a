package com.nordabex.engvid.ui.fav

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.nordabex.engvid.R
import com.nordabex.engvid.databinding.FavListBinding
import com.nordabex.engvid.ui.FavouriteViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * CartFragment displays a list of favorite movies with support for dynamic grid layouts.
 */
@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment() {

    private var _binding: FavListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var adapterCart: CartListAdapter

    private val viewModel: FavouriteViewModel by viewModels()

    /**
     * Determines the appropriate grid layout manager based on the current orientation.
     *
     * @return A GridLayoutManager with 2 spans for landscape mode and 1 span otherwise.
     */
    private fun getLayoutManagerForOrientation(): GridLayoutManager {
        val orientation = resources.configuration.orientation
        // Landscape shows two columns; portrait and undefined orientations show one.
        val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1
        return GridLayoutManager(requireContext(), spanCount)
    }

    /**
     * Handles screen configuration changes by updating the RecyclerView's grid layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Swaps in a new layout manager so the span count follows the new orientation without
        // recreating the view.
        binding.recyclerView.layoutManager = getLayoutManagerForOrientation()
    }

    /**
     * Called to create the view hierarchy for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FavListBinding.inflate(inflater, container, false)

        // Configure RecyclerView
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = getLayoutManagerForOrientation()
        }

        // Observe movie data
        viewModel.movies.observe(viewLifecycleOwner) { result ->
            adapterCart.submitList(result)
            // Every emission re-attaches the adapter and re-registers both click listeners.
            binding.recyclerView.adapter = adapterCart

            // Handle item click on cart
            adapterCart.clickListener.onItemClickCart = {
                // Navigates only while still on nav_fav, since this action is defined from there
                // and a repeat tap after leaving would fail.
                if (findNavController().currentDestination!!.id == R.id.nav_fav) {
                    val bundle = bundleOf("playlist" to it)
                    findNavController().navigate(R.id.action_nav_fav_to_nav_fav_details, bundle)
                }
            }

            // Handle item delete click
            adapterCart.clickListener.onItemClickDelete = {
                // Only animates the row removal at the given position; the list itself is not
                // changed here.
                adapterCart.notifyItemRemoved(it)
            }

            // Update empty state view based on list content
            try {
                // A null result throws here, is caught and logged, and both views keep their
                // previous visibility.
                if (!result!!.isEmpty()) {
                    binding.emptyStateView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.emptyStateView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }catch (e:Exception){
                Log.d("test0011", "catch: :"+e.message)
            }

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter is detached first so it holds no reference to the destroyed
        // RecyclerView.
        binding.recyclerView.adapter = null
        _binding = null
    }
}

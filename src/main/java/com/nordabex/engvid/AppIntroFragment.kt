/*
 * Shows the intro as a ViewPager2 built in code, with no layout file for the pager itself. The
 * adapter inflates one intro_app_design page per entry of pages and fills in its title and text.
 * Only the last page shows the done button. Its click writes the splashOnce flag first and
 * navigates up second, so the flag is saved before the screen leaves.
 */
package com.nordabex.engvid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.nordabex.engvid.databinding.IntroAppDesignBinding
import com.nordabex.engvid.utils.SharedPreferenceAlways

/**
 * First-launch intro: pages of text in a ViewPager2. The last page's button saves "splashOnce" as
 * false, so later launches skip the intro, and goes back to the categories.
 */
class AppIntroFragment : Fragment() {

    /**
     * Title and text string ids, one pair per page, in swipe order. The page count and the
     * last-page check both come from this list's size, so adding a pair adds a page.
     */
    private val pages = listOf(
        R.string.intro_title_1 to R.string.intro_text_1,
        R.string.intro_title_2 to R.string.intro_text_2,
        R.string.intro_title_3 to R.string.intro_text_3
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewPager = ViewPager2(requireContext())
        viewPager.adapter = object : RecyclerView.Adapter<PagerVH2>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH2 =
                PagerVH2(IntroAppDesignBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun getItemCount(): Int = pages.size

            override fun onBindViewHolder(holder: PagerVH2, position: Int) {
                val design = holder.bindingDesign
                design.introTitle.setText(pages[position].first)
                design.introText.setText(pages[position].second)
                // With three pages, only position 2 shows the button. The others use GONE, so the
                // hidden button takes no space.
                design.introDone.visibility = if (position == pages.size - 1) View.VISIBLE else View.GONE
                design.introDone.setOnClickListener {
                    SharedPreferenceAlways(requireContext()).save("splashOnce", false)
                    findNavController().navigateUp()
                }
            }
        }
        // The pager is the fragment's whole view, and the transformer animates its pages as they
        // scroll.
        viewPager.setPageTransformer(ZoomOutPageTransformer())
        return viewPager
    }
}

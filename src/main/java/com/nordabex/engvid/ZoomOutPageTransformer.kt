package com.nordabex.engvid

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.85f

private const val MIN_ALPHA = 0.5f

class ZoomOutPageTransformer() : ViewPager2.PageTransformer {
    /**
     * position 0 is the centered page, -1 is one page to the left and 1 is one page to the right.
     * The exact values -1 and 1 fall in the middle branch.
     */
    override fun transformPage(view: View, position: Float) {
        view.apply {
            val pageWidth = width
            val pageHeight = height
            when {
                position < -1 -> {
                    // This page is way off-screen to the left.
                    alpha = 0f
                }

                position <= 1 -> {
                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth * (1 - scaleFactor) / 2
                    // Shifts the shrunken page back toward the center, offset by half the vertical
                    // margin, so the gap between pages stays small.
                    translationX = if (position < 0) {
                        (horzMargin - vertMargin / 2)
                    } else {
                        (-horzMargin + vertMargin / 2)
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    scaleX = scaleFactor
                    scaleY = scaleFactor

                    // Fade the page relative to its size.
                    alpha = (MIN_ALPHA +
                            (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA))
                }

                else -> {
                    // This page is way off-screen to the right.
                    alpha = 0f
                }
            }
        }
    }
}

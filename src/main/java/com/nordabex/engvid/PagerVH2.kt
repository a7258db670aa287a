/*
 * Holds one intro design page's binding so the pager adapter can reuse it.
 */
package com.nordabex.engvid

import androidx.recyclerview.widget.RecyclerView
import com.nordabex.engvid.databinding.IntroAppDesignBinding

class PagerVH2(val bindingDesign: IntroAppDesignBinding) :
    RecyclerView.ViewHolder(bindingDesign.root) {

}

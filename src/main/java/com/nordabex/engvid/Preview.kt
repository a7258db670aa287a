package com.nordabex.engvid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

/**
 * The action_preview destination: shows the page at page_url; the graph's label "{page_title}"
 * puts page_title in the toolbar.
 */
class Preview : Fragment() {

    private val args by navArgs<PreviewArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val webView = WebView(requireContext())
        webView.loadUrl(args.pageUrl)
        return webView
    }
}

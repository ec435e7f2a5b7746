/*
 * Shows the app feedback survey in a WebView, or an offline notice from a string resource when
 * there is no connection. onViewCreated checks the network once. When connected, setupWebView
 * configures storage and JavaScript, clears the cache, installs clients and loads the URL from
 * buildUrl. buildUrl sets no feedback text, so the app survey form is chosen. The hosting activity
 * must implement QualtricsFeedbackFragmentHost, and it forwards back presses here so web history
 * is walked before the screen closes.
 */
package com.taltelin.mobile.customerfeedback.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder
import com.taltelin.mobile.databinding.AppFeedbackBinding
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.NetworkUtil
import javax.inject.Inject

/**
 * This class loads the app feedback web page
 */
class AppFeedbackFragment : ViewBindingFragment<AppFeedbackBinding>(
    AppFeedbackBinding::inflate
) {

    /**
     * These injected fields must be set before the web view is set up, since buildUrl reads all
     * three and lateinit throws if any is unset.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var version: TaltelinVersion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!NetworkUtil.isConnected(requireContext())) {
            // The offline notice is rendered as HTML in the same view; nothing in this fragment
            // reloads the survey if the network later returns.
            binding.appFeedbackWebview.loadData(
                getString(R.string.web_view_no_active_network),
                "text/html; charset=UTF-8",
                null
            )
        } else {
            setupWebView()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Setup WebSettings
        val webSettings = binding.appFeedbackWebview.settings
        webSettings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            // Database and cache paths sit under the app's private data directory, built from its
            // package name.
            databasePath = "/data/data/" + requireContext().packageName + "/databases/"

            // The cache cap is 1024 * 1024 * 8 = 8,388,608 bytes.
            setAppCacheMaxSize(1024 * 1024 * 8)
            val appCachePath = "/data/data/" + requireContext().packageName + "/cache/"
            setAppCachePath(appCachePath)
            setAppCacheEnabled(true)

            javaScriptEnabled = true
        }
        // Passing true also deletes cached disk files, so the survey is fetched fresh rather than
        // from an earlier load.
        binding.appFeedbackWebview.clearCache(true)

        binding.appFeedbackWebview.webChromeClient = WebChromeClient()

        // The cast throws ClassCastException unless the host activity implements
        // QualtricsFeedbackFragmentHost.
        val webViewClient = AppFeedbackWebViewClient(
            requireContext(),
            requireContext() as QualtricsFeedbackFragmentHost
        )

        binding.appFeedbackWebview.webViewClient = webViewClient

        val url = buildUrl()
        binding.appFeedbackWebview.loadUrl(url)
    }

    private fun buildUrl(): String {
        // A fresh builder is made on every call. Form factor comes from the device layout check
        // and the referrer from the side-nav string resource.
        return FeedbackUrlBuilder(lafSelectors, banner, version)
            .withIsFormFactorSmall(LayoutTypeSpecifications.isThisDeviceSmall(activity))
            .withReferrer(resources.getString(R.string.faq_referrer_side_nav)).build()
    }

    /**
     * Allows the web page to back navigate rather than exit when back is pressed
     */
    fun onBackPressed(): Boolean {
        // Returning true tells AppFeedbackActivity the press was used for web history, so it skips
        // its default back handling.
        return if (binding.appFeedbackWebview.canGoBack()) {
            binding.appFeedbackWebview.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Implemented by the host activity and passed to the web view client, which calls it to dial a
     * number or offer saving it to contacts.
     */
    interface QualtricsFeedbackFragmentHost {
        fun startDialIntent(hasTelephony: Boolean, phoneNum: String)
        fun startDialog(phoneNumber: String)
    }
}

package com.taltelin.mobile.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.taltelin.mobile.databinding.ActivityRedirectWebviewBinding

/**
 * Shows a web page a link of the app redirects to (a push notification's page, for instance)
 * inside the app. Back goes back through the pages visited before it closes the screen.
 */
class RedirectWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRedirectWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedirectWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.visibility =
            if (intent.getBooleanExtra(EXTRA_SHOW_APP_BAR, false)) View.VISIBLE else View.GONE

        val url = intent.getStringExtra(EXTRA_URL)
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        binding.redirectWebview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Redirects and links stay in this web view instead of opening the browser.
            webViewClient = WebViewClient()
            if (savedInstanceState == null) {
                loadUrl(url)
            } else {
                restoreState(savedInstanceState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.redirectWebview.saveState(outState)
    }

    override fun onBackPressed() {
        val webView: WebView = binding.redirectWebview
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_URL = "redirect_url"
        private const val EXTRA_SHOW_APP_BAR = "show_app_bar"

        /**
         * The intent that shows [url].
         *
         * @param showAppBar Whether the screen shows its app bar above the page.
         */
        @JvmStatic
        fun buildIntent(context: Context, url: String, showAppBar: Boolean): Intent =
            Intent(context, RedirectWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SHOW_APP_BAR, showAppBar)
    }
}

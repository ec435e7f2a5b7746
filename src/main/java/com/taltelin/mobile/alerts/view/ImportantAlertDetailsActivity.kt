/*
 * Shows a scrollable list of important alerts that arrive as a JSON string in the launching
 * intent, and reacts to alerts being displayed or having their links tapped. buildIntent writes
 * the list with Gson and initView reads it back under the same key. The adapter is handed this
 * activity as its click listener. onCreate sets up the toolbar and list before the view model
 * sends its init event. Link taps try the deep link first, then the web link, and fall back to an
 * error message.
 */
package com.taltelin.mobile.alerts.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.alerts.R
import com.taltelin.mobile.alerts.data.ImportantAlert
import com.taltelin.mobile.alerts.data.ImportantAlertClickListener
import com.taltelin.mobile.alerts.model.ImportantAlertDetailViewModel
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Displays important alert details in scrollable view
 */
class ImportantAlertDetailsActivity : BaseActivity(R.layout.activity_important_alert_details), ImportantAlertClickListener {
    /**
     * Created in initView with this activity as its listener.
     */
    private lateinit var adapter: ImportantAlertAdapter
    /**
     * Assigned in initView during onCreate; both listener callbacks index into it, so they must
     * not run before then.
     */
    private lateinit var alertMessages: List<ImportantAlert>

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ImportantAlertDetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActionBar()
        initView()
        viewModel.sendInitAppEvent()
    }

    /**
     * Send analytics when an alert is scrolled in front of the user, with the message being
     * displayed and the type of the alert.
     */
    override fun onAlertDisplayed(position: Int, body: String) {
        // Range check: with 3 alerts only positions 0 to 2 are reported, while -1 or 3 are
        // ignored.
        if (position >= 0 && position <= alertMessages.size - 1) {
            viewModel.sendAlertDisplayAnalytics(body, alertMessages[position].alertType)
        }
    }

    /**
     * Handles click events related to the link in the alert text.
     */
    override fun onAlertClicked(position: Int, linkText: String) {
        // Alerts without a link do nothing, and position must be a valid index here.
        alertMessages[position].link?.also { alertLink ->
            if (alertLink.deepLink.isNullOrBlank().not()) {
                // startActivity throws when no app can handle the URI, which sends control to
                // onFailure.
                runCatching {
                    val deepLinkUri = Uri.parse(alertLink.deepLink)
                    startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri))
                }.onFailure {
                    // If the deep link cannot be opened, the web link is the fallback, and an
                    // error toast is shown only when there is none.
                    if (alertLink.to.isNullOrBlank().not()) {
                        openWebLink(Uri.parse(alertLink.to), position, linkText)
                    } else {
                        val alertView = findViewById<CoordinatorLayout>(R.id.content_container_wrapper)
                        KdsToast(this, alertView, 0).show("", getString(R.string.error_invalid_link), ToastState.ERROR)
                    }
                }
            } else if (alertLink.to.isNullOrBlank().not()) {
                // A blank deep link goes straight to the web link; if both are blank the tap is
                // ignored.
                openWebLink(Uri.parse(alertLink.to), position, linkText)
            }
        }
    }

    private fun openWebLink(
        uri: Uri,
        position: Int,
        linkText: String
    ) {
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            // Runs only if startActivity did not throw, so a failed launch records no click
            // analytics.
            viewModel.sendAlertLinkClickAnalytics(linkText, alertMessages[position].alertType)
        }.onFailure {
            GUIUtil.displayMessage(this, getString(R.string.error_no_browser_client))
        }
    }

    private fun initView() {
        val alertMessagesExtra = intent.getStringExtra(ALERT_MESSAGES_EXTRA)
        val type = object : TypeToken<List<ImportantAlert>>() {}.type
        // Expects the extra written by buildIntent; the TypeToken keeps the element type so Gson
        // builds ImportantAlert objects.
        alertMessages = Gson().fromJson(alertMessagesExtra, type)
        adapter = ImportantAlertAdapter(this, alertMessages)
        findViewById<RecyclerView>(R.id.important_alerts_recycler).apply {
            adapter = this@ImportantAlertDetailsActivity.adapter
        }
    }

    private fun setUpActionBar() {
        val toolbar = findViewById<Toolbar>(R.id.alerts_toolbar)
        setSupportActionBar(toolbar)
        // Fails fast if no action bar is available after installing the toolbar.
        val supportActionBar = this.supportActionBar
            ?: throw IllegalStateException("${ImportantAlertDetailsActivity::class.java.name} requires an ActionBar")
        supportActionBar.setHomeButtonEnabled(true)
        supportActionBar.setDisplayHomeAsUpEnabled(true)

        // Tints the up arrow with the theme's inkAction color, drawn over the icon's own pixels.
        findViewById<Toolbar>(R.id.alerts_toolbar).navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                resolveColorAttribute(R.attr.inkAction),
                BlendModeCompat.SRC_ATOP
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val ALERT_MESSAGES_EXTRA = "ALERT_MESSAGES_EXTRA"

        @JvmStatic
        fun buildIntent(context: Context, alerts: List<ImportantAlert>): Intent {
            val alertIntent = Intent(context, ImportantAlertDetailsActivity::class.java)
            alertIntent.putExtra(ALERT_MESSAGES_EXTRA, Gson().toJson(alerts))
            return alertIntent
        }
    }
}

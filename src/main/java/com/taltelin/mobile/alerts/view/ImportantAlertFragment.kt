/*
 * Shows the first alert from an activity-scoped view model in a dismissible message banner, and
 * hides the fragment's view when the list has no first alert. onCreate subscribes to the alert
 * list and to navigation events. onViewCreated then calls start() and wires the banner's link and
 * dismiss clicks. A link click goes back through the view model, whose navigation event picks a
 * deep link, a web link or the details screen. Dismissal is passed to an optional listener
 * supplied through the factory method or the setter.
 */
package com.taltelin.mobile.alerts.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.alerts.R
import com.taltelin.mobile.alerts.data.AlertNavigateType
import com.taltelin.mobile.alerts.data.ImportantAlert
import com.taltelin.mobile.alerts.model.ImportantAlertViewModel
import com.taltelin.mobile.commons.util.toStringOrEmpty
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.TextUtils
import javax.inject.Inject

/**
 * This Fragment shows the first important alert in a banner.
 */
class ImportantAlertFragment : BaseFragment(R.layout.fragment_important_alert) {
    /**
     * The instance is shared with the host activity. The factory lambda runs on first access, so
     * viewModelFactory must already be injected when setUpViewModel runs in onCreate.
     */
    private val viewModel: ImportantAlertViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Kept in a plain field rather than in arguments, so a fragment recreated by the system has no
     * listener until one is set again.
     */
    private var messageListener: AmpAlertMessageListener? = null

    interface AmpAlertMessageListener {
        fun onAlertMessageDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to the fragment's own lifecycle, not the view's, so they are
        // registered once per fragment instance.
        setUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, after the observers from onCreate are already
        // registered.
        viewModel.start()

        this.view!!.findViewById<KdsMessage>(R.id.kds_message_important_alert).apply {
            this.setOnMessageLink1ClickListener {
                // Sends the banner's current link text, which is the text that showAlerts last
                // set.
                viewModel.onAlertLinkClick(
                    this@ImportantAlertFragment.view!!.findViewById<KdsMessage>(R.id.kds_message_important_alert).messageLink
                )
            }
            this.setOnDismissClickListener {
                messageListener?.onAlertMessageDismissed()
            }
        }
    }

    private fun setUpViewModel() {
        viewModel.alertMessagesLiveData.observe(this) {
            showAlerts(it.firstOrNull())
        }
        viewModel.navigateToAllAlerts.observe(this) { deepLink ->
            if (deepLink is AlertNavigateType.DeepLink) {
                // If no activity can handle the URI, startActivity throws, and the full alert
                // details screen opens instead.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.uri))
                    requireActivity().startActivity(intent)
                }.onFailure { // fall back to showing full alert page if deep link doesn't load
                    openDetailsActivity()
                }
            } else if (deepLink is AlertNavigateType.WebLink) {
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.url))
                    requireActivity().startActivity(intent)
                }.onFailure {
                    // Context may be null here; the message call receives it as it is.
                    GUIUtil.displayMessage(context, context?.getString(R.string.error_no_browser_client))
                }
            } else if (deepLink is AlertNavigateType.AlertDetail) {
                openDetailsActivity()
            }
        }
    }

    private fun openDetailsActivity() {
        // Passes the whole alert list, not only the first alert shown in the banner.
        val intent = ImportantAlertDetailsActivity.buildIntent(requireContext(), viewModel.alertMessages)
        startActivity(intent)
    }

    private fun showAlerts(importantAlert: ImportantAlert?) {
        importantAlert?.let {
            // Analytics are sent every time the list emits with a first alert, using an empty body
            // when the body is null.
            viewModel.sendAlertDisplayAnalytics(importantAlert.body ?: "", viewModel.getComponentName(importantAlert.alertType))
            showSelf()

            val alertMessageSummary = importantAlert.body?.let {
                TextUtils.fromHtml(it).toStringOrEmpty()
            } ?: ""

            // with more than one alert message, the link text refers to the other alerts
            val alertMessageLink = when {
                // With 3 alerts, the count "2" fills the string and "s" is appended; with 2
                // alerts, "1" is used with no suffix. With one alert, the alert's own link text is
                // used, falling back to the learn-more string.
                viewModel.alertMessages.size > 2 -> getString(
                    R.string.alert_home_link_message,
                    (viewModel.alertMessages.size - 1).toString()
                ) + "s"
                viewModel.alertMessages.size == 2 -> getString(R.string.alert_home_link_message, (viewModel.alertMessages.size - 1).toString())
                else -> importantAlert.link?.children ?: getString(R.string.alerts_learn_more)
            }

            view!!.findViewById<KdsMessage>(R.id.kds_message_important_alert).apply {
                this.configureMessage(importantAlert.alertType.messageState)
                this.messageTitle = importantAlert.title ?: ""
                this.messageLabel = alertMessageSummary
                this.messageLink = alertMessageLink
                this.setDismissible(importantAlert.dismissible)
            } ?: run {
                hideSelf()
            }
        } ?: run {
            // Reached when the emitted list is empty, so the banner's view is gone rather than
            // left showing stale content.
            hideSelf()
        }
    }

    private fun showSelf() {
        view?.visible()
    }

    private fun hideSelf() {
        view?.gone()
    }

    /**
     * Set an [AmpAlertMessageListener] to detect when the important alert message is dismissed.
     */
    fun setAmpAlertMessageListener(listener: AmpAlertMessageListener?) {
        messageListener = listener
    }

    /**
     * Companion object for creating instances.
     */
    companion object {
        /**
         * Factory method to create instances of [ImportantAlertFragment].
         */
        @JvmStatic
        fun newInstance(ampAlertMessageListener: AmpAlertMessageListener? = null): ImportantAlertFragment {
            val fragment = ImportantAlertFragment()
            fragment.setAmpAlertMessageListener(ampAlertMessageListener)
            return fragment
        }
        /**
         * Tag string for the host to use when it adds or finds this fragment.
         */
        const val FRAGMENT_TAG = "IMPORTANT_FRAGMENT_TAG"
    }
}

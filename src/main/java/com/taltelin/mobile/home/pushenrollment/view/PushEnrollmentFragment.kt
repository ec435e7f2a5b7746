/*
 * Builds the enrolment card in code, with no layout file: a title, a message and a button stacked
 * in a vertical LinearLayout inside a CardView. A tap on the button first records a navigation
 * scenario marking the customer as leaving the app. It then starts the system screen for this
 * app's notifications, chosen by Android version. The only state is the injected telemeter, which
 * is read only on that tap.
 */
package com.taltelin.mobile.home.pushenrollment.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The home screen card asking a customer whose notifications are blocked in the system settings
 * to turn them on; its button opens the app's notification settings. The home screen removes the
 * card once notifications are allowed.
 */
class PushEnrollmentFragment : AbstractFragment() {

    /**
     * Read only in openNotificationSettings; as a lateinit field it throws if read before
     * injection has set it.
     */
    @Inject
    internal lateinit var telemeter: Telemeter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // One padding value in pixels, used for all four sides of the content; see dp for the
        // conversion.
        val padding = dp(PADDING_DP)
        val title = TextView(context).apply {
            setText(R.string.push_enrollment_card_title)
            // The size is in scaled pixels, so the title follows the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SP)
        }
        val message = TextView(context).apply {
            setText(R.string.push_enrollment_card_message)
        }
        val button = Button(context).apply {
            setText(R.string.push_enrollment_card_button)
            setOnClickListener { openNotificationSettings() }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(message)
            addView(button)
        }
        // MATCH_PARENT width and WRAP_CONTENT height: the card spans its container and is only as
        // tall as its three rows.
        return CardView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(content)
        }
    }

    private fun openNotificationSettings() {
        // A detached fragment has no context, so the tap is dropped and nothing is recorded.
        val context = context ?: return
        // Recorded before the settings screen starts, with the button's own text as the usage
        // context and the settings screen as the destination outside the app.
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.Notifications,
                UsageContext.Custom(getString(R.string.push_enrollment_card_button)),
                StartNavigateExitApp.IsLeavingApp(SETTINGS_DESTINATION)
            )
        )
        // From Android 8.0 (API 26) the app's notification settings screen can be opened directly,
        // given the package name as an extra. Older versions only offer the app's details screen,
        // which is addressed by a package: URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        startActivity(intent)
    }

    /**
     * Converts density-independent pixels to whole pixels, truncating the fraction: 16 dp is 42 px
     * at a density of 2.625 and 24 px at 1.5.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        private const val PADDING_DP = 16
        private const val TITLE_TEXT_SP = 18f
        private const val SETTINGS_DESTINATION = "notification settings"

        // Takes no arguments, because the card needs nothing from its caller.
        fun newInstance(): PushEnrollmentFragment = PushEnrollmentFragment()
    }
}

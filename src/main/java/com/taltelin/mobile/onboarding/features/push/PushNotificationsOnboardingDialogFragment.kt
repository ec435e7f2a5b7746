/*
 * Shows the push-notification onboarding dialog and turns its two button taps into a presenter
 * request to register for push or not. Both buttons go through leaveOnboarding, which passes true
 * only for the primary button; the presenter is attached in onViewCreated and detached in
 * onDestroyView. When the view contract asks for the mapped GUID, an intent service is started
 * with a results receiver that this fragment is hooked to only between onResume and onPause. A
 * success result registers with the push controller, and every result, like the not-now path, ends
 * by calling the host activity's onButtonClicked.
 */
package com.taltelin.mobile.onboarding.features.push

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dynatrace.android.callback.Callback
import com.taltelin.mobile.R
import com.taltelin.mobile.onboarding.model.BaseOnboardingDataModel
import com.taltelin.mobile.onboarding.model.PushNotificationsOnboardingDataModel
import com.taltelin.mobile.push.impl.PushManager
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.user.service.MappedGUIDIntentService

import javax.inject.Inject

import kotlin.jvm.JvmStatic

/**
 * This is for the Push Notifications interstitial
 */
class PushNotificationsOnboardingDialogFragment : BaseOnboardingDialogFragment(), PushNotificationsOnboardingContract.View, DetachableResultsReceiver.Receiver{

    override fun actionLayout(): Int = R.layout.onboarding_actions_default_primary_secondary

    @Inject
    internal lateinit var mPresenter: PushNotificationsOnboardingContract.Presenter

    /**
     * Built in onCreate around a Handler on the creating thread's looper, so service results are
     * posted there before reaching onReceiveResult.
     */
    internal lateinit var resultsReceiver: DetachableResultsReceiver

    /**
     * Assigned in onCreate only when the host activity implements the interface declared below.
     */
    private lateinit var mHost: PushNotificationsOnboardingDialogFragmentHost

    /**
     * The source of the text and action strings that loadPrimaryButton and loadSecondaryButtons
     * put on the two buttons.
     */
    private val dataModel: BaseOnboardingDataModel = PushNotificationsOnboardingDataModel.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // use the host activity as callback if it implements the interface
        if (activity is PushNotificationsOnboardingDialogFragmentHost) {
            mHost = activity as PushNotificationsOnboardingDialogFragmentHost
        }

        resultsReceiver = DetachableResultsReceiver(Handler())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // clear the dialog's key listener
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(null)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add onclick listeners for the primary button
        requireView().findViewById<TextView>(R.id.onboarding_primary_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
				// The enter and exit calls bracket the click, with exit in finally so it runs even
				// when leaveOnboarding throws.
				Callback.onClick_ENTER(view)
                try {
                    leaveOnboarding(view)
                } finally {
					Callback.onClick_EXIT()
				}
            }
        })

        // and for the secondary
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button).setOnClickListener { view ->
			Callback.onClick_ENTER(view)
            // Same bracketing as the primary button, so both taps are recorded the same way.
            try {
                leaveOnboarding(view)
            } finally {
				Callback.onClick_EXIT()
			}
		}

        // attach the view to the presenter
        mPresenter.attachView(this)
        loadUI(dataModel)

        // Runs after attachView, so the presenter already holds this view when it handles the
        // secondary text.
        mPresenter.handleSecondaryButtonText()
    }

    override fun onResume() {
        super.onResume()

        // Paired with clearReceiver in onPause, so this fragment is the set receiver only while
        // resumed.
        resultsReceiver.setReceiver(this)
    }

    override fun onPause() {
        super.onPause()

        resultsReceiver.clearReceiver()
    }

    override fun onDestroyView() {
        // detach the view from the presenter
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun loadActions() {
        loadPrimaryButton()
        loadSecondaryButtons()
    }

    private fun loadPrimaryButton() {
        val primaryButton = dataModel.primaryButton
        requireView().findViewById<TextView>(R.id.onboarding_primary_button).text = getString(primaryButton.text)
        // The tag holds the resolved action string, not its resource id.
        requireView().findViewById<TextView>(R.id.onboarding_primary_button).tag = getString(primaryButton.action)
    }

    private fun loadSecondaryButtons() {
        val secondaryButton = dataModel.secondaryButton
        // The safe calls skip the assignment when findViewById finds no secondary button in the
        // layout.
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button)?.text = getString(secondaryButton.text)
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button)?.tag = getString(secondaryButton.action)
    }

    private fun leaveOnboarding(viewIn: View) {

        // Any tapped view other than the primary button counts as declining, so the secondary
        // button yields registerForPush(false).
        if (viewIn.id != com.bakersplus.mobile.R.id.onboarding_primary_button) {
            // passing false for notification registration
            mPresenter.registerForPush(false)
        } else {
            // the primary button registers the user for push
            mPresenter.registerForPush(true)
        }
    }

    /**
     * The host is told first, then the presenter stores the not-now or never choice.
     */
    override fun updatePrefsForNotNowOrNeverSelection() {

        // let the host activity know that a button was clicked
        dismissDialogOrFinishActivity()

        mPresenter.updatePrefsForNotNowOrNeverSelection()
    }

    override fun updateTextToNever() {
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button)?.text = getString(com.taltelin.mobile.onboarding.R.string.push_never_again)
        // The content description changes with the text, so screen readers announce the same
        // never-again choice.
        requireView().findViewById<TextView>(R.id.onboarding_secondary_button)?.contentDescription = getString(com.taltelin.mobile.onboarding.R.string.push_never_again_content_description)
    }

    override fun getMappedGUID() {
        // The intent carries resultsReceiver, which is how the service's answer reaches
        // onReceiveResult; with activity null nothing is started.
        val intent: Intent = MappedGUIDIntentService.buildIntentForMappedGUID(context, resultsReceiver)
        activity?.startService(intent)
    }

    private fun dismissDialogOrFinishActivity() {
        mHost.onButtonClicked()
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        // Only the success result code leads to registration with the email and guid from the
        // result bundle.
        if (resultCode == MappedGUIDIntentService.EXTRA_RESPONSE_CODE_MAPPED_GUID_SUCCESS) {
            // getString returns null for a missing key, and that null is passed to register as is.
            val email = resultData.getString("email")
            val guid = resultData.getString("guid")
            PushManager.getControllerInstance().register(context?.applicationContext as Application, guid, email)
        }

        // Outside the if, so a failed lookup also closes the dialog.
        dismissDialogOrFinishActivity()
    }

    fun showDialogInActivity(activity: FragmentActivity) {
        val transaction = activity.supportFragmentManager
        // FRAGMENT_TAG is the tag the fragment manager files this dialog under.
        this.show(transaction, FRAGMENT_TAG)
    }

    /**
     * Implemented by the host activity to be told when a button was clicked
     */
    interface PushNotificationsOnboardingDialogFragmentHost {
        fun onButtonClicked()
    }

    companion object {

        @JvmStatic
        fun create() = PushNotificationsOnboardingDialogFragment()

        const val FRAGMENT_TAG = "PushNotificationsOnboardingDialogFragment"
    }
}

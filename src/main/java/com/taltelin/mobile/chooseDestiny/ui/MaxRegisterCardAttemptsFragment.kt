/*
 * Shows the screen reached after too many card registration attempts. It fills the banner's card
 * name into the message and wires a button that starts a dialing intent for the banner's support
 * number. The view model is shared with the host activity and is created through the injected
 * factory, so the factory must be injected before the view model is first read.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

class MaxRegisterCardAttemptsFragment : BaseFragment(R.layout.max_register_card_attempts_fragment) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ChooseDestinyViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Telephony counts as absent when the package manager is null; that flag and the support
        // number go to IntentUtil, which builds the intent passed to startActivity.
        val customerServiceClickListener: View.OnClickListener = View.OnClickListener {
            val hasTelephonyFeature = requireContext().packageManager?.hasSystemFeature(
                PackageManager.FEATURE_TELEPHONY
            ) ?: false

            startActivity(
                IntentUtil.buildIntentForDialingPhoneNumber(
                    hasTelephonyFeature,
                    viewModel.bannerSupportPhone
                )
            )
        }

        requireView().findViewById<TextView>(R.id.create_virtual_card_text).text =
            viewModel.replaceBannerCardName(getString(R.string.max_register_cards_attempts_failed_text))

        requireView().findViewById<Button>(R.id.call_customer_service_button).setOnClickListener(
            customerServiceClickListener
        )
    }

    companion object {
        const val TAG = "MaxRegisterCardAttemptsFragment"
        /**
         * Builds the fragment without arguments; everything it shows comes from the shared view
         * model.
         */
        fun createFragment() = MaxRegisterCardAttemptsFragment()
    }
}

/*
 * Shows the redeemed coupons filter introduction as a dialog without a title. OnboardingFeature
 * creates it and FeatureOnboarding shows it; Dagger injects it on attach, and its only button
 * dismisses it.
 */
package com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Introduces the redeemed coupons filter; closed with its button.
 */
class RedeemedCouponsFilterOnboardingFragment : DialogFragment() {

    @Inject
    lateinit var banner: TaltelinBanner

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so banner is already set when the later lifecycle
        // callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE drops the dialog's title area, and theme 0 keeps the default theme for
        // that style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_redeemed_coupons_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog stays open until this button is pressed or it is cancelled in the usual ways.
        view.findViewById<Button>(R.id.redeemed_coupons_onboarding_button).setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "RedeemedCouponsFilterOnboardingFragment"
    }
}

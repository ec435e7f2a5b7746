package com.taltelin.mobile.pharmacy.newsignin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.util.IntentUtil

/**
 * Shown instead of the sign-in form when the banner account or the pharmacy account is locked,
 * or the pharmacy account was unlocked for a while. The user may call the pharmacy support
 * center, reset the security questions on the web (pharmacy account) or go on as a guest.
 */
class PharmacyNewLockedFragment : AbstractBottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_LOCKED_MESSAGE = "EXTRA_LOCKED_MESSAGE"
        private const val EXTRA_LOCKED_ACCOUNT = "EXTRA_LOCKED_ACCOUNT"

        @JvmStatic
        fun buildFragmentForPharmacyAccountLocked(lockedMessage: String) =
            build(lockedMessage, PharmacyLoginActivity.PHARMACY_ACCOUNT)

        @JvmStatic
        fun buildFragmentForBannerAccountLocked(lockedMessage: String) =
            build(lockedMessage, PharmacyLoginActivity.BANNER_ACCOUNT)

        @JvmStatic
        fun buildFragmentForPharmacyAccountTemporarilyUnlocked(lockedMessage: String) =
            build(lockedMessage, PharmacyLoginActivity.PHARMACY_TEMPORARILY_UNLOCKED_ACCOUNT)

        private fun build(lockedMessage: String, lockedAccount: String) =
            PharmacyNewLockedFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_LOCKED_MESSAGE, lockedMessage)
                    putString(EXTRA_LOCKED_ACCOUNT, lockedAccount)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.pharmacy_login_new_locked, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lockedAccount = arguments?.getString(EXTRA_LOCKED_ACCOUNT)
        view.findViewById<KdsMessage>(R.id.pharmacy_locked_reason_text).messageLabel =
            arguments?.getString(EXTRA_LOCKED_MESSAGE).orEmpty()

        // Only a locked pharmacy account is unlocked by resetting its security questions.
        val resetQuestions = view.findViewById<TextView>(R.id.pharmacy_locked_reset_questions_id)
        val orOption = view.findViewById<TextView>(R.id.pharmacy_or_option)
        val resetVisibility = if (lockedAccount == PharmacyLoginActivity.PHARMACY_ACCOUNT) View.VISIBLE else View.GONE
        resetQuestions.visibility = resetVisibility
        orOption.visibility = resetVisibility
        resetQuestions.setOnClickListener {
            val banner = taltelinContext.banner ?: return@setOnClickListener
            val url = BannerizeHelper.bannerize(getString(R.string.faq_pharmacy_url_reset_password), banner)
            startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
        }

        view.findViewById<TextView>(R.id.pharmacy_locked_call_support_center_button_id).setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.faq_support_phone_number))))
        }

        // As a guest the user goes back to the pharmacy menu, signed out.
        view.findViewById<TextView>(R.id.pharmacy_locked_continue_as_guest_button_id).setOnClickListener {
            (activity as? BasePharmacyFragmentActivity)?.let {
                it.pharmacyUserRepo.signOutOfPharmacy()
                it.navigateToPharmacyMenu(true)
                it.finish()
            }
        }
    }
}

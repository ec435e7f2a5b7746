/*
 * Shows the details of one rewards transaction that is passed in as a parcelable argument.
 * buildTransactionDetailsFragment stores the transaction in arguments, and every helper reads it
 * again through getTransaction. setupViews runs from onViewCreated, because its requireView calls
 * need the created view. Whether pointsAdded is positive decides the sign, the wording and the
 * color, so all three always agree.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.displayDateAndTime
import kotlin.jvm.JvmStatic

/**
 * Loyalty rewards program transaction details content fragment.
 */
class TransactionDetailsFragment : AbstractFragment() {

    override fun getLayoutId(): Int {
        return (R.layout.fragment_rewards_transaction_details)
    }

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_transaction_detail_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun getTransaction(): RewardsProgramTransaction {
        // Throws if the fragment was created without the factory method or the argument is
        // missing; the exception carries no message.
        return arguments?.getParcelable(EXTRA_TRANSACTION) ?: throw IllegalStateException()
    }

    private fun setupViews() {
        // Only sets the points text color; the text itself is set on the next line and does not
        // depend on this call.
        setPointsTextColor()
        requireView().findViewById<TextView>(R.id.trans_details_points).text = getPointsText()
        requireView().findViewById<TextView>(R.id.trans_details_points_desc).text = getPointsDescriptionText()
        requireView().findViewById<TextView>(R.id.trans_details_store_title).text = getStoreInfo()
        requireView().findViewById<TextView>(R.id.trans_details_date).text = getTransactionDate()
        // The balance is passed to a format string resource as its single argument.
        requireView().findViewById<TextView>(R.id.trans_details_running_balance).text =
            getString(R.string.loyalty_rewards_running_balance_amount, getRunningBalance())
    }

    private fun getPointsText():String {
        val transaction = getTransaction()
        // For example, pointsAdded 25 gives "+25", while pointsAdded 0 with pointsDeducted 40
        // gives "-40". When both are zero the text is "-0".
        return if (transaction.pointsAdded > 0) {
            "+${transaction.pointsAdded}"
        } else {
            "-${transaction.pointsDeducted}"
        }
    }

    private fun getPointsDescriptionText(): String {
        val transaction = getTransaction()
        // Follows the same pointsAdded > 0 rule as getPointsText, so the "earned" or "redeemed"
        // wording matches the sign.
        return if (transaction.pointsAdded > 0) {
            "${transaction.pointsAdded} points earned at"
        } else {
            "${transaction.pointsDeducted} points redeemed at"
        }
    }

    private fun getStoreInfo() :String {
        val transaction = getTransaction()
        // A vanity name that is empty or only whitespace falls back to the location number.
        return if (transaction.storeVanityName.isBlank()) transaction.locationDescriptiveNumber
        else transaction.storeVanityName
    }

    private fun getTransactionDate(): String {
        return displayDateAndTime(getTransaction())
    }

    private fun getRunningBalance(): String {
        return getTransaction().pointsBalance.toString()
    }

    private fun setPointsTextColor() {
        // Positive additions get the positive ink color; everything else, including zero, gets the
        // negative ink color.
        if (getTransaction().pointsAdded > 0) {
            requireView().findViewById<TextView>(R.id.trans_details_points).setTextColor(
                requireContext().resolveColorAttribute(com.taltelin.mobile.rewards.R.attr.inkPositive)
            )
        } else {
            requireView().findViewById<TextView>(R.id.trans_details_points).setTextColor(
                requireContext().resolveColorAttribute(com.taltelin.mobile.rewards.R.attr.inkNegative)
            )
        }
    }

    companion object {
        const val TAG = "TransactionDetailsFragment"
        private const val EXTRA_TRANSACTION = "EXTRA_TRANSACTION"

        /**
         * Lets Java callers call this without going through Companion; the transaction is kept in
         * the arguments bundle so it is restored with the fragment.
         */
        @JvmStatic
        fun buildTransactionDetailsFragment(transaction: RewardsProgramTransaction): TransactionDetailsFragment {
            return TransactionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_TRANSACTION, transaction)
                }
            }
        }
    }
}

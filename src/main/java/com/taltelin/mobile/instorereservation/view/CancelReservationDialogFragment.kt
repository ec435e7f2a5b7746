/*
 * Shows a dialog asking the customer to confirm cancelling one reservation, whose id travels in
 * the arguments set by build. The positive button launches the cancel through
 * InStoreReservationManager in the host activity's scope. A Cancelled result calls the attached
 * OnCancelClickListener, and anything else shows an error toast. Hosts chain build,
 * attachCancelListener and showIn.
 */
package com.taltelin.mobile.instorereservation.view

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.service.InStoreReservationService.InStoreReservationResults
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks the customer to confirm cancelling their in-store reservation, and cancels it. The attached
 * listener hears of a cancellation that went through.
 */
class CancelReservationDialogFragment : BaseDialogFragment() {

    interface OnCancelClickListener {
        fun onClick()
    }

    @Inject
    internal lateinit var inStoreReservationManager: InStoreReservationManager

    /**
     * Held only in this field, not in the arguments, so a fragment the system recreates has no
     * listener and a later success notifies no one.
     */
    private var cancelListener: OnCancelClickListener? = null

    /**
     * Throws when the fragment was created without build, because then the arguments hold no id.
     */
    private val reservationId: String
        get() = requireArguments().getString(ARG_RESERVATION_ID)
            ?: throw IllegalStateException("$TAG needs a reservation id")

    /**
     * Returns this so the calls chain, as in
     * build(id).attachCancelListener(listener).showIn(activity).
     */
    fun attachCancelListener(listener: OnCancelClickListener): CancelReservationDialogFragment {
        cancelListener = listener
        return this
    }

    /**
     * Shows the dialog under [TAG], by which hosts find a dialog already showing.
     */
    override fun showIn(activity: FragmentActivity) = showIn(activity, TAG)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.in_store_res_cancel_title)
            .setMessage(R.string.in_store_res_cancel_message)
            .setPositiveButton(R.string.my_purchases_action_instore_cancel) { _, _ -> cancelReservation() }
            .setNegativeButton(R.string.in_store_res_cancel_keep, null)
            .create()

    private fun cancelReservation() {
        // Activity, listener and id are read now, while the fragment is still attached;
        // requireActivity and requireArguments would throw once it is detached.
        val activity = requireActivity()
        val listener = cancelListener
        val id = reservationId
        // The dialog is gone once the call answers, so the call runs in the activity's scope.
        activity.lifecycleScope.launch {
            // Only Cancelled reaches the listener; Error and any other result fall through to the
            // toast.
            when (inStoreReservationManager.cancelReservation(id)) {
                is InStoreReservationResults.Cancelled -> listener?.onClick()
                else -> Toast.makeText(activity, R.string.in_store_res_cancel_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        const val TAG = "CancelReservationDialogFragment"
        private const val ARG_RESERVATION_ID = "reservation_id"

        fun build(reservationId: String) = CancelReservationDialogFragment().apply {
            arguments = bundleOf(ARG_RESERVATION_ID to reservationId)
        }
    }
}

/*
 * Shows the reservation passed in with buildIntent and offers to cancel it through
 * CancelReservationDialogFragment. The dialog's click reaches cancelListener, which sets
 * RESULT_CANCELLED_RESERVATION and finishes, so the caller learns of the cancellation from the
 * activity result. After recreation, onCreate attaches the listener again to a restored dialog.
 */
package com.taltelin.mobile.instorereservation.reservationdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.ui.BaseActivity

/**
 * Details of the customer's in-store reservation: the store, the day and time reserved, and a way
 * to cancel it. Closes once the reservation is cancelled.
 */
class InStoreReservationDetailActivity : BaseActivity(R.layout.activity_in_store_reservation_detail) {

    /**
     * Reads the intent on every access, and throws when the activity was started without a
     * reservation extra.
     */
    private val reservation: InStoreReservation
        get() = intent.getParcelableExtra(EXTRA_RESERVATION)
            ?: throw IllegalStateException("InStoreReservationDetailActivity needs a reservation")

    /**
     * Called by the cancel dialog; the result code is set before finishing so that it reaches the
     * caller.
     */
    private val cancelListener = object : CancelReservationDialogFragment.OnCancelClickListener {
        override fun onClick() {
            setResult(RESULT_CANCELLED_RESERVATION)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_purchases_action_instore_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Reads the intent once for all the fields below.
        val reservation = reservation
        findViewById<TextView>(R.id.in_store_reservation_detail_store_name).text = reservation.vanityName
        findViewById<TextView>(R.id.in_store_reservation_detail_store_address).apply {
            text = reservation.storeAddress
            // Hidden for a null, empty or whitespace-only address, so no empty line is left.
            visibility = if (reservation.storeAddress.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.in_store_reservation_detail_date).text = reservation.displayDate
        findViewById<TextView>(R.id.in_store_reservation_detail_time).text = reservation.timeWindow
        findViewById<Button>(R.id.in_store_reservation_detail_cancel_button).setOnClickListener {
            showCancelDialog()
        }

        // A dialog restored after recreation gets this activity's listener again.
        (supportFragmentManager.findFragmentByTag(CancelReservationDialogFragment.TAG) as? CancelReservationDialogFragment)
            ?.attachCancelListener(cancelListener)
    }

    private fun showCancelDialog() {
        // Stops repeated taps from stacking a second cancel dialog on one already showing.
        if (supportFragmentManager.findFragmentByTag(CancelReservationDialogFragment.TAG) == null) {
            CancelReservationDialogFragment.build(reservation.reservationId)
                .attachCancelListener(cancelListener)
                .showIn(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like back, so the caller gets the same result either way.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        private const val EXTRA_RESERVATION = "extra_in_store_reservation"

        /** Result code telling the caller the reservation was cancelled. */
        const val RESULT_CANCELLED_RESERVATION = RESULT_FIRST_USER + 1

        /**
         * The only way to pass the reservation extra that the reservation getter requires.
         */
        fun buildIntent(context: Context, reservation: InStoreReservation): Intent =
            Intent(context, InStoreReservationDetailActivity::class.java)
                .putExtra(EXTRA_RESERVATION, reservation)
    }
}

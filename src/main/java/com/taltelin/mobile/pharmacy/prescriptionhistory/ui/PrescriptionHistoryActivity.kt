/*
 * Shows prescription history screens one after another in a single content container. onCreate
 * first puts the history list fragment in the container. It then observes the view model's
 * navigation events and turns each event into a detail fragment added above the list. Fragment
 * tags are used to tell whether each screen is already present, and the back stack lets Back
 * return from a detail to the list. The view model is created lazily from the injected factory, so
 * that factory must be set before onCreate first reads viewModel.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel
import javax.inject.Inject

class PrescriptionHistoryActivity : BasePharmacyFragmentActivity() {
    /**
     * Used only by the viewModels delegate below; it must be injected before that delegate is
     * first read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPresHistoryFragment()
        // The observer is bound to this activity's lifecycle, and each destination it receives
        // goes to handleNavigation.
        viewModel.historyNavigation.observe(
            this,
            object : Observer<PrescriptionHistoryViewModel.HistoryNavigation> {
                override fun onChanged(destination: PrescriptionHistoryViewModel.HistoryNavigation) {
                    this@PrescriptionHistoryActivity.handleNavigation(destination)
                }
            }
        )
    }

    private fun loadPresHistoryFragment() {
        // When the activity is recreated, the fragment manager restores the tagged fragment, so
        // this check stops a second copy from being created; replace also clears whatever the
        // container holds.
        if (supportFragmentManager.findFragmentByTag("PrescriptionHistoryFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    PrescriptionHistoryFragment.newInstance(),
                    "PrescriptionHistoryFragment"
                )
                .commit()
        }
    }

    private fun showFillDetails(item: RecentPrescriptionItem) {
        // Uses add rather than replace so the list stays underneath, and the back stack entry lets
        // Back pop the details. A repeated event is ignored while a details fragment with this tag
        // exists.
        if (supportFragmentManager.findFragmentByTag("PrescriptionHistoryDetailsFragment") == null) {
            val fragment = PrescriptionHistoryDetailsFragment.build(item)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.content_container, fragment, "PrescriptionHistoryDetailsFragment")
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Follows the same rule as showFillDetails, but for the past prescription screen, which is
     * keyed by patient and record number.
     */
    private fun showPastPrescriptionDetails(patientId: String, rxRecordNumber: String) {
        if (supportFragmentManager.findFragmentByTag("PastPrescriptionDetailsFragment") == null) {
            val fragment = PastPrescriptionDetailsFragment.build(patientId, rxRecordNumber)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.content_container, fragment, "PastPrescriptionDetailsFragment")
                .addToBackStack(null)
                .commit()
        }
    }

    private fun handleNavigation(destination: PrescriptionHistoryViewModel.HistoryNavigation) {
        // The destination's patientNumber and rxRecordNum become the patientId and rxRecordNumber
        // arguments, in that order.
        when (destination) {
            is PrescriptionHistoryViewModel.HistoryNavigation.RefillDetails ->
                showFillDetails(destination.item)

            is PrescriptionHistoryViewModel.HistoryNavigation.PrescriptionDetails ->
                showPastPrescriptionDetails(destination.patientNumber, destination.rxRecordNum)
        }
    }

    /**
     * Created on first access, which happens in onCreate when the navigation observer is
     * registered.
     */
    private val viewModel: PrescriptionHistoryViewModel by viewModels { viewModelFactory }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as Back only when the navigation drawer is disabled;
        // otherwise the base class handles it.
        return if (item.itemId == android.R.id.home && !isNavigationDrawerEnabled()) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun build(context: Context): Intent {
            return Intent(context, PrescriptionHistoryActivity::class.java)
        }
    }
}

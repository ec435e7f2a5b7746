package com.taltelin.mobile.fragments.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil

/**
 * Starts a pharmacy screen from a clean state: the patient chosen, the patient selector's mode and
 * the menu option of an earlier visit, and the refill order in progress, are all reset first.
 */
class PharmacyLauncher {

    /**
     * Resets the pharmacy state, then opens [target] with [extras] from [activity] when both are
     * given.
     */
    fun launch(
        activity: Activity?,
        taltelinContext: TaltelinContext,
        target: Class<out Activity>?,
        extras: Bundle
    ) {
        val repo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
        repo.setDefaultAsPatientProfileIndexBeingUsed()
        repo.setPatientSelectorInCustomerTypeMode(false)
        repo.setPatientSelectorCustomerIsRetail(false)
        repo.setPreferenceMenuOptionSelected(null)
        repo.clearRefillsOrderModel()

        if (activity != null && target != null) {
            activity.startActivity(Intent(activity, target).putExtras(extras))
        }
    }
}

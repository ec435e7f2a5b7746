package com.taltelin.mobile.pharmacy.refillslist

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill

/**
 * The refills the patient in use may order, and the refill cart they are added to.
 */
interface RefillsFromListPresenter {

    interface View {
        fun showLoading()

        /** patientName is the patient whose prescriptions are listed. */
        fun showRefills(patientName: String, refills: List<PrescriptionRefill>)

        fun showNoRefills(patientName: String)

        fun showError()

        /** count is the number of refills in the cart. */
        fun showCartCount(count: Int)
    }

    fun attachView(view: View)

    fun detachView()

    fun loadRefills()

    /** Adds the refill to the cart, or takes it out when inCart is false. */
    fun onRefillChecked(refill: PrescriptionRefill, inCart: Boolean)
}

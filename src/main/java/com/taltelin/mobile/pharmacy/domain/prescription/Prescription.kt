package com.taltelin.mobile.pharmacy.domain.prescription

import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill

/**
 * Rules over the prescriptions of a refill order.
 */
object Prescription {

    /**
     * How many of [refills] need the pharmacy to call the prescriber before they can be filled.
     */
    @JvmStatic
    fun numberOfDoctorCallCount(refills: List<PrescriptionRefill>?): Int =
        refills.orEmpty().count { it.isCallDoctor }
}

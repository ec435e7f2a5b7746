/*
 * Handles four actions against the pharmacy API, chosen by the action code in the intent. The two
 * loads send only a patient number string extra, wrapped in PatientNumberBody. The two enrollments
 * send a request object that their builder encoded as JSON. Each builder pairs its action code
 * with the extras that branch reads, and the base class delivers the encoded reply or the error to
 * the handler.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollRequest
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest
import com.taltelin.mobile.pharmacy.service.ws.PatientNumberBody
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * Auto refills of a patient: the program information, the enrollment of one prescription and the enrollment in the program.
 */
class AutoRefillsIntentService : PharmacyIntentService(SERVICE_NAME) {

    /**
     * An unknown or missing action throws, and the base class turns it into an error reply.
     */
    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // requireExtra throws when the patient number extra is absent, so no call is made without
        // it.
        ACTION_AUTO_REFILLS_INFO -> successReply(execute(pharmacyApi.getAutoRefillsInfoForPatient(PatientNumberBody(requireExtra(intent, EXTRA_PATIENT_NUMBER)))))
        ACTION_AUTO_REFILLS -> successReply(execute(pharmacyApi.getAutoRefillsForPatient(PatientNumberBody(requireExtra(intent, EXTRA_PATIENT_NUMBER)))))
        // The body is parsed back into the type its builder encoded; an absent body throws before
        // the call.
        ACTION_ENROLL_PRESCRIPTION -> successReply(execute(pharmacyApi.postAutoRefillEnrollmentForPrescription(readRequest(intent, AutoRefillEnrollRequest::class.java))))
        ACTION_ENROLL_PROGRAM -> successReply(execute(pharmacyApi.postAutoRefillEnrollments(readRequest(intent, AutoRefillsProgramEnrollmentRequest::class.java))))
        else -> throw ApplicationException("Unknown AutoRefillsIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "AutoRefillsIntentService"
        /**
         * Key written by the two load builders and read by requireExtra in both load branches.
         */
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"
        /**
         * getAction on the reply returns one of these codes, so a handler that started several
         * requests can tell the replies apart.
         */
        const val ACTION_AUTO_REFILLS_INFO = 1
        const val ACTION_AUTO_REFILLS = 2
        const val ACTION_ENROLL_PRESCRIPTION = 3
        const val ACTION_ENROLL_PROGRAM = 4

        /** Loads the auto refill information of [patientNumber]. */
        @JvmStatic
        fun buildAutoRefillsInfoIntent(context: Context, handler: Handler?, patientNumber: String): Intent =
            buildIntent(context, AutoRefillsIntentService::class.java, handler, ACTION_AUTO_REFILLS_INFO).putExtra(EXTRA_PATIENT_NUMBER, patientNumber)

        /** Loads the auto refills of [patientNumber]; the reply carries a list of PrescriptionRefill. */
        @JvmStatic
        fun buildAutoRefillsIntent(context: Context, handler: Handler?, patientNumber: String): Intent =
            buildIntent(context, AutoRefillsIntentService::class.java, handler, ACTION_AUTO_REFILLS).putExtra(EXTRA_PATIENT_NUMBER, patientNumber)

        /** Enrolls one prescription in auto refills. */
        @JvmStatic
        fun buildEnrollPrescriptionIntent(context: Context, handler: Handler?, request: AutoRefillEnrollRequest): Intent =
            withRequest(buildIntent(context, AutoRefillsIntentService::class.java, handler, ACTION_ENROLL_PRESCRIPTION), request)

        /** Enrolls the patient in the auto refill program. */
        @JvmStatic
        fun buildEnrollProgramIntent(context: Context, handler: Handler?, request: AutoRefillsProgramEnrollmentRequest): Intent =
            withRequest(buildIntent(context, AutoRefillsIntentService::class.java, handler, ACTION_ENROLL_PROGRAM), request)
    }
}

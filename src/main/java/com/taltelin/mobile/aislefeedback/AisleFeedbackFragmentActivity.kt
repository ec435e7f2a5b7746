package com.taltelin.mobile.aislefeedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.aislefeedback.service.AisleLocationFeedbackIntentService
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.components.extensions.hideProgressDialog
import com.taltelin.mobile.components.extensions.showProgressDialog
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.service.ServiceHandlerListener
import com.taltelin.mobile.service.ServiceHandlerManager
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * The screen, opened from a product's details, where the customer reports that the product was
 * not at the aisle shown for it. It shows [AisleFeedbackFragment] for the product at the
 * customer's active store, with the first aisle the product is listed at, and sends the report
 * through [AisleLocationFeedbackIntentService]; it closes once the report is sent.
 */
class AisleFeedbackFragmentActivity : AbstractFragmentActivity(), AisleFeedbackFragment.AisleFeedbackFragmentHost {

    @Inject
    internal lateinit var userModalityManager: UserModalityManager

    private val typedHandlerManager: ServiceHandlerManager<AisleFeedbackFragmentActivity>?
        @Suppress("UNCHECKED_CAST")
        get() = handlerManager as ServiceHandlerManager<AisleFeedbackFragmentActivity>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val product: EnrichedProduct? = intent.getParcelableExtra(EXTRA_PRODUCT)
        val modality = userModalityManager.activeModality
        if (product == null || modality == null) {
            // There is no product, or no store the product was looked for in.
            finish()
            return
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val aisleLocations: ArrayList<ProductLocation>? = intent.getParcelableArrayListExtra(EXTRA_AISLE_LOCATIONS)
            val aisleNumber = aisleLocations?.firstOrNull { !it.aisleNumber.isNullOrBlank() }?.aisleNumber
            // Added to a container, the dialog fragment shows as the screen's content.
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    AisleFeedbackFragment.build(product, modality.divisionNumber, modality.storeNumber, aisleNumber),
                    FRAGMENT_TAG
                )
                .commit()
        }
    }

    /**
     * Nothing is tracked for the reason picked; only the report itself is sent.
     */
    override fun sendAnalyticFeedbackEvent(product: EnrichedProduct?, reasonIndex: Int) = Unit

    override fun onAisleFeedbackSubmit(
        upc: String,
        division: String,
        storeNumber: String,
        aisleNumber: String,
        comment: String,
        cannotFindReasonCode: String
    ) {
        // Hidden again by AisleFeedbackServiceListener on both success and error.
        showProgressDialog(R.string.multiple_shopping_list_aisle_location_feedback_progress)
        startService(
            AisleLocationFeedbackIntentService.getFeedbackIntent(
                this,
                typedHandlerManager?.getServiceHandler(HANDLER_TAG, AisleFeedbackServiceListener()),
                upc,
                division,
                storeNumber,
                aisleNumber,
                comment,
                cannotFindReasonCode
            )
        )
    }

    /**
     * The result of sending the report: on success the customer is thanked and the screen closes;
     * on error the form stays, so the report can be sent again.
     */
    class AisleFeedbackServiceListener : ServiceHandlerListener<AisleFeedbackFragmentActivity> {
        override fun onSuccess(currentActivity: AisleFeedbackFragmentActivity, bundle: Bundle) {
            currentActivity.hideProgressDialog()
            GUIUtil.displayMessage(currentActivity, R.string.multiple_shopping_list_aisle_location_feedback_success)
            currentActivity.finish()
        }

        override fun onError(currentActivity: AisleFeedbackFragmentActivity, errorMsg: String) {
            currentActivity.hideProgressDialog()
            GUIUtil.displayMessage(currentActivity, R.string.http_response_error)
        }

        override fun onAfterHandleMessage(currentActivity: AisleFeedbackFragmentActivity, bundle: Bundle) = Unit
    }

    companion object {
        private const val EXTRA_AISLE_LOCATIONS = "EXTRA_AISLE_LOCATIONS"
        private const val EXTRA_PRODUCT = "EXTRA_PRODUCT"
        private const val HANDLER_TAG = "AisleFeedback"
        private const val FRAGMENT_TAG = "AisleFeedbackFragment"

        /**
         * The feedback screen for [product], listed at [aisleLocations] of the customer's store.
         */
        @JvmStatic
        fun buildIntent(context: Context, aisleLocations: ArrayList<ProductLocation>?, product: EnrichedProduct?): Intent =
            Intent(context, AisleFeedbackFragmentActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_AISLE_LOCATIONS, aisleLocations)
                .putExtra(EXTRA_PRODUCT, product)
    }
}

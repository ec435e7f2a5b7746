package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

/**
 * Shows the details of one product ([ProductDetailFragment]), given by its UPC, with where it was
 * picked from for analytics. The companion builds the intents of the flows that open it: from a
 * product list, a modified order, a weekly collection, a store other than the customer's, a deep
 * link.
 */
class ProductDetailFragmentActivity : AbstractFragmentActivity(), ProductDetailHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val upc = intent.getStringExtra(EXTRA_UPC)
        if (upc.isNullOrEmpty()) {
            // There is no product to show.
            finish()
            return
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, buildProductDetailFragment(upc), ProductDetailBuilder.FRAGMENT_NAME)
                .commit()
        }
    }

    private fun buildProductDetailFragment(upc: String): ProductDetailFragment =
        ProductDetailFragment.forProduct(upc)
            .withItemAnalytic(intent.getParcelableExtra(EXTRA_PRODUCT_ANALYTIC))
            .withAdapterPosition(intent.getIntExtra(EXTRA_ADAPTER_POSITION, 0))
            .withProductViewScenarioAnalytics(intent.getParcelableExtra(EXTRA_PRODUCT_VIEW_SCENARIO))
            .withOrderId(intent.getStringExtra(EXTRA_ORDER_ID))
            .readOnly(intent.getBooleanExtra(EXTRA_READ_ONLY, false))
            .fromModifyOrderFlow(intent.getBooleanExtra(EXTRA_FROM_MODIFY_ORDER_FLOW, false))
            .visibilityOfAddToCollectionButton(intent.getBooleanExtra(EXTRA_FROM_WEEKLY_COLLECTION, false))
            .isFromComplements(intent.getBooleanExtra(EXTRA_FROM_COMPLEMENTS, false))
            .apply {
                Modality.readFromIntent(intent)?.let { withTempModality(it) }
                (intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType)?.let {
                    withProductFulfillment(it)
                }
            }
            .build()

    /**
     * A complement opens in a new details screen on top of this one.
     */
    override fun launchForProductComplements(
        upc: String?,
        productAnalytic: ProductAnalytic?,
        productViewScenario: ProductViewScenario?,
        adapterPosition: Int
    ) {
        startActivity(
            buildIntent(this, upc, productAnalytic, productViewScenario)
                .putExtra(EXTRA_ADAPTER_POSITION, adapterPosition)
                .putExtra(EXTRA_FROM_COMPLEMENTS, true)
        )
    }

    companion object {
        private const val EXTRA_UPC = "EXTRA_UPC"
        private const val EXTRA_PRODUCT_ANALYTIC = "EXTRA_PRODUCT_ANALYTIC"
        private const val EXTRA_PRODUCT_VIEW_SCENARIO = "EXTRA_PRODUCT_VIEW_SCENARIO"
        private const val EXTRA_ADAPTER_POSITION = "EXTRA_ADAPTER_POSITION"
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        private const val EXTRA_READ_ONLY = "EXTRA_READ_ONLY"
        private const val EXTRA_FROM_MODIFY_ORDER_FLOW = "EXTRA_FROM_MODIFY_ORDER_FLOW"
        private const val EXTRA_FROM_WEEKLY_COLLECTION = "EXTRA_FROM_WEEKLY_COLLECTION"
        private const val EXTRA_FROM_COMPLEMENTS = "EXTRA_FROM_COMPLEMENTS"
        private const val DEEP_LINK_UPC = "upc"

        private fun buildIntent(
            context: Context,
            upc: String?,
            productAnalytic: ProductAnalytic?,
            productViewScenario: ProductViewScenario?
        ): Intent = Intent(context, ProductDetailFragmentActivity::class.java)
            .putExtra(EXTRA_UPC, upc)
            .putExtra(EXTRA_PRODUCT_ANALYTIC, productAnalytic)
            .putExtra(EXTRA_PRODUCT_VIEW_SCENARIO, productViewScenario)

        /**
         * Opens the details of the product [upc], picked as [productAnalytic] describes, in the
         * customer's modality unless [modality] is given.
         */
        @JvmStatic
        @JvmOverloads
        fun launchForProduct(
            context: Context,
            upc: String?,
            productAnalytic: ProductAnalytic?,
            productViewScenario: ProductViewScenario? = null,
            modality: Modality? = null
        ) {
            context.startActivity(
                buildIntent(context, upc, productAnalytic, productViewScenario).also { intent ->
                    modality?.persistIntoIntent(intent)
                }
            )
        }

        /**
         * The intent of the details of a product of a past order [orderId], at [adapterPosition]
         * of the order's list; the caller starts it.
         */
        @JvmStatic
        fun launchForProduct(
            context: Context,
            upc: String?,
            productAnalytic: ProductAnalytic?,
            adapterPosition: Int,
            productViewScenario: ProductViewScenario?,
            orderId: String?
        ): Intent = buildIntent(context, upc, productAnalytic, productViewScenario)
            .putExtra(EXTRA_ADAPTER_POSITION, adapterPosition)
            .putExtra(EXTRA_ORDER_ID, orderId)

        /**
         * Opens the details of the product [upc] at the store of [modality], which need not be
         * the customer's, e.g. for sale items of another store.
         */
        @JvmStatic
        fun launchForProductTempStore(
            context: Context,
            upc: String?,
            productAnalytic: ProductAnalytic?,
            modality: Modality?,
            readOnly: Boolean,
            productViewScenario: ProductViewScenario?
        ) {
            context.startActivity(
                buildIntent(context, upc, productAnalytic, productViewScenario)
                    .putExtra(EXTRA_READ_ONLY, readOnly)
                    .also { intent -> modality?.persistIntoIntent(intent) }
            )
        }

        /**
         * The details of a product added while modifying an order, in the order's modality and
         * fulfillment type.
         */
        @JvmStatic
        fun buildIntentForModifyOrderFlow(
            context: Context,
            upc: String?,
            modality: Modality?,
            productAnalytic: ProductAnalytic?,
            fulfillmentType: FulfillmentType?
        ): Intent = buildIntent(context, upc, productAnalytic, null)
            .putExtra(EXTRA_FROM_MODIFY_ORDER_FLOW, true)
            .putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
            .also { intent -> modality?.persistIntoIntent(intent) }

        /**
         * The details of a product scanned for a weekly collection, offering to add it to the
         * collection.
         */
        @JvmStatic
        fun buildIntentForWeeklyCollection(
            context: Context,
            upc: String?,
            modality: Modality?,
            productAnalytic: ProductAnalytic?,
            productViewScenario: ProductViewScenario?,
            fulfillmentType: FulfillmentType?
        ): Intent = buildIntent(context, upc, productAnalytic, productViewScenario)
            .putExtra(EXTRA_FROM_WEEKLY_COLLECTION, true)
            .putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
            .also { intent -> modality?.persistIntoIntent(intent) }

        /**
         * The details of the product a deep link names by its "upc" parameter.
         */
        fun buildIntentForProductFromDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context, parameterValues[DEEP_LINK_UPC], null, null)
    }
}

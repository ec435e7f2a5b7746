/*
 * Defines a SQLite cache table that holds, per product, store and division, one JSON text per
 * fulfillment modality, availability and exception flags, and availability messages, along with
 * its content provider path. convertToContentValues flattens an EnrichedProduct into one row: it
 * picks one fulfillment detail per modality through getFulfillmentDetailJsonString, serializes
 * messages through getAvailabilityMessagesJsonString and stamps the current time.
 * registerDelegates ties ProductFulfillmentDetailUriDelegate to the same path constant that
 * buildUriForProductFulfillmentDetail turns into a Uri. getCreateSQL and getDropSQL supply the
 * table statements to the SQLSchema base.
 */
package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.AvailabilityMessage
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.provider.ProductFulfillmentDetailUriDelegate
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import org.json.JSONArray
import org.json.JSONObject

class ProductFulfillmentDetailSQLSchema : SQLSchema() {
    companion object {
        const val TABLE: String = "productFulfillmentDetailCache"
        const val COLUMN_STORE_FULFILLMENT: String = "storeFulfillment"
        const val COLUMN_PICKUP_FULFILLMENT: String = "pickUpFulfillment"
        const val COLUMN_DELIVERY_FULFILLMENT: String = "deliveryFulfillment"
        const val COLUMN_SHIP_FULFILLMENT: String = "shipFulfillment"
        const val COLUMN_IS_AVAILABLE_ON_CLICKLIST: String = "isAvailableOnClickList"
        const val COLUMN_SOLD_IN_STORE: String = "soldInStore"
        const val COLUMN_CACHE_TIMESTAMP: String = "cacheTimestamp"
        const val COLUMN_UPC: String = "upc"
        const val COLUMN_STORE: String = "store"
        const val COLUMN_DIVISION: String = "division"
        const val COLUMN_EAS_FLAG: String = "electronicArticleSurveillanceFlag"
        const val COLUMN_WIC_FLAG: String = "womenInfantChildFlag"
        const val COLUMN_RESTRICTED_SALE_ITEM_FLAG: String = "restrictedSaleItemCd"
        const val COLUMN_QUANTITY_REQUIRED_FLAG: String = "quantityRequiredFlg"
        const val COLUMN_HEALTH_SAVINGS_ACCOUNT_FLAG: String = "healthSavingAccountFlag"
        const val COLUMN_AVAILABILITY_MESSAGES: String = "availabilityMessages"

        const val CONTENT_ROOT_PRODUCT_FULFILLMENT_DETAIL: String =
            "productFulfillmentDetail"

        val CONTENT_PATH_PRODUCT_FULFILLMENT_DETAIL: String = ApplicationContentProvider.buildPath(
            CONTENT_ROOT_PRODUCT_FULFILLMENT_DETAIL, "")

        /**
         * upc, store and division are the only not-null columns. Flag columns fall back to 0 when
         * a row omits them, while the modality and message text columns fall back to SQL null. No
         * uniqueness is declared, so repeated inserts for one upc, store and division add new
         * rows.
         */
        private const val CREATE_PRODUCT_FULFILLMENT_DETAIL_TABLE: String =
            ("CREATE TABLE " + TABLE + " "
                        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + COLUMN_STORE_FULFILLMENT + " text"
                        + ","
                        + COLUMN_PICKUP_FULFILLMENT + " text"
                        + ","
                        + COLUMN_DELIVERY_FULFILLMENT + " text"
                        + ","
                        + COLUMN_SHIP_FULFILLMENT + " text"
                        + ", " + COLUMN_IS_AVAILABLE_ON_CLICKLIST + " boolean default 0"
                        + ", " + COLUMN_SOLD_IN_STORE + " boolean default 0"
                        + ", " + COLUMN_CACHE_TIMESTAMP + " long"
                        + ", " + COLUMN_UPC + " text not null"
                        + "," + COLUMN_STORE + " text not null"
                        + "," + COLUMN_DIVISION + " text not null"
                        + ", " + COLUMN_EAS_FLAG + " boolean default 0"
                        + ", " + COLUMN_WIC_FLAG + " boolean default 0"
                        + ", " + COLUMN_RESTRICTED_SALE_ITEM_FLAG + " boolean default 0"
                        + ", " + COLUMN_QUANTITY_REQUIRED_FLAG + " boolean default 0"
                        + ", " + COLUMN_HEALTH_SAVINGS_ACCOUNT_FLAG + " boolean default 0"
                        + ", " + COLUMN_AVAILABILITY_MESSAGES + " text"
                        + ");")

        private const val DROP_PRODUCT_FULFILLMENT_DETAIL_TABLE: String =
            "DROP TABLE IF EXISTS $TABLE"

        /**
         * Builds URI for the product fulfillment details.
         */
        @JvmStatic
        fun buildUriForProductFulfillmentDetail(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_FULFILLMENT_DETAIL)
        }

        /**
         * Converts the fulfillmentDetails, product, store and division
         * into content values
         * @return content values
         */
        @JvmStatic
        fun convertToContentValues(
            product: EnrichedProduct, store: String, division: String
        ): ContentValues {
            val contentValues = ContentValues()
            val fulfillmentDetails = product.fulfillmentDetails
            // When the details are null or empty, the four modality columns are left out of the
            // values entirely, so an insert stores SQL null in them.
            if (!fulfillmentDetails.isNullOrEmpty()) {
                // Each modality is looked up on its own. A list holding only PICKUP and SHIP
                // details fills those two columns and puts null into the in-store and delivery
                // columns.
                contentValues.put(
                    COLUMN_STORE_FULFILLMENT,
                    getFulfillmentDetailJsonString(fulfillmentDetails, ModalityType.IN_STORE))
                contentValues.put(COLUMN_PICKUP_FULFILLMENT,
                                  getFulfillmentDetailJsonString(fulfillmentDetails, ModalityType.PICKUP))
                contentValues.put(COLUMN_DELIVERY_FULFILLMENT,
                                  getFulfillmentDetailJsonString(fulfillmentDetails, ModalityType.DELIVERY))
                contentValues.put(COLUMN_SHIP_FULFILLMENT,
                                  getFulfillmentDetailJsonString(fulfillmentDetails, ModalityType.SHIP))
            }
            // The timestamp is taken when the values are built, not when they are inserted, in
            // milliseconds since the epoch.
            contentValues.put(COLUMN_CACHE_TIMESTAMP, System.currentTimeMillis())
            contentValues.put(COLUMN_IS_AVAILABLE_ON_CLICKLIST,
                              product.isAvailableOnClickList)
            contentValues.put(COLUMN_SOLD_IN_STORE, product.isSoldInStore)
            contentValues.put(COLUMN_UPC, product.upc)
            // store and division are non-null by signature and fill two of the three not-null
            // columns alongside upc.
            contentValues.put(COLUMN_STORE, store)
            contentValues.put(COLUMN_DIVISION, division)
            // The five exception flags are read from product.onePPCExceptions and land in columns
            // declared boolean default 0.
            contentValues.put(COLUMN_EAS_FLAG,
                              product.onePPCExceptions.easFlag)
            contentValues.put(COLUMN_WIC_FLAG,
                              product.onePPCExceptions.wicFlag)
            contentValues.put(COLUMN_RESTRICTED_SALE_ITEM_FLAG,
                              product.onePPCExceptions.restrictedSaleFlag)
            contentValues.put(COLUMN_QUANTITY_REQUIRED_FLAG,
                              product.onePPCExceptions.quantityRequiredFlag)
            contentValues.put(COLUMN_HEALTH_SAVINGS_ACCOUNT_FLAG,
                              product.onePPCExceptions.healthSavingAccountFlag)
            // An empty message list puts null, leaving the column as SQL null rather than an empty
            // JSON array.
            contentValues.put(
                COLUMN_AVAILABILITY_MESSAGES,
                getAvailabilityMessagesJsonString(product.availabilityMessages))

            return contentValues
        }

        /**
         * Scans in list order and stops at the first detail whose type equals the requested
         * modality, so later entries of the same type are ignored. With details [PICKUP A, PICKUP
         * B], a PICKUP lookup serializes A. Returns null when no detail matches.
         */
        private fun getFulfillmentDetailJsonString(
            fulfillmentDetails: List<FulfillmentDetail>,
            type: ModalityType
        ): String? {
            var selectedFulfillmentDetail: FulfillmentDetail? = null
            for (fulfillmentDetail in fulfillmentDetails) {
                if (fulfillmentDetail.type == type) {
                    selectedFulfillmentDetail = fulfillmentDetail
                    break
                }
            }
            return selectedFulfillmentDetail?.toJsonString()
        }

        /**
         * Produces {"availabilityMessages": [...]}, keyed by the column name, with one array entry
         * per message in list order; two messages give a two-element array. Returns null for an
         * empty list, so no empty wrapper is stored.
         */
        private fun getAvailabilityMessagesJsonString(
            availabilityMessages: List<AvailabilityMessage>
        ): String? {
            if (availabilityMessages.isEmpty()) {
                return null
            }

            val availabilityMessagesJsonArray = JSONArray()
            for (availabilityMessage in availabilityMessages) {
                availabilityMessagesJsonArray.put(availabilityMessage.toJsonObject())
            }

            val availabilityMessagesJsonObject = JSONObject()
            availabilityMessagesJsonObject
                .put(COLUMN_AVAILABILITY_MESSAGES, availabilityMessagesJsonArray)

            return availabilityMessagesJsonObject.toString()
        }
    }

    override fun getCreateSQL(): String {
        return CREATE_PRODUCT_FULFILLMENT_DETAIL_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_PRODUCT_FULFILLMENT_DETAIL_TABLE
    }

    override fun registerDelegates() {
        addDelegate(
            CONTENT_PATH_PRODUCT_FULFILLMENT_DETAIL,
            ProductFulfillmentDetailUriDelegate()
        )
    }

    override fun getLastUpdate(): Int {
        return 2020072801
    }
}

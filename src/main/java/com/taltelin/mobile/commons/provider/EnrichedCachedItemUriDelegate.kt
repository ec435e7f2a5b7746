package com.taltelin.mobile.commons.provider

import com.taltelin.mobile.commons.sql.ProductCouponSQLSchema

/**
 * The cached catalog entries with their store details, as
 * [ProductCatalogCacheItemWithFulfillmentDetailsUriDelegate] reads them, plus each product's most
 * relevant coupon and whether the customer has it on the card.
 */
class EnrichedCachedItemUriDelegate : ProductCatalogCacheItemWithFulfillmentDetailsUriDelegate() {

    override fun getProjection(): Array<String> = super.getProjection() + arrayOf(
        "$COUPON_ALIAS.${ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON_ID} AS " +
            ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON_ID,
        "$COUPON_ALIAS.${ProductCouponSQLSchema.COLUMN_COUPONS_COUNT} AS ${ProductCouponSQLSchema.COLUMN_COUPONS_COUNT}",
        "$COUPON_ALIAS.${ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON} AS " +
            ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON,
        "c.addedToCard AS $COLUMN_COUPON_ADDED_TO_CARD"
    )

    override fun getJoinStatement(): String = super.getJoinStatement() +
        " LEFT OUTER JOIN ${ProductCouponSQLSchema.TABLE} AS $COUPON_ALIAS ON pcc.productUpc = $COUPON_ALIAS.upc" +
        " LEFT OUTER JOIN coupon AS c ON $COUPON_ALIAS.${ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON_ID} = c.couponId"

    companion object {
        private const val COUPON_ALIAS = "pc"

        /** Whether the coupon table has the most relevant coupon on the card (null when unknown). */
        const val COLUMN_COUPON_ADDED_TO_CARD = "couponAddedToCard"
    }
}

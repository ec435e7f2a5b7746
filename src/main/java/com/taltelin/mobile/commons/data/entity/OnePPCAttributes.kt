package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo

/**
 * The store flags of a product (embedded in its store attributes).
 *
 * @property easFlag the product carries an electronic article surveillance tag.
 * @property wicFlag the product is eligible for the Women, Infants and Children program.
 */
data class OnePPCAttributes(
    @ColumnInfo(name = "electronic_article_surveillance_flag") val easFlag: Boolean,
    @ColumnInfo(name = "women_infant_child_flag") val wicFlag: Boolean,
    @ColumnInfo(name = "restricted_sale_item_flag") val restrictedSaleFlag: Boolean,
    @ColumnInfo(name = "quantity_required_flag") val quantityRequiredFlag: Boolean,
    @ColumnInfo(name = "health_saving_account_flag") val healthSavingAccountFlag: Boolean
)

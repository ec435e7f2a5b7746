/*
 * Shared contract for shopping list entries (product, weekly-ad or free-form) that can also be
 * shown through a product view model and added to a cart. Implementers supply the data and sync
 * state, and the default methods check and change quantity and checked state in place on the same
 * object.
 */
package com.taltelin.mobile.shoppinglist.domain

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.commons.viewmodel.ProductViewModelProvider
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.util.ValidationResponse
import com.taltelin.mobile.util.ValidationResult

interface ShoppingListItem : Parcelable, ProductViewModelProvider, ItemAddableToCart {
    val thumbnailImageUrl: String?
    val imageUrl: String?
    var listItemId: String?
    var itemReferenceId: String
    val itemType: ShoppingListItemType
    var syncAction : ShoppingListItemSyncAction
    var listId : Long
    override var quantity: Int

    override var specialInstructions: String?

    override val containedProduct: EnrichedProduct?
        get() = null

    val couponDetails: CouponDetails?
    val aisleDescription: String
    val upc: String?
    val categoryId: Long
    val categoryName: String
    val weeklyAdsInfo: WeeklyAdsInfo?
    val weeklyAdItem: ShoppingListWeeklyAdProjection?
    var isChecked: Boolean
    /**
     * Only a quantity above zero is valid. Zero or a negative value gives INVALID with the
     * quantity-required message resource; for example, quantity 0 fails and quantity 1 passes.
     */
    fun isValid(): ValidationResponse {
        return if (quantity > 0) {
            ValidationResponse(ValidationResult.VALID)
        } else {
            ValidationResponse(
                ValidationResult.INVALID, listOf(R.string.shopping_list_quantity_required_text)
            )
        }
    }
    var id : Int

    val name : String
    fun toggleCheckedStatus() {
        isChecked = isChecked.not()
    }

    fun increaseQuantity() {
        quantity++
    }

    /**
     * Adds amount with no bounds check, so a negative amount lowers quantity, and isValid reports
     * the item invalid once quantity reaches zero or below.
     */
    fun increaseQuantity(amount: Int) {
        quantity += amount
    }
}

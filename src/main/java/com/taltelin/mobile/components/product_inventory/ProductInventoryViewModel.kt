/*
 * Decides, from the inventory type, modality, fulfillment options and quantities, which control
 * ProductInventoryView shows and with what values. Most answers go through
 * inventoryTypeBasedOnModality, which turns an in-store cart into a list. The stepper appears for
 * lists, for products in the cart only in the chosen modality, or for products not in the cart
 * that this modality can fulfill. Otherwise, for carts, the secondary button offers ways to buy or
 * the total cart quantity. Every value is computed on each call except shouldShowMaxQuantityAlert,
 * which is cached.
 */
package com.taltelin.mobile.components.product_inventory

import androidx.annotation.VisibleForTesting
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Upper stepper bound used for list inventory, which has no per-product maximum here.
 */
private const val FALLBACK_MAX_QUANTITY_DEFAULT = 999

class ProductInventoryViewModel(
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val inventoryType: InventoryType,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val productInventoryQuantity: ProductInventoryQuantity,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val modalityType: ModalityType,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val fulfillmentOptions: List<String>,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val hasSubcomLimit: Boolean
) {

    /**
     * Caching is consistent because the value depends only on constructor vals.
     */
    val shouldShowMaxQuantityAlert: Boolean by lazy {
        isCartOrOrderInventory()
    }

    // An in-store cart is treated like a list
    val inventoryTypeBasedOnModality: InventoryType
        get() = if (modalityType == ModalityType.IN_STORE && inventoryType == InventoryType.CART) {
            InventoryType.LIST
        } else {
            inventoryType
        }

    /**
     * For example, a cart with total 0 and options that exclude this modality's fulfillment type
     * gives true.
     */
    fun shouldDisplayWaysToBuy(): Boolean {
        return canShowSecondaryButton() &&
            hasZeroCartQuantity() &&
            fulfillmentOptions.isNotEmpty() &&
            !isProductAvailableForSelectedModality()
    }

    /**
     * A non-zero total excludes the ways-to-buy case, so at most one secondary mode applies.
     */
    fun shouldDisplayTotalCartQuantity(): Boolean {
        return canShowSecondaryButton() &&
            !hasZeroCartQuantity() &&
            !isAddedToChosenModalityOnly()
    }

    /**
     * Checked in this order, the LIST case decides first; the other two only matter for cart and
     * order.
     */
    fun shouldDisplayProductStepper(): Boolean =
        listOf(InventoryType.LIST).contains(inventoryTypeBasedOnModality) ||
            isAddedToChosenModalityOnly() ||
            canBeAddedToChosenModality()

    fun shouldDisplaySecondaryButton(): Boolean =
        shouldDisplayWaysToBuy() || shouldDisplayTotalCartQuantity()

    private fun canBeAddedToChosenModality(): Boolean =
        hasZeroCartQuantity() && isProductAvailableForSelectedModality()

    private fun canShowSecondaryButton(): Boolean =
        inventoryTypeBasedOnModality == InventoryType.CART

    /**
     * This compares the toString form of the modality's cart fulfillment type, so entries in
     * fulfillmentOptions must match it exactly.
     */
    private fun isProductAvailableForSelectedModality(): Boolean =
        fulfillmentOptions.contains(modalityType.getCartFulfillmentType().toString())

    private fun hasZeroCartQuantity(): Boolean = totalCartQuantity() == 0

    private fun isAddedToChosenModalityOnly(): Boolean =
        productInventoryQuantity.isAddedToCartOnlyInModality(modalityType)

    fun getQuantity(): Int =
        when (inventoryTypeBasedOnModality) {
            InventoryType.LIST -> productInventoryQuantity.listQuantity
            // ORDER also reads the cart quantity for the current modality.
            InventoryType.CART, InventoryType.ORDER -> productInventoryQuantity.getCartQuantity(
                modalityType
            )
        }

    fun getMinQuantity(): Int {
        return when (inventoryTypeBasedOnModality) {
            InventoryType.CART, InventoryType.ORDER -> productInventoryQuantity.minCartQuantity
            InventoryType.LIST -> 1
        }
    }

    fun getMaxQuantity(): Int {
        return when (inventoryTypeBasedOnModality) {
            InventoryType.CART, InventoryType.ORDER -> productInventoryQuantity.maxCartQuantity
            InventoryType.LIST -> FALLBACK_MAX_QUANTITY_DEFAULT
        }
    }

    fun totalCartQuantity(): Int = productInventoryQuantity.totalCartQuantities()

    /**
     * The modality-adjusted type decides the mapping, so an in-store cart produces list actions.
     */
    fun getProductAction(stepperAction: KdsStepper.StepperAction): ItemAction {
        return when (inventoryTypeBasedOnModality) {
            InventoryType.CART, InventoryType.ORDER -> {
                ItemAction.fromCartStepperAction(stepperAction)
            }
            InventoryType.LIST -> {
                ItemAction.fromListStepperAction(stepperAction)
            }
        }
    }

    private fun isCartOrOrderInventory() =
        listOf(InventoryType.CART, InventoryType.ORDER).contains(inventoryTypeBasedOnModality)

    /**
     * hasSubcomLimit has no effect for list inventory, including an in-store cart.
     */
    fun shouldDisplayLimitInStepper(): Boolean =
        hasSubcomLimit && isCartOrOrderInventory()
}

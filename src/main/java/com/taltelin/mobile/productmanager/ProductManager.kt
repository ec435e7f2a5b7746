/*
 * Turns a product action into a shopping-list or cart change and reports it as a ProductAddResult.
 * The suspend addProduct sends LIST_DECREMENT to updateList and every other action to add. add
 * picks the list when the action is LIST_INCREMENT or the modality has no cart, and picks the cart
 * otherwise. List writes run on the IO dispatcher, and service errors are logged and shown to the
 * user instead of thrown. The adjustQuantityOnAction overloads only change the quantities held on
 * the product object.
 */
package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemActionServiceException
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.yellowtag.domain.YellowTagShoppingList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adds products to a cart or list.
 */
open class ProductManager @Inject constructor(
    private val mCartHelper: CartHelper,
    private val mTaltelinContext: TaltelinContext,
    private val userModalityManager: UserModalityManager,
    private val shoppingListItemActionHelper: ShoppingListItemActionHelper
) {

    /**
     * Read again on every access, so a default argument built from it reflects the active modality
     * at call time.
     */
    private val currentModalityType: ModalityType
        get() = userModalityManager.activeModality?.modalityType ?: ModalityType.defaultModalityType

    private fun ModalityType?.orDefault(): ModalityType = this ?: ModalityType.defaultModalityType

    /**
     * Takes a product and adds or removes it from a shopping list or cart and returns the result.
     */
    suspend fun <T> addProduct(product: T, itemAction: ItemAction, basketType: BasketType = BasketType.FULFILLABLE, selectedFulfillmentType: FulfillmentType? = null, modality: Modality? = null, addUpQuantities: Boolean = false): ProductAddResult
        where T : EnrichedProduct, T : ProductQuantity {

        // An explicit modality wins over the active one, but both may be null, so later steps fall
        // back to the default type.
        val modality = modality ?: userModalityManager.activeModality

        return when (itemAction) {
            ItemAction.LIST_DECREMENT -> {
                // updateList uses the product's current listQuantity as the new value, so the
                // caller must already have lowered it.
                updateList(product)
                ProductAddResult(itemAction, false, modality?.modalityType.orDefault())
            }
            else -> {
                // Cart actions also reach add with forceList false, and they can still end up on
                // the list when the cart is disabled.
                val shouldAddToList = (itemAction == ItemAction.LIST_INCREMENT)
                add(product, basketType, shouldAddToList, modality, addUpQuantities, selectedFulfillmentType)
            }
        }

    }

    /**
     * Callback wrapper for Java callers.
     */
    @JvmOverloads
    fun <T> addProduct(product: T, itemAction: ItemAction, basketType: BasketType = BasketType.FULFILLABLE, selectedFulfillmentType: FulfillmentType? = null, modality: Modality? = null, addUpQuantities: Boolean = false, callback: (ProductAddResult) -> Unit)
            where T : EnrichedProduct, T : ProductQuantity {
        // Dispatchers.Main.immediate starts at once when the caller is already on the main thread,
        // so the callback always runs on the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            callback(addProduct(product, itemAction, basketType, selectedFulfillmentType, modality, addUpQuantities))
        }
    }

    /**
     * Adds a cart or list item to the cart or list.
     * @param forceList If true, will always add to a list. Otherwise, adds to cart when the cart is enabled
     *          for the modality.
     * @param addUpQuantities Whether quantities are added up when adding to a list.
     */
    private suspend fun <T> add(product: T, basketType: BasketType, forceList: Boolean,
                                           modality: Modality?, addUpQuantities: Boolean, fulfillmentType: FulfillmentType? = null)
        : ProductAddResult where T : EnrichedProduct, T : ProductQuantity {


        // For example, a CART_INCREMENT under a modality whose cart is disabled goes to
        // addProductToList.
        if (forceList || !userModalityManager.isCartEnabled(modality)) {
            // This shadows the Modality parameter with its type, because the list path needs only
            // the type.
            val modality = modality?.modalityType ?: ModalityType.defaultModalityType
            return addProductToList(product, addUpQuantities, modality)
        } else {
            return addProductToCart(product, basketType, modality, fulfillmentType)
        }
    }

    private suspend fun <T> addProductToCart(product: T, basketType: BasketType, modality: Modality?, selectedFulfillmentType: FulfillmentType?)
        : ProductAddResult where T : EnrichedProduct, T : ProductQuantity {

        // The order is the selected fulfillment type (by its string value), then the modality's
        // type, then the default, moving on whenever the earlier one yields null.
        val modalityType = selectedFulfillmentType?.let { ModalityType.byValue(selectedFulfillmentType.toString()) }
            ?: (modality?.modalityType)
            ?: ModalityType.defaultModalityType

        // A cart quantity of 0 or less removes the product. For example, decrementing a quantity
        // of 1 to 0 and then calling addProduct gives a CART_DECREMENT result.
        if (product.getCartQuantity(modalityType) <= 0) {
            mCartHelper.removeProductFromCart(product, modalityType, basketType)
            return ProductAddResult(ItemAction.CART_DECREMENT, false, modalityType)
        }

        // The first component is ignored. Store and division numbers are null when no modality was
        // given.
        val (_, itemsAddedToCart, currentModality, totalItemsInCart) = mCartHelper.addOrUpdateProductToCart(product, modality?.storeNumber, modality?.divisionNumber, basketType, modalityType)
        // When the helper reports an empty cart, the result becomes a decrement, even though an
        // add was asked for.
        return if (totalItemsInCart > 0) {
            ProductAddResult(ItemAction.CART_INCREMENT, itemsAddedToCart, currentModality, totalItemsInCart)
        } else {
            ProductAddResult(ItemAction.CART_DECREMENT, false, currentModality)
        }

    }

    private suspend fun addProductToList(product: EnrichedProduct, addUpQuantities: Boolean, modality: ModalityType)
        : ProductAddResult {
        // Stays null when the helper throws, which affects the flag computed at the end.
        var addedItem: Boolean? = null
        try {

            // Only Item goes through addItemToList with addUpQuantities. Any other unsupported
            // type throws an IllegalArgumentException that is not caught below.
            addedItem = when (product) {
                is Item -> addItemToList(product, addUpQuantities)
                is CartProduct, is YellowTagShoppingList -> withContext(Dispatchers.IO) { shoppingListItemActionHelper.addProductToList(product) }
                else -> throw IllegalArgumentException("Product is not a type that can be added to a shopping list")
            }

        } catch (e: ShoppingListItemActionServiceException) {
            // Only ShoppingListItemActionServiceException is handled here, and the method still
            // returns a LIST_INCREMENT result afterwards.
            Log.e(LOG_TAG, mTaltelinContext.applicationContext.getString(e.errorStringId))
            GUIUtil.displayMessage(mTaltelinContext.applicationContext, e.errorStringId)
        }


        // The second argument is true only when the helper returned false. Both true and null
        // (after an exception) give false.
        return ProductAddResult(ItemAction.LIST_INCREMENT, addedItem == false, modality);
    }

    private suspend fun addItemToList(product: Item, addUpQuantities: Boolean)
        : Boolean {
        return withContext(Dispatchers.IO) {
            // Passes the quantity and id held on the item itself.
            shoppingListItemActionHelper.addItemToList(product, addUpQuantities, product.listQuantity, product.id)
        }
    }

    private suspend fun updateList(product: EnrichedProduct) {
        if (product is ProductQuantity) {
            val newQuantity = product.listQuantity
            // Zero deletes the item, and any other value, including a negative one, is written as
            // the new quantity.
            if (newQuantity == 0) {
                shoppingListItemActionHelper.deleteProductFromList(product)
            } else {
                shoppingListItemActionHelper.updateProductShoppingListItemQuantity(product, newQuantity)
            }
        } else {
            throw IllegalArgumentException("Product is not a type that can be added to a shopping list")
        }
    }

    /**
     * Cart actions set the cart quantity to the given number, and other actions change the list
     * quantity by one.
     */
    @JvmOverloads
    fun adjustQuantityOnAction(cartQty: Int, itemAction: ItemAction, product: ProductQuantity, modalityType: ModalityType = currentModalityType) {
        if (itemAction == ItemAction.CART_INCREMENT || itemAction == ItemAction.CART_DECREMENT) {
            product.setCartQuantity(cartQty, modalityType)
        } else {
            adjustListQuantityOnAction(itemAction, product)
        }
    }

    /**
     * There is no lower bound, so a CART_DECREMENT from 0 gives -1.
     */
    @JvmOverloads
    fun adjustQuantityOnAction(itemAction: ItemAction, product: ProductQuantity, modalityType: ModalityType = currentModalityType) {
        when (itemAction) {
            ItemAction.CART_INCREMENT -> product.setCartQuantity(product.getCartQuantity(modalityType) + 1, modalityType)
            ItemAction.CART_DECREMENT -> product.setCartQuantity(product.getCartQuantity(modalityType) - 1, modalityType)
            else -> adjustListQuantityOnAction(itemAction, product)
        }
    }

    private fun adjustListQuantityOnAction(itemAction: ItemAction, product: ProductQuantity) {
        // Every other action lowers the list quantity by one. For example, LIST_DECREMENT on 3
        // gives 2.
        if (itemAction == ItemAction.LIST_INCREMENT) {
            product.listQuantity = product.listQuantity + 1
        } else {
            product.listQuantity = product.listQuantity - 1
        }
    }

    companion object {

        private const val LOG_TAG = "AddProductUseCase"
    }

}

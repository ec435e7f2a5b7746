/*
 * Shows, for one product, either a quantity stepper or a secondary button, based on what a
 * ProductInventoryViewModel decides. The constructor inflates the layout into this view. Each bind
 * call hides both controls, asks the view model which one to show, fills in its labels and limits,
 * and registers a listener that forwards user input to the caller's ProductInventoryViewListener.
 * Labels follow the view model's modality-adjusted inventory type: list, cart or order.
 * disableStepper works apart from bind and only toggles whether the stepper is enabled.
 */
package com.taltelin.mobile.components.product_inventory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The AttributeSet parameter is non-null, so this view can only be built with attributes, as
 * layout inflation provides.
 */
class ProductInventoryView constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * onStepperAction receives each new stepper quantity with the action the view model mapped it
     * to. onStepperMaxQuantityReached can follow it in the same change. A secondary-button click
     * triggers at most one of the last two callbacks.
     */
    interface ProductInventoryViewListener {
        fun onStepperAction(quantity: Int, action: ItemAction)

        fun onStepperMaxQuantityReached()
        fun onWaysToBuyAction()
        fun onTotalCartQuantityAction()
    }

    /**
     * Only COMPACT changes behaviour: bindQuantity then leaves the stepper's quantity label
     * untouched.
     */
    enum class StepperType {
        STANDARD,
        COMPACT
    }

    init {
        // Attaching to this LinearLayout makes productStepper and productSecondaryButton reachable
        // through findViewById in every method below.
        LayoutInflater.from(context).inflate(R.layout.product_inventory_view, this, true)
    }

    /**
     * JvmOverloads also gives Java callers bind(viewModel, listener), which uses STANDARD.
     */
    @JvmOverloads
    fun bind(
        inventoryViewModel: ProductInventoryViewModel,
        stepperType: StepperType = StepperType.STANDARD,
        productInventoryViewListener: ProductInventoryViewListener
    ) {

        // Hiding first lets a rebound view drop the control shown by an earlier bind. If neither
        // branch below matches, both controls stay hidden.
        hideAll()

        // When both conditions hold, the stepper takes precedence over the secondary button.
        if (inventoryViewModel.shouldDisplayProductStepper()) {
            bindProductStepper(inventoryViewModel, stepperType, productInventoryViewListener)
        } else if (inventoryViewModel.shouldDisplaySecondaryButton()) {
            bindSecondaryButton(inventoryViewModel, productInventoryViewListener)
        }
    }

    private fun bindSecondaryButton(
        inventoryViewModel: ProductInventoryViewModel,
        productInventoryViewListener: ProductInventoryViewListener
    ) {
        showSecondaryButton()
        // getSecondaryButtonText can return an empty string, but this runs only when one of its
        // two conditions holds.
        findViewById<KdsStatefulButton>(R.id.productSecondaryButton).kdsButtonText =
            getSecondaryButtonText(inventoryViewModel)
        registerSecondaryButtonListener(inventoryViewModel, productInventoryViewListener)
    }

    private fun bindProductStepper(
        inventoryViewModel: ProductInventoryViewModel,
        stepperType: StepperType,
        productInventoryViewListener: ProductInventoryViewListener
    ) {
        showStepper()
        bindQuantity(inventoryViewModel, stepperType)
        registerStepperListener(inventoryViewModel, productInventoryViewListener)
    }

    private fun registerStepperListener(
        inventoryViewModel: ProductInventoryViewModel,
        productInventoryViewListener: ProductInventoryViewListener
    ) {
        val productStepper = findViewById<KdsStepper>(R.id.productStepper)
        productStepper.registerListener(object : KdsStepper.Listener {
            override fun onQuantityChange(
                quantity: Int,
                stepperAction: KdsStepper.StepperAction
            ) {
                productInventoryViewListener.onStepperAction(
                    quantity,
                    inventoryViewModel.getProductAction(stepperAction)
                )

                // The alert fires after the action is forwarded. For example, with maxQuantity 5
                // and a cart model, reaching 5 triggers onStepperAction and then
                // onStepperMaxQuantityReached. For list inventory, shouldShowMaxQuantityAlert is
                // false.
                if (inventoryViewModel.shouldShowMaxQuantityAlert && productStepper.maxQuantity == quantity) {
                    productInventoryViewListener.onStepperMaxQuantityReached()
                }
            }
        })
    }

    private fun registerSecondaryButtonListener(
        inventoryViewModel: ProductInventoryViewModel,
        productInventoryViewListener: ProductInventoryViewListener
    ) {
        // The secondary button shows either "ways to buy" or the total cart quantity
        findViewById<KdsStatefulButton>(R.id.productSecondaryButton).setOnClickListener {
            // The choice is made again from the view model on each click rather than fixed at bind
            // time, and it matches the text chosen in getSecondaryButtonText.
            if (inventoryViewModel.shouldDisplayWaysToBuy()) {
                productInventoryViewListener.onWaysToBuyAction()
            } else if (inventoryViewModel.shouldDisplayTotalCartQuantity()) {
                productInventoryViewListener.onTotalCartQuantityAction()
            }
        }
    }

    private fun bindQuantity(
        inventoryViewModel: ProductInventoryViewModel,
        stepperType: StepperType
    ) {

        // An in-store cart arrives here as LIST, so it gets list button and quantity labels.
        val inventoryType = inventoryViewModel.inventoryTypeBasedOnModality

        val productStepper = findViewById<KdsStepper>(R.id.productStepper)

        productStepper.apply {

            // For LIST the minimum is always 1 and is ignored by the button text; for cart and
            // order it can make the label include a count.
            buttonText = getButtonTextForStepper(inventoryType, inventoryViewModel.getMinQuantity())
            setFirstQuantity(inventoryViewModel.getMinQuantity())
            setMaxQuantity(inventoryViewModel.getMaxQuantity())

            quantity = inventoryViewModel.getQuantity()
            // In COMPACT mode, quantityText keeps whatever value the stepper already had.
            if (stepperType != StepperType.COMPACT) {
                quantityText = if (inventoryViewModel.shouldDisplayLimitInStepper()) {
                    getStepperLimitText(inventoryViewModel.getMaxQuantity())
                } else {
                    getQuantityText(inventoryType)
                }
            }
        }
    }

    private fun getButtonTextForStepper(inventoryType: InventoryType, minQuantity: Int): String =
        when (inventoryType) {
            InventoryType.LIST -> context.getString(R.string.common_add_to_list)
            InventoryType.CART, InventoryType.ORDER -> getButtonTextWithMinOrderQuantity(
                inventoryType,
                minQuantity
            )
        }

    private fun getButtonTextWithMinOrderQuantity(
        inventoryType: InventoryType,
        minOrderQuantity: Int
    ): String {

        // The first resource is a template with a count and the second is the plain label. The
        // else branch covers CART.
        val textLocalizationKeys: Pair<Int, Int> = when (inventoryType) {
            InventoryType.ORDER ->
                Pair(R.string.add_items_with_quantity_to_order, R.string.common_add_to_order)
            else ->
                Pair(R.string.add_repurchase_regulars_to_cart, R.string.add_to_cart)
        }

        // For example, ORDER with a minimum of 3 formats add_items_with_quantity_to_order with 3,
        // while a minimum of 1 or 0 gives common_add_to_order.
        return if (minOrderQuantity > 1) {
            context.getString(textLocalizationKeys.first, minOrderQuantity)
        } else {
            context.getString(textLocalizationKeys.second)
        }
    }

    private fun getQuantityText(inventoryType: InventoryType): String = when (inventoryType) {
        InventoryType.CART -> context.getString(R.string.common_quantity_in_cart)
        InventoryType.ORDER -> context.getString(R.string.common_item_in_order)
        InventoryType.LIST -> context.getString(R.string.common_quantity_in_list)
    }

    /**
     * The maximum is formatted into the label, so it must match the limit set on the stepper in
     * bindQuantity.
     */
    private fun getStepperLimitText(subcomMaxQtyLimit: Int): String =
        context.getString(R.string.product_card_subcom_max_quantity_limit_text, subcomMaxQtyLimit)

    /**
     * The two conditions cannot both be true, since one requires a zero total cart quantity and
     * the other a non-zero one.
     */
    private fun getSecondaryButtonText(inventoryViewModel: ProductInventoryViewModel): String {
        val shouldDisplayWaysToBuy = inventoryViewModel.shouldDisplayWaysToBuy()
        val shouldDisplayTotalCartQuantity = inventoryViewModel.shouldDisplayTotalCartQuantity()
        val totalCartQuantity = inventoryViewModel.totalCartQuantity()

        return when {
            shouldDisplayWaysToBuy -> context.getString(R.string.common_ways_to_buy)
            shouldDisplayTotalCartQuantity -> context.getString(
                R.string.product_card_total_cart_quantity_text,
                totalCartQuantity
            )
            else -> ""
        }
    }

    private fun showStepper() {
        val productStepper = findViewById<KdsStepper>(R.id.productStepper)
        productStepper.visibility = View.VISIBLE
    }

    private fun showSecondaryButton() {
        val shopSecondaryButton = findViewById<KdsStatefulButton>(R.id.productSecondaryButton)
        shopSecondaryButton.visibility = View.VISIBLE
    }

    /**
     * Passing true disables the stepper. bind does not reset this state, so it persists across
     * rebinds.
     */
    fun disableStepper(disable: Boolean) {
        val productStepper = findViewById<KdsStepper>(R.id.productStepper)
        productStepper.isEnabled = !disable
    }

    private fun hideStepper() {
        val productStepper = findViewById<KdsStepper>(R.id.productStepper)
        productStepper.visibility = View.GONE
    }

    private fun hideSecondaryButton() {
        val shopSecondaryButton = findViewById<KdsStatefulButton>(R.id.productSecondaryButton)
        shopSecondaryButton.visibility = View.GONE
    }

    private fun hideAll() {
        hideSecondaryButton()
        hideStepper()
    }
}

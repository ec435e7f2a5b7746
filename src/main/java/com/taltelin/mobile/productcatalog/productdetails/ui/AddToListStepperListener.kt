/*
 * Turns add-to-list stepper changes into shopping-list presenter calls on the owning
 * ProductDetailFragment. Increments either open a create-list dialog, add the item or save a new
 * quantity, and decrements either remove the item or save the new quantity. Any other stepper
 * action is ignored, but after every action the special-instructions field is hidden.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import com.taltelin.design.components.KdsStepper.Listener
import com.taltelin.design.components.KdsStepper.StepperAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment.CreateDialogListener

class AddToListStepperListener(val fragment: ProductDetailFragment) : Listener {
    override fun onQuantityChange(quantity: Int, stepperAction: StepperAction) {
        when (stepperAction) {
            StepperAction.INCREMENT -> {
                // Inside these blocks, unqualified names such as addFragment, cartQuantity and
                // mProductDetailsPresenter resolve on the fragment.
                with(fragment) {
                    // When a new list must be created first, the item is not added yet; the
                    // dialog's OK button triggers the add.
                    if (shoppingListInteractor.shouldCreateNewList()) {
                        // Skipping the dialog when it is already added stops a fast double tap
                        // from showing it twice.
                        if (!fragment.addFragment.isAdded) {
                            fragment.addFragment.updateListener(object : CreateDialogListener {
                                override fun onCancelClick() {
                                    // On cancel nothing is added, so the fragment refreshes the
                                    // product quantity it shows.
                                    refreshProductQuantity()
                                }

                                override fun onOkayClick() {
                                    mProductDetailsPresenter.addToList()
                                    addFragment.onDismissDialog()
                                }
                            })
                            addFragment.show(parentFragmentManager, "ShoppingListFragment")
                        }
                    } else {
                        // if change happened from adding first item
                        if (quantity == 1) {
                            // A quantity of 1 after an increment means the first unit was just
                            // added, so the item is added to the list rather than updated.
                            mProductDetailsPresenter.addToList()
                        } else {
                            mProductDetailsPresenter.saveItemIfNeeded(quantity, cartQuantity, null)
                        }
                    }
                }
            }
            StepperAction.DECREMENT -> {
                with(fragment) {
                    // Stepping down to 0 removes the item; any count of 1 or more is saved as the
                    // new quantity.
                    if (quantity < 1) {
                        // This event handles specific to removing an item from list using stepper
                        mProductDetailsPresenter.removeFromList()
                    } else {
                        mProductDetailsPresenter.saveItemIfNeeded(quantity, cartQuantity, null)
                    }
                }
            }
            else -> {
                // no-op
            }
        }
        // Hide the special instructions edit-text when the quantity is changed
        fragment.mProductDetailsPresenter.showOrHideSpecialInstructions(false)
    }
}

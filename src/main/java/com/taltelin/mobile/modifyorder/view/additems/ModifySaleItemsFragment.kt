/*
 * Supplies the sale-item specifics for AddToModifyBaseFragment: a load Job, a LiveData of network
 * state, analytics component names and a category label, all tied to the view model's on-sale
 * members. retrieveItems and dataSource must keep naming the same data, getOnSaleItems and
 * onSaleItems, so what is loaded is what is observed. When there are no sale items, showEmptyState
 * replaces the spinner with an empty-state panel that has a groceries icon and a message specific
 * to sale items.
 */
package com.taltelin.mobile.modifyorder.view.additems

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.modifyorder.datamodel.state.ModifyAddItemsNetworkState

import kotlinx.coroutines.Job

/**
 * Fragment displaying sale items that can be added to a modified order.
 */
class ModifySaleItemsFragment() :
    AddToModifyBaseFragment(){

    /**
     * Starts the sale-items load and returns its Job; the loaded items are read through
     * dataSource, not from the Job.
     */
    override fun retrieveItems(): Job {
        return viewModel.getOnSaleItems()
    }

    override val dataSource: LiveData<ModifyAddItemsNetworkState>
        get() = viewModel.onSaleItems

    override val componentName = ComponentName.SaleItems
    override val addToCartComponentName: AddToCartComponentName.SaleItems
        get() = AddToCartComponentName.SaleItems
    override val categoryName: String
        get() = "sale items"

    /**
     * Analytics positions are one-based, so adapter index 0 is reported as SaleItems(1) and index
     * 4 as SaleItems(5).
     */
    override fun getViewProductComponent(index: Int): ViewProductComponent.SaleItems {
        return ViewProductComponent.SaleItems(index + 1)
    }

    /**
     * requireView throws IllegalStateException if this runs when the fragment has no view, so it
     * must only be called while the view exists.
     */
    override fun showEmptyState() {
        requireView().findViewById<ProgressBar>(R.id.modifyAddItemsProgressBar).gone()
        // The icon comes from the modifyorder module's resources, while the view ids and text come
        // from com.taltelin.mobile.R.
        requireView().findViewById<ImageView>(R.id.ivEmptyAddItemsIcon).setImageResource(com.taltelin.mobile.modifyorder.R.drawable.kds_icons_groceries)
        requireView().findViewById<TextView>(R.id.tvEmptyAddItemsString).setText(R.string.sale_items_empty_response)
        requireView().findViewById<ConstraintLayout>(R.id.modifyOrderAddItemsEmptyState).visible()
    }

    companion object {
        const val FRAGMENT_TAG: String = "modify_sales_items_fragment"
        
        /**
         * Takes no arguments, so each call returns a new instance with no bundle set.
         */
        fun buildFragment(): ModifySaleItemsFragment {
            return ModifySaleItemsFragment()
        }
    }

}

/*
 * Shows one purchase's details as RecyclerView rows. setData stores the purchase and its row list,
 * and assigning the rows redraws everything. Each row's view type is its enum ordinal.
 * onCreateViewHolder maps that ordinal back to the matching item type's factory, and
 * onBindViewHolder dispatches on the item's class. setStore and setVendorMessages feed data only
 * to the fulfillment summary row and refresh just that row. setData should run before holders are
 * created, because completed and sold-out holders read the ship flag from details at creation.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesDetailsAdapterItem
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.exhaustive
import com.taltelin.mobile.vendorinbox.model.Conversation

/**
 * Adapter for the my purchases details [RecyclerView]
 */
internal class MyPurchasesDetailsAdapter(
    private val config: ConfigurationComponent,
    private val detailsViewModel: MyPurchasesDetailsViewModel,
    private val actionViewModel: MyPurchasesActionViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val eSpotToaViewModel: ESpotToaViewModel,
    private val toggles: Toggles
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Read only when completed or sold-out holders are created; a null value yields a non-ship
     * flag.
     */
    private var details: PurchaseDetails? = null
    /**
     * Passed to the fulfillment summary bind; stays null until setStore is called, and a null
     * store is passed through as is.
     */
    private var store: TaltelinStore? = null
    /**
     * Also passed to the fulfillment summary bind; starts empty so binding works before any
     * messages arrive.
     */
    private var vendorConversations: List<Conversation> = emptyList()
    private var adapterItems: List<MyPurchasesDetailsAdapterItem> = emptyList()
        set(value) {
            field = value
            // Drops every showESpotToa observer tied to lifecycleOwner before the full rebind, so
            // the rebind starts without observers left from the previous list.
            eSpotToaViewModel.showESpotToa.removeObservers(lifecycleOwner)
            // Rebinds every row with no diffing, so even unchanged rows are redrawn.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is the ordinal from getItemViewType, and fromOrdinal turns it back into the
        // enum, so both must use the same enum order.
        return when (MyPurchasesDetailsAdapterItem.ViewType.fromOrdinal(viewType)) {
            MyPurchasesDetailsAdapterItem.ViewType.Advertisement ->
                MyPurchasesDetailsAdapterItem.Advertisement.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.Tracker ->
                MyPurchasesDetailsAdapterItem.Tracker.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.PendingItem -> {
                MyPurchasesDetailsAdapterItem.PendingItem.onCreateViewHolder(
                    parent,
                    config,
                    toggles.get(Toggle.PreferredSubs).isEnabled,
                    detailsViewModel
                )
            }
            MyPurchasesDetailsAdapterItem.ViewType.CanceledItem -> {
                MyPurchasesDetailsAdapterItem.CanceledItem.onCreateViewHolder(
                    parent, config, detailsViewModel, detailsViewModel
                )
            }
            MyPurchasesDetailsAdapterItem.ViewType.CompletedItem -> {
                // The flag is fixed when the holder is created; if details or purchaseType is
                // null, it falls back to false.
                val shipOrder = details?.purchaseType?.isShip ?: false
                MyPurchasesDetailsAdapterItem.CompletedItem.onCreateViewHolder(
                    parent,
                    config,
                    detailsViewModel,
                    detailsViewModel,
                    shipOrder
                )
            }
            MyPurchasesDetailsAdapterItem.ViewType.SoldOutItem -> {
                val shipOrder = details?.purchaseType?.isShip ?: false
                MyPurchasesDetailsAdapterItem.SoldOutItem.onCreateViewHolder(
                    parent,
                    config,
                    detailsViewModel,
                    detailsViewModel,
                    shipOrder
                )
            }
            MyPurchasesDetailsAdapterItem.ViewType.ShipmentHeader ->
                MyPurchasesDetailsAdapterItem.ShipmentHeader.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.FulfillmentSummaryItem ->
                MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.CostSummaryItem ->
                MyPurchasesDetailsAdapterItem.CostSummaryItem.onCreateViewHolder(parent)
            MyPurchasesDetailsAdapterItem.ViewType.RefundSummaryItem ->
                MyPurchasesDetailsAdapterItem.RefundSummaryItem.onCreateViewHolder(parent)
            else -> {
                // Catches view types without a factory above; InvalidItem rows land here, which is
                // why their bind does nothing.
                ErrorCardViewHolder.create(parent, R.string.my_purchases_details_error_card)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws if position is outside adapterItems, so position must stay in step with
        // getItemCount.
        val item = adapterItems[position]

        when (item) {
            is MyPurchasesDetailsAdapterItem.InvalidItem -> {
                // Nothing to do, we've already initalized the card to the error state
            }
            is MyPurchasesDetailsAdapterItem.Advertisement ->
                item.onBindViewHolder(holder, lifecycleOwner, eSpotToaViewModel)
            is MyPurchasesDetailsAdapterItem.CanceledItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.CompletedItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.CostSummaryItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem ->
                item.onBindViewHolder(holder, this.store, detailsViewModel, actionViewModel, vendorConversations)
            is MyPurchasesDetailsAdapterItem.PendingItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.RefundSummaryItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.ShipmentHeader -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.SoldOutItem -> item.onBindViewHolder(holder)
            is MyPurchasesDetailsAdapterItem.Tracker -> item.onBindViewHolder(holder) { details, actions ->
                actionViewModel.onActionClicked(details, actions)
            }
        }.exhaustive
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a row whose type has ordinal 2 reports 2, and onCreateViewHolder maps 2
        // back to that same type.
        return adapterItems[position].viewType.ordinal
    }

    /**
     * Sets details before the rows because the rows setter triggers the redraw, and new holders
     * read details.
     */
    fun setData(purchaseDetails: PurchaseDetails, items: List<MyPurchasesDetailsAdapterItem>) {
        this.details = purchaseDetails
        this.adapterItems = items
    }

    fun setVendorMessages(messages: List<Conversation>?) {
        // A null list is stored as empty, so the summary bind never receives null.
        this.vendorConversations = messages ?: listOf()
        updateFulfillmentSummary()
    }

    fun setStore(store: TaltelinStore) {
        this.store = store
        updateFulfillmentSummary()
    }

    private fun updateFulfillmentSummary() {
        // Only the first fulfillment summary row is refreshed. If there is none, index is -1 and
        // nothing is notified.
        val index = adapterItems.indexOfFirst { it is MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}

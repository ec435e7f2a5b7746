/*
 * Models the rows of the purchase details list as a sealed hierarchy, where each subtype carries
 * its ViewType, its row data and a factory for its view holder. Each bind method takes a generic
 * RecyclerView.ViewHolder and first checks that it is the holder class it expects; a mismatch
 * returns without binding anything rather than throwing. ViewType.fromOrdinal turns a stored int
 * back into a type so the matching subtype's onCreateViewHolder can be picked. Listeners and view
 * models are passed in at create or bind time, and clicks are routed back to them.
 */
package com.taltelin.mobile.mypurchases.details.model

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsTags
import com.taltelin.mobile.components.recyclerview.KdsTagData
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.components.recyclerview.listener.ProductCardGoToPdpListener
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.common.model.OrderItem
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.view.ErrorCardViewHolder
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStep
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFulfillmentSummary
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsShipmentHeaderViewHolder
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesOrderSummaryViewHolder
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesRefundSummaryViewHolder
import com.taltelin.mobile.mypurchases.details.view.OrderTrackerViewHolder
import com.taltelin.mobile.mypurchases.details.view.PurchaseDetailsItemViewHolder
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.vendorinbox.model.Conversation

/**
 * MyPurchases details screen adapter items.
 */
sealed class MyPurchasesDetailsAdapterItem(val viewType: ViewType) {

    /**
     * fromOrdinal depends on declaration order, so inserting or reordering entries changes which
     * int maps to which type; for example 0 is Advertisement and 10 is InvalidItem.
     */
    enum class ViewType {
        Advertisement,
        Tracker,
        PendingItem,
        CanceledItem,
        CompletedItem,
        SoldOutItem,
        ShipmentHeader,
        FulfillmentSummaryItem,
        CostSummaryItem,
        RefundSummaryItem,
        InvalidItem,
        ;

        companion object {
            /**
             * values() builds a new array on each call, so it is cached once here and reused by
             * every lookup.
             */
            private val values = ViewType.values()

            /**
             * getOrNull returns null for any negative or too-large ordinal, for example 11 or -1
             * with these 11 entries, instead of throwing.
             */
            fun fromOrdinal(ordinal: Int): ViewType? {
                return values.getOrNull(ordinal)
            }
        }
    }

    /**
     * Declared as an object because it holds no row data; everything it shows comes from the
     * lifecycle owner and view model given at bind time.
     */
    object Advertisement : MyPurchasesDetailsAdapterItem(ViewType.Advertisement) {
        fun onCreateViewHolder(parent: ViewGroup): ESpotToaViewHolder = ESpotToaViewHolder.create(parent)

        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            lifecycleOwner: LifecycleOwner,
            eSpotToaViewModel: ESpotToaViewModel,
        ) {
            // Any holder of another class is ignored, so this row stays unbound rather than
            // crashing.
            if (viewHolder !is ESpotToaViewHolder) return
            viewHolder.bind(
                lifecycleOwner,
                eSpotToaViewModel,
            )
        }
    }

    data class Tracker(
        val details: PurchaseDetails,
        val steps: List<OrderTrackerStep>,
    ) : MyPurchasesDetailsAdapterItem(ViewType.Tracker) {
        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            onActionClicked: (PurchaseDetails, MyPurchasesAction) -> Unit,
        ) {
            if (viewHolder !is OrderTrackerViewHolder) return
            // The holder reports only the chosen action, so this lambda adds this row's details
            // before passing both to the caller.
            viewHolder.bind(details, steps) { onActionClicked(details, it) }
        }

        companion object {
            fun onCreateViewHolder(parent: ViewGroup): OrderTrackerViewHolder = OrderTrackerViewHolder.create(parent)
        }
    }

    /**
     * Lets the pending, canceled, completed and sold-out rows be read through one item property,
     * whatever their view type.
     */
    interface HasItem {
        val item: OrderItem
    }

    /**
     * Row for an item in an order that is still pending; isShip is kept only to derive the flag
     * passed to bind.
     */
    data class PendingItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType,
        private val isShip: Boolean,
    ) : MyPurchasesDetailsAdapterItem(ViewType.PendingItem), HasItem {

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return
            // The third argument is the inverse of isShip, so it is true for every order that is
            // not shipped.
            viewHolder.bind(
                item,
                currentModalityType,
                !isShip,
            )
        }

        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                showPreferredSubs: Boolean,
                goToPdpListener: ProductCardGoToPdpListener,
            ): PurchaseDetailsItemViewHolder {
                // Unlike the other item rows, this builder gets the preferred-substitutions switch
                // and no item action listener.
                return PurchaseDetailsItemViewHolder.Builder(parent, config, goToPdpListener)
                    .showPreferredSubs(showPreferredSubs)
                    .create()
            }
        }
    }

    data class CanceledItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType,
        private val isShip: Boolean,
    ) : MyPurchasesDetailsAdapterItem(ViewType.CanceledItem), HasItem {

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return
            viewHolder.bind(
                item,
                currentModalityType,
                !isShip,
            )
            // Seller information is shown only when both the marketplace and its seller name are
            // non-null; otherwise nothing further is called on the holder.
            item.marketplace?.sellerName?.let {
                viewHolder.showSellerInformation(it)
            }
        }

        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                goToPdpListener: ProductCardGoToPdpListener,
                itemActionListener: ProductViewHolder.ItemActionListener,
            ): PurchaseDetailsItemViewHolder {
                return PurchaseDetailsItemViewHolder.Builder(parent, config, goToPdpListener)
                    .withItemActionListener(itemActionListener)
                    .create()
            }
        }
    }

    data class CompletedItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType,
    ) : MyPurchasesDetailsAdapterItem(ViewType.CompletedItem), HasItem {

        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return
            viewHolder.bind(
                item,
                currentModalityType,
                false,
            )

            // A refund tag takes precedence over a substitution tag. For example, quantityRefunded
            // 1 and quantitySubstitutes 2 give the returned tag formatted with 1, and the
            // substitution tag appears only when quantityRefunded is 0.
            val tagData =
                if (item.quantityRefunded > 0) {
                    KdsTagData(
                        viewHolder.itemView.context.getString(
                            R.string.my_purchases_returned_tag_text,
                            item.quantityRefunded,
                        ),
                        KdsTags.TYPE_POSITIVE,
                        R.drawable.kds_icons_returns,
                    )
                } else if (item.quantitySubstitutes > 0) {
                    KdsTagData(
                        viewHolder.itemView.context.getString(
                            R.string.my_purchases_details_sub_tag,
                        ),
                        KdsTags.TYPE_CALLOUT,
                        R.drawable.kds_icons_poor_substitution,
                    )
                } else {
                    null
                }

            // hideTags runs in the no-tag case so that a recycled holder does not keep a tag left
            // over from an earlier row.
            if (tagData != null) {
                viewHolder.bindTags(tagData)
            } else {
                viewHolder.hideTags()
            }
        }

        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                goToPdpListener: ProductCardGoToPdpListener,
                itemActionListener: ProductViewHolder.ItemActionListener,
                isShip: Boolean,
            ): PurchaseDetailsItemViewHolder {
                return PurchaseDetailsItemViewHolder.Builder(parent, config, goToPdpListener)
                    .apply {
                        withItemActionListener(itemActionListener)
                        // The past-purchase flow is switched on only for orders that are not
                        // shipped.
                        if (!isShip) fromPastPurchaseFlow()
                    }
                    .create()
            }
        }
    }

    data class SoldOutItem(
        override val item: OrderItem,
        private val currentModalityType: ModalityType,
    ) : MyPurchasesDetailsAdapterItem(ViewType.SoldOutItem), HasItem {
        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is PurchaseDetailsItemViewHolder) return
            viewHolder.bind(
                item,
                currentModalityType,
                false,
            )

            // Sold-out rows always get the negative out-of-stock tag, and the price is hidden on
            // each bind.
            val tagData = KdsTagData(
                viewHolder.itemView.context.getString(
                    R.string.my_purchase_details_out_of_stock_tag,
                ),
                KdsTags.TYPE_NEGATIVE,
                R.drawable.kds_icons_no_fees,
            )
            viewHolder.bindTags(tagData)
            viewHolder.hidePrice()
        }

        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
                config: ConfigurationComponent,
                goToPdpListener: ProductCardGoToPdpListener,
                itemActionListener: ProductViewHolder.ItemActionListener,
                isShip: Boolean,
            ): PurchaseDetailsItemViewHolder {
                return PurchaseDetailsItemViewHolder.Builder(parent, config, goToPdpListener)
                    .apply {
                        withItemActionListener(itemActionListener)
                        if (!isShip) fromPastPurchaseFlow()
                    }
                    .create()
            }
        }
    }

    /**
     * Holds the details view model so that header clicks go to handleShipmentClick; data class
     * equality also compares this view model reference.
     */
    data class ShipmentHeader(
        private val shipmentPackage: ShipmentPackage,
        private val viewModel: MyPurchasesDetailsViewModel,
    ) : MyPurchasesDetailsAdapterItem(ViewType.ShipmentHeader) {
        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is MyPurchasesDetailsShipmentHeaderViewHolder) return
            viewHolder.bind(
                shipmentPackage,
                viewModel::handleShipmentClick,
            )
        }

        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
            ): MyPurchasesDetailsShipmentHeaderViewHolder {
                return MyPurchasesDetailsShipmentHeaderViewHolder.createViewHolder(parent)
            }
        }
    }

    data class FulfillmentSummaryItem(
        val details: PurchaseDetails,
    ) : MyPurchasesDetailsAdapterItem(ViewType.FulfillmentSummaryItem) {
        /**
         * Binds in a fixed order: the order summary, the add-all button, the store when there is
         * one, and then the parts that depend on the order status.
         */
        fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            store: TaltelinStore?,
            detailsViewModel: MyPurchasesDetailsViewModel,
            actionViewModel: MyPurchasesActionViewModel,
            vendorConversations: List<Conversation> = emptyList(),
        ) {
            if (viewHolder !is MyPurchasesDetailsFulfillmentSummary) return

            viewHolder.bindOrder(getFulfillmentSummary(details))

            // The lambda runs only when the button is clicked; whether the button shows comes from
            // getShowAddAllAction.
            viewHolder.bindAddAllButton(getShowAddAllAction(details)) {
                actionViewModel.onActionClicked(
                    details,
                    MyPurchasesAction.AddAllToCart,
                )
            }

            // When store is null, setStore is never called for this bind.
            store?.let(viewHolder::setStore)

            // Any status other than these three gets only the common parts bound above.
            when (details.status) {
                OrderStatus.IN_PROGRESS -> bindPending(viewHolder, detailsViewModel, actionViewModel)
                OrderStatus.CANCELED -> bindCanceled(viewHolder, detailsViewModel)
                OrderStatus.COMPLETE -> bindComplete(
                    viewHolder,
                    detailsViewModel,
                    vendorConversations,
                    details.isShip,
                )
                else -> Unit
            }
        }

        /**
         * Wires the parts of a pending order: the optional address dialog, the substitutions info,
         * the calendar click and the cancel button.
         */
        private fun bindPending(
            viewHolder: MyPurchasesDetailsFulfillmentSummary,
            detailsViewModel: MyPurchasesDetailsViewModel,
            actionViewModel: MyPurchasesActionViewModel,
        ) {
            // The check here reads purchaseType.isPickup, while bindCanceled reads
            // details.isPickup.
            if (details.purchaseType.isPickup) {
                // The maps warning dialog comes first, and handleAddressClick runs only when the
                // user taps OK; cancel or dismiss does nothing.
                viewHolder.setOnAddressClick {
                    AlertDialog.Builder(viewHolder.itemView.context)
                        .setTitle(R.string.route_directions)
                        .setMessage(R.string.launch_maps_warning)
                        .setPositiveButton(com.taltelin.mobile.R.string.common_ok) { _, _ ->
                            detailsViewModel.handleAddressClick()
                        }
                        .setNegativeButton(com.taltelin.mobile.R.string.common_cancel)
                        .setCancelable(true)
                        .show()
                }
            }

            viewHolder.setUpSubstitutions(
                details.substitutionAllowedForAllItems,
                detailsViewModel::handleSubsInfoClick,
            )

            viewHolder.bindPendingOrder(details.purchaseType, detailsViewModel::handleCalendarClick)

            // Visibility comes from getShowCancelAction, and a click sends CancelEnabled together
            // with these details.
            viewHolder.bindCancelButton(
                getShowCancelAction(details),
            ) { actionViewModel.onActionClicked(details, MyPurchasesAction.CancelEnabled) }
        }

        private fun bindComplete(
            viewHolder: MyPurchasesDetailsFulfillmentSummary,
            detailsViewModel: MyPurchasesDetailsViewModel,
            vendorConversations: List<Conversation>,
            isShip: Boolean,
        ) {
            // Shipped orders show vendor messages only when there is at least one conversation, so
            // with the default empty list nothing extra is bound; other orders get
            // bindCompletedOrder instead.
            if (isShip) {
                if (vendorConversations.isNotEmpty()) {
                    viewHolder.setVendorMessages(
                        vendorConversations,
                        detailsViewModel::handleVendorMessageClicked,
                    )
                }
            } else {
                viewHolder.bindCompletedOrder(
                    details,
                )
            }
        }

        private fun bindCanceled(
            viewHolder: MyPurchasesDetailsFulfillmentSummary,
            detailsViewModel: MyPurchasesDetailsViewModel,
        ) {
            viewHolder.bindCanceledOrder(details)

            // The same confirm-then-navigate flow as for pending orders, built here through the
            // openAlertDialog extension; handleAddressClick runs only from the OK button.
            if (details.isPickup) {
                viewHolder.setOnAddressClick {
                    viewHolder.itemView.context.openAlertDialog(
                        R.string.route_directions,
                        R.string.launch_maps_warning,
                        com.taltelin.mobile.R.string.common_ok,
                        { _, _ -> detailsViewModel.handleAddressClick() },
                        com.taltelin.mobile.R.string.common_cancel,
                    )
                }
            }

            viewHolder.setUpSubstitutions(
                details.substitutionAllowedForAllItems,
                detailsViewModel::handleSubsInfoClick,
            )
        }

        /**
         * Fuel orders never show add-all. A non-fuel shipped order shows it, and a non-fuel order
         * that is not shipped shows it only when it is no longer modifiable.
         */
        private fun getShowAddAllAction(purchaseDetails: PurchaseDetails): Boolean {
            return (!purchaseDetails.isFuel) &&
                (purchaseDetails.isShip || !purchaseDetails.modifiable)
        }

        /**
         * Shipped orders never show cancel; any other order shows it only when it is marked
         * cancelable.
         */
        private fun getShowCancelAction(purchaseDetails: PurchaseDetails): Boolean {
            return (!purchaseDetails.isShip) && purchaseDetails.cancelable
        }

        companion object {
            fun onCreateViewHolder(
                parent: ViewGroup,
            ): MyPurchasesDetailsFulfillmentSummary {
                return MyPurchasesDetailsFulfillmentSummary.createViewHolder(parent)
            }
        }
    }

    /**
     * Passes its cost summary straight to the order summary holder, with no other state.
     */
    data class CostSummaryItem(
        private val costSummary: CostSummary,
    ) : MyPurchasesDetailsAdapterItem(ViewType.CostSummaryItem) {
        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is MyPurchasesOrderSummaryViewHolder) return
            viewHolder.bindOrderSummary(
                costSummary,
            )
        }

        companion object {
            fun onCreateViewHolder(parent: ViewGroup): MyPurchasesOrderSummaryViewHolder {
                return MyPurchasesOrderSummaryViewHolder.createViewHolder(parent)
            }
        }
    }

    /**
     * Passes its refund summary straight to the refund summary holder.
     */
    data class RefundSummaryItem(
        private val refundSummary: RefundSummary,
    ) : MyPurchasesDetailsAdapterItem(ViewType.RefundSummaryItem) {
        fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder !is MyPurchasesRefundSummaryViewHolder) return
            viewHolder.bind(
                refundSummary,
            )
        }

        companion object {
            fun onCreateViewHolder(parent: ViewGroup): MyPurchasesRefundSummaryViewHolder {
                return MyPurchasesRefundSummaryViewHolder.createViewHolder(parent)
            }
        }
    }

    /**
     * Has no bind method; the error card's text is fixed when the holder is created.
     */
    object InvalidItem : MyPurchasesDetailsAdapterItem(ViewType.InvalidItem) {
        fun onCreateViewHolder(
            parent: ViewGroup,
        ): ErrorCardViewHolder {
            return ErrorCardViewHolder.create(parent, R.string.my_purchases_details_error_card)
        }
    }
}

/*
 * Shows the items of a shipping quote as a RecyclerView list, with an optional vendor header row
 * at the top. The header exists only when a vendor name is set and the modality type is neither
 * DELIVERY nor PICKUP. When it exists, every item position is shifted down by one. setItems
 * replaces the whole list and triggers a full rebind. Item count, view type, stable id and binding
 * each re-check vendorName and modalityType to decide whether position 0 is the header.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsViewModel.QuoteAdapterItem
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.newcart.ui.items.VendorHeaderViewHolder

/**
 * Adapter for the quote items screen which shows a flat list of all items involved in this quote.
 */
class QuoteItemsAdapter(
    private val taltelinContext: TaltelinContext
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Replaced wholesale by setItems and never changed in place by this adapter.
     */
    private val quoteItems: MutableList<QuoteAdapterItem> = mutableListOf()
    /**
     * A null value suppresses the header row whatever the modality type.
     */
    private var vendorName: String? = null
    /**
     * Read on every count, view-type, id and bind call, so it decides at layout time whether the
     * header row exists.
     */
    var modalityType: ModalityType = ModalityType.PICKUP
    /** list of supported modality types that do not require a vendor header */
    private val modalityList = listOf(
        ModalityType.DELIVERY,
        ModalityType.PICKUP
    )

    init {
        // Stable ids come from getItemId, which uses the hashCode of the vendor name or the quote
        // item rather than the position.
        setHasStableIds(true)
    }

    /**
     * Sets the items that this adapter should show
     */
    fun setItems(items: List<QuoteAdapterItem>, vendorName: String?) {
        this.vendorName = vendorName
        quoteItems.clear()
        quoteItems.addAll(items)
        // The header may appear or disappear with the new vendor name, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are layout resource ids, so the header layout id picks the vendor header
        // holder and any other value builds a quote item holder.
        return when (viewType) {
            R.layout.cart_section_header_row -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cart_section_header_row, parent, false)
                VendorHeaderViewHolder(view)
            }
            else -> {
                val builder = ShippingQuoteItemViewHolder.Builder(taltelinContext, parent)
                    .withQuantityText()
                    .withFulfillmentAvailabilityMessage(false)
                ShippingQuoteItemViewHolder(
                    builder = builder
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // For DELIVERY or PICKUP there is no header row, so each position maps straight to an
        // item's hash. An out-of-range position yields 0.
        return if (modalityList.contains(modalityType)) {
            quoteItems.getOrNull(position)?.hashCode() ?: 0
        } else {
            if (position == 0) {
                vendorName?.hashCode() ?: 0
            } else {
                quoteItems.getOrNull(position)?.hashCode() ?: 0
            }
        }.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header only when all three conditions hold. This must match
        // getItemCount and the index shift in onBindViewHolder.
        return if (position == 0 && vendorName != null && !modalityList.contains(modalityType)) {
            R.layout.cart_section_header_row
        } else {
            R.layout.shipping_quote_item_view_holder
        }
    }

    override fun getItemCount(): Int {
        // Adds one slot for the header, e.g. 3 items with a vendor under a non-listed modality
        // gives 4 rows.
        return quoteItems.size + (if (vendorName != null && !modalityList.contains(modalityType)) 1 else 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.cart_section_header_row -> {
                val vendorHeaderViewHolder = holder as VendorHeaderViewHolder
                vendorHeaderViewHolder.bind(
                    holder.itemView.context.getString(R.string.shipping_quote_vendor_header, vendorName)
                )
            }
            else -> {
                val shippingQuoteItemViewHolder = holder as ShippingQuoteItemViewHolder
                // Subtracts one from the position when a header occupies row 0.
                val adapterItem = quoteItems[if (vendorName != null && !modalityList.contains(modalityType)) position - 1 else position]
                val unavailableQtyMessage: KdsMessage = holder.itemView.findViewById(R.id.item_review_warning)
                //Update Message if not null
                adapterItem.quantityToBeExcluded?.let {
                    val availableQuantity = adapterItem.cartItem.cartQuantity - it
                    unavailableQtyMessage.setMessageLabel(
                        if (availableQuantity > 0) {
                            holder.itemView.context.getString(
                                R.string.shipping_quote_item_partially_unavailable,
                                availableQuantity,
                                adapterItem.cartItem.cartQuantity
                            )
                        } else if (modalityList.contains(modalityType)) {
                            holder.itemView.context.getString(
                                R.string.pickup_quote_item_unavailable
                            )
                        } else {
                            holder.itemView.context.getString(
                                R.string.pickup_quote_item_unavailable
                            )
                        }
                    )
                    unavailableQtyMessage.visibility = View.VISIBLE
                } ?: kotlin.run {
                    // Hides any warning left over from an earlier bind of this recycled holder.
                    unavailableQtyMessage.visibility = View.GONE
                }

                shippingQuoteItemViewHolder.bind(
                    product = quoteItems[position - (if (vendorName == null || modalityList.contains(modalityType)) 0 else 1)].cartItem,
                    isCouponExpanded = false,
                    currentModality = if (modalityList.contains(modalityType)) ModalityType.PICKUP else ModalityType.SHIP
                )
            }
        }
    }

    /**
     * Every row, the header included, gets the padded divider.
     */
    override fun shouldShowDecoration(viewType: Int, adapterPos: Int) = true
}

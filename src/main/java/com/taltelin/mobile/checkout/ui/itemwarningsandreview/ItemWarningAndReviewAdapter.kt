package com.taltelin.mobile.checkout.ui.itemwarningsandreview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType

/**
 * The products the customer reviews before placing the order: each row is a cart item with its
 * Prop 65 warning and EBT flag (see [CheckoutItemWarningViewHolder]).
 */
class ItemWarningAndReviewAdapter(
    private val taltelinContext: TaltelinContext
) : RecyclerView.Adapter<CheckoutItemWarningViewHolder>() {

    private var items: List<ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper> = emptyList()
    private var isShipOrder = false
    private var bannerName = ""

    /**
     * Replaces the rows. On a ship order every row names who sells the item: its marketplace
     * seller, or the banner itself when the banner ships the item.
     */
    fun setItems(
        items: ArrayList<ItemWarningAndReviewViewModel.ItemWarningAndReviewCartItemWrapper>,
        isShipOrder: Boolean,
        bannerName: String
    ) {
        this.items = items
        this.isShipOrder = isShipOrder
        this.bannerName = bannerName
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutItemWarningViewHolder =
        CheckoutItemWarningViewHolder(CheckoutItemWarningViewHolder.Builder(taltelinContext, parent))

    override fun onBindViewHolder(holder: CheckoutItemWarningViewHolder, position: Int) {
        val reviewItem = items[position]
        holder.bind(reviewItem)
        if (isShipOrder) {
            val sellerName = reviewItem.cartItem.fulfillmentDetails
                .firstOrNull { it.isOfModality(ModalityType.SHIP) }
                ?.sellerInfo
                ?.name
            holder.showSellerInformation(if (sellerName.isNullOrBlank()) bannerName else sellerName)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stable per product: a cart holds one row per UPC.
     */
    override fun getItemId(position: Int): Long = items[position].cartItem.upc.hashCode().toLong()
}

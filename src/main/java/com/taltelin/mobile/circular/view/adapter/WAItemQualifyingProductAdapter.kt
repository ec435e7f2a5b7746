package com.taltelin.mobile.circular.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.databinding.WeeklyAdItemBinding
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * The list of the weekly ad item details screen: the item itself first (picture, title,
 * description, price, how many are on the list, or a sign-in button for a signed-out customer),
 * then, for a signed-in customer with the qualifying products feature on, the products the offer
 * applies to as product cards. Adapter position 1 is [cartProducts] index 0.
 */
class WAItemQualifyingProductAdapter(
    shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem?,
    cartProducts: List<CartProduct>,
    private val listener: WAItemQualifyingProductActionListener,
    private val modalityType: ModalityType,
    userManagerComponent: TaltelinUserManagerComponent,
    private val configurationComponent: ConfigurationComponent,
    private val enableSnap: Boolean,
    private val qualifyingProductsFeatureEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductViewHolder.ItemPressListener {

    /**
     * The item shown first; nothing is shown until it is set.
     */
    var shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem? = shoppingListWeeklyAdItem
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The products the offer applies to.
     */
    var cartProducts: List<CartProduct> = cartProducts
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Whether the customer is signed in, as last shown: signed-out customers get the sign-in
     * button instead of the list icon and the products.
     */
    var isAuthenticated: Boolean = userManagerComponent.isAuthenticated
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Whether the products are still being fetched.
     */
    var loading: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val showsQualifyingProducts: Boolean
        get() = isAuthenticated && qualifyingProductsFeatureEnabled

    override fun getItemCount(): Int = when {
        shoppingListWeeklyAdItem == null -> 0
        showsQualifyingProducts && !loading -> 1 + cartProducts.size
        else -> 1
    }

    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_WEEKLY_AD_ITEM else VIEW_TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_WEEKLY_AD_ITEM -> WeeklyAdItemViewHolder(
                WeeklyAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> EnrichedProductViewHolder.Builder<EnrichedProductViewHolder.Builder<*>>(
                configurationComponent,
                parent
            ).withItemPressListener(this).create()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WeeklyAdItemViewHolder -> shoppingListWeeklyAdItem?.let { holder.bind(it) }
            is EnrichedProductViewHolder ->
                holder.bind(cartProducts[position - 1], false, modalityType)
        }
    }

    override fun onItemPressed(position: Int) {
        listener.onProductClick(position)
    }

    private inner class WeeklyAdItemViewHolder(
        private val binding: WeeklyAdItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShoppingListWeeklyAdItem) {
            val weeklyAdItem = item.weeklyAdItem
            binding.weeklyAdItemThumbnail.loadImage(weeklyAdItem.imageFile)
            binding.weeklyAdItemTitle.text = weeklyAdItem.title
            binding.weeklyAdItemDescription.visibleIf(!weeklyAdItem.description.isNullOrEmpty())
            binding.weeklyAdItemDescription.text = weeklyAdItem.description
            binding.root.findViewById<TextView>(R.id.weekly_ad_item_price).text = weeklyAdItem.priceString
            // Weekly ad offers cannot be shipped, which is said when ship is the chosen way.
            binding.weeklyAdItemAvailability.visibleIf(enableSnap)
            if (enableSnap) {
                binding.weeklyAdItemAvailability.setText(R.string.offer_unavailable_ship)
            }
            // The products are listed below the item here, so there is no button to view them.
            binding.weeklyAdItemVqpButton.visibleIf(false)

            binding.weeklyAdItemSignInButton.visibleIf(!isAuthenticated)
            binding.weeklyAdItemSignInButton.setOnClickListener { listener.onSignInClick() }
            binding.weeklyAdAddToList.visibleIf(isAuthenticated)
            if (item.shoppingListCount > 0) {
                binding.weeklyAdAddToList.showListQuantityIcon(item.shoppingListCount)
            } else {
                binding.weeklyAdAddToList.showAddToListIcon()
            }
            binding.weeklyAdAddToList.setOnClickListener {
                listener.onWeeklyAdItemAction(
                    bindingAdapterPosition,
                    weeklyAdItem,
                    KdsStepper.StepperAction.INCREMENT,
                    item.shoppingListCount + 1
                )
            }

            binding.weeklyAdQualifyingProductsProcessing.visibleIf(showsQualifyingProducts && loading)
            binding.weeklyAdNoQualifyingProducts.visibleIf(
                showsQualifyingProducts && !loading && cartProducts.isEmpty()
            )
        }
    }

    /**
     * What the customer does on the list.
     */
    interface WAItemQualifyingProductActionListener {
        /** A qualifying product at adapter [position] was tapped. */
        fun onProductClick(position: Int)

        /** A cart action on the qualifying product at adapter [position]. */
        fun onItemAction(cartQuantity: Int, position: Int, itemAction: ItemAction)

        /** The weekly ad item's list quantity is to change by [action], to [quantity]. */
        fun onWeeklyAdItemAction(
            position: Int,
            weeklyAdItem: WeeklyAdItem,
            action: KdsStepper.StepperAction,
            quantity: Int
        )

        /** The signed-out customer asked to sign in. */
        fun onSignInClick()
    }

    private companion object {
        const val VIEW_TYPE_WEEKLY_AD_ITEM = 0
        const val VIEW_TYPE_PRODUCT = 1
    }
}

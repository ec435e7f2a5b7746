/*
 * Binds one product carousel item model to a card view in a RecyclerView. bind runs a fixed
 * sequence of sub-binders that fill the image, title, size, featured flag, price, inventory
 * stepper, add-to-list badge, promo tag and accessibility text. Taps on the card, stepper and
 * badge are forwarded to a ProductCarouselViewHolderActionListener, together with the adapter
 * position passed to bind. When a bootstrap feature flag is on and the product has no fulfillment
 * options, an unavailability message replaces the inventory stepper.
 */
package com.taltelin.mobile.components.carousel

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import com.taltelin.design.components.KdsBadgeButton
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.product_inventory.ProductInventoryView
import com.taltelin.mobile.components.product_price.ProductPriceView
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder

/**
 * This class will take [ProductCarouselItemViewModel] and binds it to the UI
 * @param view View that is created for binding
 * @param listener The view holder action listener
 */
class ProductCarouselViewHolder(
    view: View,
    private val listener: ProductCarouselViewHolderActionListener
) : AbstractViewHolder(view) {

    /**
     * Card root that receives the click listener, the combined content description and the custom
     * accessibility action.
     */
    private val productCarouselContainer: View =
        view.findViewById(R.id.carousel_view_container)
    private val ivCardProductImage: ImageView =
        view.findViewById(R.id.card_product_image)
    private val tvCardProductTitle: TextView =
        view.findViewById(R.id.card_product_title)
    private val tvCardProductDesc: TextView =
        view.findViewById(R.id.card_product_desc)
    private val kdsPriceView: ProductPriceView =
        view.findViewById(R.id.card_product_price)
    private val isFeaturedTagText: TextView =
        view.findViewById(R.id.is_featured_tag_text)
    private val isFeaturedTagImage: ImageView =
        view.findViewById(R.id.is_featured_tag_image)
    private val productInventoryView: ProductInventoryView =
        view.findViewById(R.id.product_inventory_view)
    /**
     * Nullable because the layout may lack this view; every use goes through a safe call, so a
     * missing badge is skipped silently.
     */
    private val addToListBadge: KdsBadgeButton? =
        view.findViewById(R.id.product_carousel_add_to_list_badge)
    private val unavailableReasonMsg: TextView =
        view.findViewById(R.id.product_carousel_unavailable_reason_msg)

    private val saveNowTag: TextView =
        view.findViewById(R.id.save_now_tag)

    /**
     * Construction fails with a ClassCastException unless the application object implements
     * TaltelinContextProvider.
     */
    private val taltelinContext: TaltelinContext =
        (view.context.applicationContext as TaltelinContextProvider).taltelinContext

    /**
     * Binds product carousel item view model to the UI elements
     * @param productCarouselItemViewModel to be bound to the UI
     * @param position position of the item in the adapter
     */
    fun bind(
        productCarouselItemViewModel: ProductCarouselItemViewModel,
        position: Int,
    ) {
        // Order matters: bindAccessibilityText runs last and reads kdsPriceView's accessibility
        // description after bindPrice has run. Each step sets visibility both ways, so a recycled
        // holder does not keep state from a previous item.
        bindInternal(productCarouselItemViewModel)
        bindPrice(productCarouselItemViewModel)
        bindActions(productCarouselItemViewModel, position)
        bindOnclickListener(position)
        bindSavingsTag(productCarouselItemViewModel)
        bindAccessibilityText(productCarouselItemViewModel)
    }

    private fun bindSavingsTag(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        setSaveNowTag(productCarouselItemViewModel.promoTag)
    }

    /**
     * A null tag hides the view; otherwise it is shown with the tag's text.
     */
    private fun setSaveNowTag(saveNowTagText: DisplayTag?) {
        if (saveNowTagText != null) {
            saveNowTag.visibility = View.VISIBLE
            saveNowTag.text = saveNowTagText.text
        } else {
            saveNowTag.visibility = View.GONE
        }
    }

    private fun bindInternal(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        super.bind()

        // The featured text and image are always toggled together, GONE when the flag is false so
        // they take no space.
        if (productCarouselItemViewModel.displayFeaturedFlag) {
            isFeaturedTagText.visibility = View.VISIBLE
            isFeaturedTagImage.visibility = View.VISIBLE
        } else {
            isFeaturedTagText.visibility = View.GONE
            isFeaturedTagImage.visibility = View.GONE
        }

        // Image is loaded through the app's Glide extension from the model's URL.
        ivCardProductImage.loadImageWithGlideApp(
            imageUrl = productCarouselItemViewModel.imageUrl
        )

        tvCardProductTitle.text = productCarouselItemViewModel.title
        // The description line shows the display size, not a product description.
        tvCardProductDesc.text = productCarouselItemViewModel.displaySize
    }

    private fun bindOnclickListener(position: Int) {
        // Re-enabled on every bind; the click reports the position given to this bind call.
        productCarouselContainer.isEnabled = true
        productCarouselContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onProductClick(position)
            }
        })
    }

    private fun bindPrice(productCarouselItemViewModel: ProductCarouselItemViewModel) {
        val productPriceViewModel = productCarouselItemViewModel.productPriceViewModel
        kdsPriceView.bindPrice(productPriceViewModel)
    }

    private fun bindActions(
        productCarouselItemViewModel: ProductCarouselItemViewModel,
        position: Int
    ) {
        bindProductInventoryView(productCarouselItemViewModel, position)
        bindAddToListBadge(productCarouselItemViewModel, position)
    }

    private fun bindProductInventoryView(
        productCarouselItemViewModel: ProductCarouselItemViewModel,
        position: Int
    ) {
        // Adapts the inventory view's callbacks to the holder listener. The stepper callback gives
        // (quantity, action), which is reordered into onItemAction(position, action, quantity).
        // Ways-to-buy becomes a product click with waysToBuy = true.
        productInventoryView.bind(
            inventoryViewModel = productCarouselItemViewModel.productInventoryViewModel,
            stepperType = ProductInventoryView.StepperType.COMPACT,
            productInventoryViewListener = object : ProductInventoryView.ProductInventoryViewListener {
                override fun onStepperMaxQuantityReached() {
                    listener.onMaxQuantityReached()
                }

                override fun onStepperAction(quantity: Int, action: ItemAction) {
                    listener.onItemAction(position, action, quantity)
                }

                override fun onWaysToBuyAction() {
                    listener.onProductClick(position, true)
                }

                override fun onTotalCartQuantityAction() {
                    listener.onTotalCartQtyClick(position)
                }
            }
        )

        // Runs after the stepper is bound, because it may hide productInventoryView in favour of
        // the unavailability message.
        setUnavailableReasonMsg(
            productCarouselItemViewModel.product,
            productCarouselItemViewModel.currentModality
        )
    }

    private fun bindAddToListBadge(
        itemViewModel: ProductCarouselItemViewModel,
        position: Int
    ) {
        // isInvisible uses INVISIBLE rather than GONE, so the badge keeps its layout space when
        // hidden. The click listener is only set when the icon is shown.
        addToListBadge?.isInvisible = !itemViewModel.displayAddToListIcon
        if (itemViewModel.displayAddToListIcon) {
            bindListIcon(itemViewModel, position)
        }
    }

    private fun bindListIcon(
        itemViewModel: ProductCarouselItemViewModel,
        position: Int
    ) {
        // The text, flavor and description are set before the listener, so the badge is correct
        // before any tap.
        updateListIcon(itemViewModel)

        // A tap sends LIST_INCREMENT with the default qty of 0. It then re-reads the same captured
        // itemViewModel, so the badge shows whatever that object reports at click time.
        addToListBadge?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener.onItemAction(position, ItemAction.LIST_INCREMENT)
                updateListIcon(itemViewModel)
            }
        })
    }

    private fun updateListIcon(itemViewModel: ProductCarouselItemViewModel) {
        addToListBadge?.text = itemViewModel.addToListBadgeText
        addToListBadge?.badgeFlavor = itemViewModel.addToListBadgeFlavor

        if (itemViewModel.addedToList) {
            // The description is the badge text followed by the in-list string. For example, a
            // badge text of "2" gives "2 " plus the localized in-list phrase.
            addToListBadge?.contentDescription = "${itemViewModel.addToListBadgeText} ${addToListBadge?.context?.getString(R.string.ada_common_in_list)}"
        } else {
            addToListBadge?.contentDescription = addToListBadge?.context?.getString(R.string.ada_common_add_to_list)
        }
    }

    /**
     * Builds one spoken description for the whole card from the featured flag, price, cart
     * quantity, list quantity and unavailability text.
     */
    private fun bindAccessibilityText(itemViewModel: ProductCarouselItemViewModel) {
        val priceAccessibilityText = kdsPriceView.getAccessibilityDescription()
        var displayFeaturedFlagAccessibilityText = ""
        if (itemViewModel.displayFeaturedFlag) {
            displayFeaturedFlagAccessibilityText =
                productCarouselContainer.context.getString(R.string.product_card_feature_tag_talk_back)
        }

        // The quantity text and the label string are joined with no separator, so any spacing must
        // come from the model text or the string resource.
        val cartItemsAccessibilityText = itemViewModel.cartQuantityAccessibilityText +
            productCarouselContainer.context.getString(R.string.product_card_cart_items_talk_back)

        val listItemsAccessibilityText = itemViewModel.listQuantityAccessibilityText +
            productCarouselContainer.context.getString(R.string.product_card_list_items_talk_back)

        val itemMessageAccessibilityText = itemViewModel.unavailableReasonMsgAccessibilityText
        // The parts are joined by single spaces, and trim removes the edge spaces left when the
        // first or last part is empty. For example, a card that is not featured starts with "
        // price…", and trim strips that leading space. Empty middle parts still leave double
        // spaces.
        productCarouselContainer.contentDescription =
            (
                "$displayFeaturedFlagAccessibilityText " +
                    "$priceAccessibilityText " +
                    "$cartItemsAccessibilityText " +
                    "$listItemsAccessibilityText " +
                    "$itemMessageAccessibilityText "
                ).trim()
        // Replaces any earlier delegate on every bind. It relabels ACTION_CLICK with a custom
        // phrase, so activating it in TalkBack performs the container's normal click.
        productCarouselContainer.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val action = AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.id,
                    productCarouselContainer.context.getString(R.string.product_card_talk_back_action)
                )
                info.addAction(action)
            }
        }
    }

    /**
     * Set unavailable reason message.
     * @param product the enriched product.
     * @param currentModality the modality.
     */
    private fun setUnavailableReasonMsg(
        product: EnrichedProduct,
        currentModality: ModalityType,
    ) {
        // The message is shown only if all three hold: it is non-blank, the feature flag is
        // enabled, and fulfillmentOptions is null or empty. Every other case falls through to the
        // reset below.
        val message = product.getUnavailableReasonMessage(currentModality)
        if (!message.isNullOrBlank() && isProductUnavailabilityMessageEnabled()) {
            // Display the message only if the product has no fulfillment options
            val fulfillmentOptions = product.fulfillmentOptions
            if (fulfillmentOptions.isNullOrEmpty()) {
                // Hiding the stepper leaves the message as the only action area for an unavailable
                // product. The early return skips the reset.
                productInventoryView.visibility = View.GONE
                unavailableReasonMsg.text = message
                unavailableReasonMsg.visibility = View.VISIBLE
                return
            }
        }
        // Reset path: the stepper is shown again and the message is cleared and hidden, undoing
        // any state from an earlier bind.
        productInventoryView.visibility = View.VISIBLE
        unavailableReasonMsg.text = ""
        unavailableReasonMsg.visibility = View.GONE
    }

    /**
     * Read on every bind, so a change to the flag is applied the next time an item is bound.
     */
    private fun isProductUnavailabilityMessageEnabled() =
        ConfigurationClient.isBootstrapFeatureEnabled(
            taltelinContext,
            BootstrapFeatureWrapper.BootstrapFeature.PRODUCT_AVAILABILITY_MESSAGE
        )

    /**
     * Enum class that denotes the scope of an item action: cart or list
     */
    enum class ItemActionScope {
        WITH_CART,
        WITH_LIST
    }

    /**
     * onMaxQuantityReached has an empty default body, so implementers may omit it. qty defaults to
     * 0 and waysToBuy defaults to false, which matches the badge and plain card-click calls above.
     */
    interface ProductCarouselViewHolderActionListener {
        fun onItemAction(position: Int, itemAction: ItemAction, qty: Int = 0)
        fun onMaxQuantityReached() {}
        fun onProductClick(position: Int, waysToBuy: Boolean = false)
        fun onTotalCartQtyClick(position: Int)
    }
}

package com.taltelin.mobile.coupon.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R

/**
 * Custom action view for the coupons all items page.
 */
class CouponShopAllItemsView : FrameLayout {

    /**
     * Inflate first, because updateShopAllItemsView looks up coupons_shop_all_items_btn. The first
     * update applies the default SECONDARY_ACTION style.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.coupon_shop_all_items, this)
        updateShopAllItemsView()
    }

    /**
     * CouponShopAllItemsView accepts ShopAllItemsState to update the view accordingly
     *
     * value ShopAllItemsState
     */
    var shopAllItemsState: ShopAllItemsState =
        ShopAllItemsState.SECONDARY_ACTION
        set(value) {
            // Set the field before updating, because updateShopAllItemsView reads
            // shopAllItemsState.
            field = value
            updateShopAllItemsView()
        }

    /**
     * Does the CTA show a loading bar?
     *
     * true = show a loading bar, false = don't show a loading bar.
     */
    var isLoading: Boolean
        get() = findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn).isLoading
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn).isLoading = value
        }

    /**
     * Text shown on the shop all items button.
     */
    var text: String?
        get() = findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn).kdsButtonText
        set(value) {
            // Text is set only here. State changes restyle the button but keep whatever text the
            // caller set.
            findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn).kdsButtonText = value
        }

    /**
     * Is the button enabled?
     */
    var isButtonEnabled: Boolean
        get() = findViewById<FrameLayout>(R.id.coupons_shop_all_items_btn).isEnabled
        set(value) {
            findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn).setEnabledState(value)
        }

    /**
     * Unlike CouponActionView, the listener goes on both this container and the inner button. Taps
     * on either reach it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn)
            .setOnClickListener(onClickListener)
    }

    /**
     * Only the emphasis style changes. Text, loading and enabled state are left as they are.
     */
    private fun updateShopAllItemsView() {
        when (shopAllItemsState) {
            ShopAllItemsState.PRIMARY_ACTION ->
                findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn)
                    .kdsButtonStyle = KdsButtonStyle.PRIMARY
            ShopAllItemsState.SECONDARY_ACTION ->
                findViewById<KdsStatefulButton>(R.id.coupons_shop_all_items_btn)
                    .kdsButtonStyle = KdsButtonStyle.SECONDARY
        }
    }

    /**
     * Represents the Shop All Items CTA states
     *  PRIMARY_ACTION means Shop All Items button will have high emphasis.
     *  SECONDARY_ACTION means Shop All Items button will have less emphasis.
     */
    companion object {
        enum class ShopAllItemsState {
            PRIMARY_ACTION,
            SECONDARY_ACTION,
        }
    }
}

package com.taltelin.mobile.components.recyclerview

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * A shopping list row: a product card with a check box, which can be swiped over its
 * leave-behind. A checked item is dimmed and, when the builder asks for it, struck through.
 */
class CheckBoxViewHolder(
    builder: Builder,
    private val itemCheckListener: ItemCheckListener
) : EnrichedProductViewHolder(builder), SwipeProductVH {

    /**
     * Told when the user checks or unchecks a row.
     */
    interface ItemCheckListener {
        fun onItemChecked(position: Int, checked: Boolean)
    }

    private val textStrikeNeeded: Boolean = builder.textStrikeNeeded

    private val checkBox: CheckBox? = itemView.findViewById(R.id.item_checkbox)

    private val leaveBehind: LinearLayout? = itemView.findViewById(R.id.product_leave_behind)

    private val leaveBehindImage: ImageView? = itemView.findViewById(R.id.product_leave_behind_image)

    private val itemName: TextView? = itemView.findViewById(R.id.item_name)

    /**
     * Whether the category is written before the aisle in the card's second line. Its setter has
     * a JVM name of its own: the default one is that of the inherited Java setter it calls.
     */
    var isCategoryShownBeforeAisle: Boolean = false
        @JvmName("updateCategoryShownBeforeAisle")
        set(value) {
            field = value
            setCategoryShownBeforeAisle(value)
        }

    init {
        checkBox?.setOnClickListener {
            // A row being removed has no position; its click is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val checked = checkBox.isChecked
                itemCheckListener.onItemChecked(adapterPosition, checked)
                showCheckedState(checked)
            }
        }
    }

    /**
     * Binds a product row: [product] for its coupon and label, [productViewModel] for the card.
     */
    fun bindItem(
        product: EnrichedProduct,
        productViewModel: ProductViewModel,
        isCouponExpanded: Boolean,
        isChecked: Boolean
    ) {
        bind(productViewModel)
        bindFeaturedLabel(product.hasMonetizationDetails())
        bindMostRelevantCoupon(product, isCouponExpanded)
        bindCheckState(isChecked)
    }

    /**
     * Binds a row without a product behind it (a free-form item), so no coupon.
     */
    fun bindItem(productViewModel: ProductViewModel, isChecked: Boolean) {
        bind(productViewModel)
        hideCouponView()
        hideFeaturedLabel()
        bindCheckState(isChecked)
    }

    private fun bindCheckState(isChecked: Boolean) {
        reset()
        // Setting the box in code does not call its click listener.
        checkBox?.isChecked = isChecked
        showCheckedState(isChecked)
    }

    private fun showCheckedState(isChecked: Boolean) {
        foregroundView?.alpha = if (isChecked) CHECKED_ALPHA else UNCHECKED_ALPHA
        itemName?.let { name ->
            name.paintFlags = if (isChecked && textStrikeNeeded) {
                name.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                name.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    override val foregroundView: View?
        get() = itemView.findViewById(R.id.product_view)

    override val isSwipeEnabled: Boolean
        get() = leaveBehind != null

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        showLeaveBehind(Gravity.START, backgroundColor, icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable) {
        showLeaveBehind(Gravity.END, backgroundColor, icon)
    }

    override fun reset() {
        leaveBehind?.visibility = View.GONE
    }

    private fun showLeaveBehind(gravity: Int, backgroundColor: Int, icon: Drawable?) {
        leaveBehind?.apply {
            visibility = View.VISIBLE
            this.gravity = gravity or Gravity.CENTER_VERTICAL
            setBackgroundColor(backgroundColor)
        }
        leaveBehindImage?.setImageDrawable(icon)
    }

    /**
     * Builds [CheckBoxViewHolder]s reporting checks to [itemCheckListener].
     */
    class Builder(
        userManagerComponent: TaltelinUserManagerComponent,
        configurationComponent: ConfigurationComponent,
        parent: ViewGroup,
        private val itemCheckListener: ItemCheckListener
    ) : EnrichedProductViewHolder.Builder<Builder>(userManagerComponent, configurationComponent, parent) {

        internal var textStrikeNeeded: Boolean = false
            private set

        /**
         * Strikes the name of checked items through.
         */
        fun withTextStrikeNeeded(textStrikeNeeded: Boolean): Builder {
            this.textStrikeNeeded = textStrikeNeeded
            return this
        }

        override fun getDefaultLayout(): Int = R.layout.checkbox_product_viewholder_row

        override fun create(): CheckBoxViewHolder = CheckBoxViewHolder(this, itemCheckListener)
    }

    private companion object {
        /** Checked rows are drawn at 45% opacity, as the in-store rows are. */
        const val CHECKED_ALPHA = 0.45f
        const val UNCHECKED_ALPHA = 1.0f
    }
}

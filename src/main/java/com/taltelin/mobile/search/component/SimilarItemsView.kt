package com.taltelin.mobile.search.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Under a free-text list entry: products like it, in a row that scrolls sideways, each with a
 * button that adds it to the cart, or raises its quantity when it is in the cart already.
 */
class SimilarItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val header = TextView(context)
    private val itemsRow = LinearLayout(context)

    init {
        orientation = VERTICAL
        val padding = dp(PADDING_DP)
        setPadding(padding, padding, padding, padding)
        header.setText(R.string.product_similar_items_header)
        addView(header)
        itemsRow.orientation = HORIZONTAL
        addView(HorizontalScrollView(context).apply { addView(itemsRow) })
    }

    /**
     * Shows [similarItems] with their cart quantities for [modalityType]; adding one reports its
     * position, the product and [ItemAction.CART_INCREMENT] to [onItemAction]. The view is hidden
     * when there are none.
     */
    fun bindSimilarItemsView(
        similarItems: List<CartProduct>,
        modalityType: ModalityType,
        onItemAction: (Int, CartProduct, ItemAction) -> Unit
    ) {
        itemsRow.removeAllViews()
        visibility = if (similarItems.isEmpty()) View.GONE else View.VISIBLE
        val itemWidth = dp(ITEM_WIDTH_DP)
        similarItems.forEachIndexed { position, product ->
            val quantity = product.getCartQuantity(modalityType)
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(dp(PADDING_DP), 0, dp(PADDING_DP), 0)
                addView(TextView(context).apply {
                    text = product.title
                    maxLines = TITLE_MAX_LINES
                })
                addView(Button(context).apply {
                    text = if (quantity > 0) {
                        context.getString(R.string.similar_items_in_cart, quantity)
                    } else {
                        context.getString(R.string.similar_items_add)
                    }
                    setOnClickListener { onItemAction(position, product, ItemAction.CART_INCREMENT) }
                })
            }
            itemsRow.addView(item, LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private companion object {
        const val PADDING_DP = 8
        const val ITEM_WIDTH_DP = 140
        const val TITLE_MAX_LINES = 2
    }
}

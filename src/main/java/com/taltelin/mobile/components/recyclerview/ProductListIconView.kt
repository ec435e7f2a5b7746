/*
 * Custom ConstraintLayout that inflates the list-icon layout and switches it between two states:
 * an add-to-list state with the plus button shown and the quantity badge hidden, and a quantity
 * state with the plus hidden and the badge showing the count. Each state also rewrites the
 * listIcon content description so accessibility matches what is drawn.
 */
package com.taltelin.mobile.components.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.extensions.forwardClicksTo

class ProductListIconView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.product_card_list_icon_view, this)
        // Clicks on both child buttons are routed through forwardClicksTo with this container as
        // the target.
        findViewById<ImageButton>(R.id.listIconPlus).forwardClicksTo(this)
        findViewById<ImageButton>(R.id.listIcon).forwardClicksTo(this)
        // Turning off both clipping flags lets children such as the badge draw past this layout's
        // padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    fun showAddToListIcon() {
        findViewById<ImageButton>(R.id.listIconPlus).visible()
        findViewById<TextView>(R.id.quantityBadge).invisible()

        findViewById<ImageButton>(R.id.listIcon).contentDescription =
            context.getString(R.string.ada_common_add_to_list)
    }

    fun showListQuantityIcon(quantity: Int) {
        findViewById<ImageButton>(R.id.listIconPlus).invisible()
        findViewById<TextView>(R.id.quantityBadge).apply {
            visible()
            text = quantity.toString()
        }

        // For quantity 3 the description reads "3 " followed by the in-list string.
        val pluralsStr = context.getString(R.string.ada_common_in_list)
        findViewById<ImageButton>(R.id.listIcon).contentDescription = "$quantity $pluralsStr"
    }
}

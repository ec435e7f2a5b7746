/*
 * Builds its view in code with no layout file: a vertical LinearLayout holding a header and then
 * one ModalityRow for each ModalityType constant, in the enum's declaration order. Each row takes
 * its icon and title from the type, and its subtitle text from the string resource that
 * descriptionRes picks.
 */
package com.taltelin.mobile.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.view.ModalityRow
import com.taltelin.mobile.modality.view.dp
import com.taltelin.mobile.modality.view.iconRes

/**
 * The signed-out home screen's "shop your way" section: the ways the app lets customers shop
 * (pickup, delivery, ship and in store), each with its icon and a line about it.
 */
class ShopYourWayFragment : AbstractFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val header = TextView(context).apply {
                setText(R.string.shop_your_way_header)
                TextViewCompat.setTextAppearance(this, android.R.style.TextAppearance_Material_Title)
                // The same context.dp(16) value pads the left, top and right of the header. The
                // bottom gets 0, so the first row follows the header directly.
                val padding = context.dp(HEADER_PADDING_DP)
                setPadding(padding, padding, padding, 0)
            }
            addView(header)
            // The rows come from values(), so a new ModalityType constant gets a row with no
            // change here. The exhaustive when in descriptionRes then stops the build until that
            // constant has a description.
            ModalityType.values().forEach { modalityType ->
                addView(
                    ModalityRow(context).apply {
                        icon.setImageResource(modalityType.iconRes())
                        setLine(title, modalityType.displayName)
                        setLine(subtitle, context.getString(descriptionRes(modalityType)))
                        // Rows here give text only to the title and subtitle lines; detail is
                        // passed null.
                        setLine(detail, null)
                    }
                )
            }
        }
    }

    /**
     * This is an expression when with no else branch, so the compiler requires one branch for
     * every ModalityType. The function therefore returns a string resource for every row that
     * onCreateView builds.
     */
    private fun descriptionRes(modalityType: ModalityType): Int = when (modalityType) {
        ModalityType.PICKUP -> R.string.shop_your_way_pickup
        ModalityType.DELIVERY -> R.string.shop_your_way_delivery
        ModalityType.SHIP -> R.string.shop_your_way_ship
        ModalityType.IN_STORE -> R.string.shop_your_way_in_store
    }

    private companion object {
        const val HEADER_PADDING_DP = 16
    }
}

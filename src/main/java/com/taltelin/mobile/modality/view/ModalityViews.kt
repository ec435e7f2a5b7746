package com.taltelin.mobile.modality.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType

/**
 * @return the icon of the modality type.
 */
@DrawableRes
internal fun ModalityType.iconRes(): Int = when (this) {
    ModalityType.PICKUP -> R.drawable.kds_icons_pickup
    ModalityType.DELIVERY -> R.drawable.kds_icons_delivery
    ModalityType.SHIP -> R.drawable.kds_icons_ship
    ModalityType.IN_STORE -> R.drawable.kds_icons_shop_in_store
}

/**
 * A row of the modality views: the icon of a modality type next to a title and up to two lines.
 */
internal class ModalityRow(context: Context) : LinearLayout(context) {

    val icon = ImageView(context)
    val title = TextView(context)
    val subtitle = TextView(context)
    val detail = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = context.dp(16)
        setPadding(padding, context.dp(12), padding, context.dp(12))

        val iconSize = context.dp(24)
        addView(icon, LayoutParams(iconSize, iconSize).apply { marginEnd = padding })

        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        TextViewCompat.setTextAppearance(title, android.R.style.TextAppearance_Material_Subhead)
        TextViewCompat.setTextAppearance(subtitle, android.R.style.TextAppearance_Material_Body1)
        TextViewCompat.setTextAppearance(detail, android.R.style.TextAppearance_Material_Caption)
        texts.addView(title)
        texts.addView(subtitle)
        texts.addView(detail)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Shows [text] in [view], or hides the view when there is nothing to show.
     */
    fun setLine(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }
}

internal fun Context.dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.taltelin.mobile.R

/**
 * The payment card chosen for a Scan, Bag, Go checkout: the card's image, its name, its masked
 * number, its expiry, and whether it is the customer's preferred card. Tapping it lets the
 * customer pick another card.
 */
class SbgCardSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val cardImage = ImageView(context)
    private val cardName = TextView(context)
    private val cardNumber = TextView(context)
    private val cardExpireDate = TextView(context)
    private val cardPreferred = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
        val imageSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, CARD_IMAGE_SIZE_DP, resources.displayMetrics
        ).toInt()
        addView(cardImage, LayoutParams(imageSize, imageSize).apply { marginEnd = imageSize / 2 })
        val details = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(cardName)
            addView(cardNumber)
            addView(cardExpireDate)
            addView(cardPreferred)
        }
        addView(details, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        cardPreferred.setText(R.string.wallet_card_information_preferred_card)
        cardPreferred.visibility = View.GONE
    }

    /**
     * The card's name (its holder's name for it, or its type).
     */
    fun setSbgCardId(name: String?) {
        cardName.text = name
    }

    /**
     * The card's masked number, as shown.
     */
    fun setSbgCardNumber(number: String?) {
        cardNumber.text = number
    }

    /**
     * The card's expiry, as shown ("Expires 01/30", or that it has expired).
     */
    fun setSbgCardExpireDate(expireDate: String?) {
        cardExpireDate.text = expireDate
    }

    /**
     * The image of the card's type.
     */
    fun setImageDrawable(@DrawableRes drawableRes: Int) {
        cardImage.setImageResource(drawableRes)
    }

    /**
     * Shows whether the card is the customer's preferred card.
     */
    fun setSbgCardPreferred(isPreferred: Boolean) {
        cardPreferred.visibility = if (isPreferred) View.VISIBLE else View.GONE
    }

    private companion object {
        const val CARD_IMAGE_SIZE_DP = 40f
    }
}

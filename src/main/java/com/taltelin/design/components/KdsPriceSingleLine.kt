/*
 * A ConstraintLayout inflates a price layout and shows a price in one of two styles. In the
 * superscript style the price is split into sign, integer, decimal and cent views inside
 * price_group. In the plain style it is whole strings in tv_price and tv_promotional_price. The
 * constructor reads XML attributes in a fixed order: style, cents mode, promotional visibility,
 * then about/each. The price models reach the split views only when promotionalPriceVisibility is
 * assigned. Text sizes live in mutable fields that reloadComponentSize changes, and configureSize
 * and configureSuperScriptPriceSize apply them.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.taltelin.design.R
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible

class KdsPriceSingleLine : ConstraintLayout {
    /**
     * Dimensions are resolved once to pixels, which is why every setTextSize call below uses
     * COMPLEX_UNIT_PX.
     */
    private val textSizeExtraSmall =
        resources.getDimension(R.dimen.kds_font_size_text_body_extra_small)
    private val textSizeSmall = resources.getDimension(R.dimen.kds_font_size_text_body_small)
    private val textSizeLarge = resources.getDimension(R.dimen.kds_font_size_text_heading_large)
    private val textSizeExtraLarge =
        resources.getDimension(R.dimen.kds_font_size_text_heading_extra_large)
    private val textSizeBodyLarge =
        resources.getDimension(R.dimen.kds_font_size_text_body_large)
    private val textSizeBodyMedium =
        resources.getDimension(R.dimen.kds_font_size_text_body_medium)
    private val marginTop =
        context.resources.getDimensionPixelSize(R.dimen.kds_size_2)
    private val size4 =
        context.resources.getDimensionPixelSize(R.dimen.kds_size_4)
    private val size8 =
        context.resources.getDimensionPixelSize(R.dimen.kds_size_8)
    private val size1 =
        context.resources.getDimensionPixelSize(R.dimen.kds_size_1)
    private var standardPriceModel: KdsPriceModel? = null
    private var promotionalPriceModel: KdsPriceModel? = null
    /**
     * These four sizes start at the values the non-compact branch of setComponentSize assigns, and
     * configureSize and configureSuperScriptPriceSize read them.
     */
    private var priceSize = textSizeSmall
    private var priceIntSize = textSizeExtraLarge
    private var priceSuperScriptSize = textSizeBodyLarge
    private var standardPriceSize = textSizeBodyLarge
    private val priceDollarSign = resources.getText(R.string.kds_price_sign)
    private val priceCentSign = resources.getText(R.string.kds_price_sign_cent)
    private var eachText = resources.getString(R.string.kds_each)
    private var eaText = resources.getString(R.string.kds_ea)
    /**
     * Has no initializer, so it must be assigned in the constructor body before any call to
     * reloadComponentSize.
     */
    private var componentSize: ComponentSize

    var aboutEachVisibility = false
        set(value) {
            field = value
            if (value) {
                findViewById<TextView>(R.id.tv_price_about).visible()
                findViewById<TextView>(R.id.tv_price_each).visible()
            } else {
                findViewById<TextView>(R.id.tv_price_about).gone()
                findViewById<TextView>(R.id.tv_price_each).gone()
            }
        }
    var promotionalPriceVisibility = false
        set(value) {
            field = value
            if (value) {
                displayPromotionalPrice()
                val tvPrice = findViewById<TextView>(R.id.tv_price)
                // The standard price turns into a struck-through "was" price, and it is hidden
                // only when shouldHideStandardPrice holds.
                tvPrice.visibility =
                    if (shouldHideStandardPrice()) View.GONE else View.VISIBLE
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPrice.typeface = Typeface.DEFAULT
                // tv_promotional_price is a plain-style view, so it stays gone in superscript
                // style even while a promotion is shown.
                findViewById<TextView>(R.id.tv_promotional_price).visibility =
                    if (isSuperScriptStyle) View.GONE else View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_promotional_price).gone()
                val tvPrice = findViewById<TextView>(R.id.tv_price)
                tvPrice.visibility =
                    if (isSuperScriptStyle) View.GONE else View.VISIBLE
                displayStandardPrice()
                // Setting 0 drops every paint flag on tv_price, which removes the strike-through
                // added in the promotional branch.
                tvPrice.paintFlags = 0
                tvPrice.typeface = Typeface.create(SANS_SERIF_MED, Typeface.NORMAL)
            }
        }
    var standardPrice: String? = null
        set(value) {
            // Only the text changes here; visibility that depends on promotionalPrice through
            // shouldHideStandardPrice is recomputed only by the style, promotionalPriceVisibility
            // or promotionalPriceOnly setters.
            field = value
            findViewById<TextView>(R.id.tv_price).text = value
        }
    var promotionalPrice: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_promotional_price).text = value
        }
    private var shouldShowYellowTagBackground = false
    /**
     * Read only when a display method runs, so changing it takes effect on the next
     * promotionalPriceVisibility assignment.
     */
    var centsMode = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attaching to this layout must happen before any findViewById call, since every setter
        // below looks views up in the inflated tree.
        LayoutInflater.from(context).inflate(R.layout.kds_price_single_line, this, true)

        componentSize = ComponentSize.STANDARD
        // Only the flag is set here; the background drawables are attached only by
        // setShouldShowYellowTagBackground.
        shouldShowYellowTagBackground = true

        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.KdsPriceSingleLine, 0, 0)
        // The property starts false, so the default true runs configureStyle through the setter. A
        // false attribute leaves the setter doing nothing, so the explicit call on the next line
        // is what styles that case.
        isSuperScriptStyle =
            styledAttributes.getBoolean(R.styleable.KdsPriceSingleLine_isSuperScriptStyle, true)
        configureStyle(isSuperScriptStyle)

        centsMode = styledAttributes.getBoolean(R.styleable.KdsPriceSingleLine_centsMode, false)

        // Even the default false goes through the setter, which here runs displayStandardPrice
        // while both models are still null.
        promotionalPriceVisibility =
            styledAttributes.getBoolean(
                R.styleable.KdsPriceSingleLine_promotionalPriceVisibility,
                false
            )

        aboutEachVisibility =
            styledAttributes.getBoolean(R.styleable.KdsPriceSingleLine_aboutEachVisibility, false)
        // Recycled only after the last attribute read; reading after this point is not allowed by
        // TypedArray.
        styledAttributes.recycle()
    }

    private fun displayStandardPrice() {
        findViewById<View>(R.id.promotional_price_background).invisible()
        // Cents mode applies only to prices under one unit, for example priceInt "0", priceDecimal
        // "99" and centsMode true, which shows "99" with the cent sign. A priceInt of "1" keeps
        // the dollar layout.
        if (standardPriceModel?.priceInt == "0" && centsMode) {
            displayCentMode(standardPriceModel)
        } else {
            findViewById<TextView>(R.id.tv_price_sign).text = priceDollarSign
            findViewById<TextView>(R.id.tv_price_int).text = standardPriceModel?.priceInt
            findViewById<TextView>(R.id.tv_price_decimal).text =
                standardPriceModel?.priceDecimal
            // Clears the cent sign left behind when a cents-mode price was shown earlier.
            findViewById<TextView>(R.id.tv_price_sign_cent).text = ""
        }
    }

    private fun displayPromotionalPrice() {
        // The background view is visible only while the promotional price fills the split views;
        // displayStandardPrice makes it invisible again.
        findViewById<View>(R.id.promotional_price_background).visible()
        if (promotionalPriceModel?.priceInt == "0" && centsMode) {
            displayCentMode(promotionalPriceModel)
        } else {
            findViewById<TextView>(R.id.tv_price_sign).text = priceDollarSign
            findViewById<TextView>(R.id.tv_price_int).text = promotionalPriceModel?.priceInt
            findViewById<TextView>(R.id.tv_price_decimal).text =
                promotionalPriceModel?.priceDecimal
            findViewById<TextView>(R.id.tv_price_sign_cent).text = ""
        }
    }

    /**
     * Cents mode empties the sign and decimal views, so only the integer view and the cent sign
     * carry text.
     */
    private fun displayCentMode(price: KdsPriceModel?) {
        findViewById<TextView>(R.id.tv_price_sign_cent).text = priceCentSign
        // The decimal part is shown as the whole amount, without a leading zero
        price?.priceDecimal?.let {
            findViewById<TextView>(R.id.tv_price_int).text =
                if (it[0] == '0') it.substring(1) else it
        }
        findViewById<TextView>(R.id.tv_price_decimal).text = ""
        findViewById<TextView>(R.id.tv_price_sign).text = ""
    }

    /**
     * Switches labels, weights and which views are visible for the chosen style, then resizes
     * them. It relies only on the parameter, because the isSuperScriptStyle setter assigns its
     * field after this call.
     */
    private fun configureStyle(isSuperScriptStyle: Boolean) {
        if (isSuperScriptStyle) {
            findViewById<TextView>(R.id.tv_price_each).text = eaText
            findViewById<TextView>(R.id.tv_price_each).typeface =
                Typeface.DEFAULT_BOLD
            findViewById<TextView>(R.id.tv_price_about).typeface =
                Typeface.DEFAULT_BOLD
            findViewById<TextView>(R.id.tv_promotional_price).gone()
            // Showing price_group shows all split price views at once, and the plain branch hides
            // them the same way.
            findViewById<Group>(R.id.price_group).visible()
        } else {
            findViewById<TextView>(R.id.tv_price_each).text = eachText
            findViewById<TextView>(R.id.tv_price_each).typeface = Typeface.DEFAULT
            findViewById<TextView>(R.id.tv_price_about).typeface =
                Typeface.DEFAULT
            findViewById<TextView>(R.id.tv_promotional_price).visibility =
                if (promotionalPriceVisibility) View.VISIBLE else View.GONE
            // Uses the same hiding rule as the promotionalPriceVisibility and promotionalPriceOnly
            // setters.
            findViewById<TextView>(R.id.tv_price).visibility =
                if (shouldHideStandardPrice()) View.GONE else View.VISIBLE
            findViewById<Group>(R.id.price_group).gone()
        }
        configureSize(isSuperScriptStyle)
    }

    /**
     * Superscript style always shrinks the small labels to extra-small. Plain style uses priceSize
     * and standardPriceSize, which depend on the component size last applied.
     */
    private fun configureSize(isSuperScriptStyle: Boolean) {
        if (isSuperScriptStyle) {
            findViewById<TextView>(R.id.tv_price)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeExtraSmall)
            findViewById<TextView>(R.id.tv_price_each)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeExtraSmall)
            findViewById<TextView>(R.id.tv_price_about)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeExtraSmall)
        } else {
            findViewById<TextView>(R.id.tv_price)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, standardPriceSize)
            findViewById<TextView>(R.id.tv_price_each)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSize)
            findViewById<TextView>(R.id.tv_price_about)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSize)
        }
    }

    var promotionalPriceOnly: Boolean = false
        set(value) {
            field = value
            if (promotionalPriceVisibility) {
                findViewById<TextView>(R.id.tv_price).visibility =
                    if (shouldHideStandardPrice()) View.GONE else View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_price).visibility =
                    if (isSuperScriptStyle) View.GONE else View.VISIBLE
            }

            this.requestLayout()
            this.invalidate()
        }

    var isSuperScriptStyle: Boolean = false
        set(value) {
            // Restyling runs only on a real change, which keeps repeated assignments from redoing
            // all the view lookups.
            if (value != field) {
                configureStyle(value)
            }
            field = value
        }

    /**
     * COMPACT selects the smaller sizes, and every other value gets the standard ones. Only the
     * split price views are resized here, so callers must follow with configureSize, as
     * reloadComponentSize does.
     */
    private fun setComponentSize(size: ComponentSize) {
        componentSize = size

        if (size == ComponentSize.COMPACT) {
            findViewById<TextView>(R.id.tv_promotional_price)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBodyMedium)
            priceIntSize = textSizeLarge
            priceSize = textSizeExtraSmall
            priceSuperScriptSize = textSizeSmall
            standardPriceSize = textSizeBodyMedium
            configureSuperScriptPriceSize()
            findViewById<TextView>(R.id.tv_price_sign).setPadding(
                size1,
                findViewById<TextView>(R.id.tv_price_sign).paddingTop,
                findViewById<TextView>(R.id.tv_price_sign).paddingEnd,
                findViewById<TextView>(R.id.tv_price_sign).paddingBottom
            )
            // The cent sign copies tv_price_decimal's padding except on the right, which is size1
            // in compact mode and size4 otherwise.
            findViewById<TextView>(R.id.tv_price_sign_cent).setPadding(
                findViewById<TextView>(R.id.tv_price_decimal).paddingStart,
                findViewById<TextView>(R.id.tv_price_decimal).paddingTop,
                size1,
                findViewById<TextView>(R.id.tv_price_decimal).paddingBottom
            )
            findViewById<TextView>(R.id.tv_price_int).setPadding(
                findViewById<TextView>(R.id.tv_price_int).paddingStart,
                marginTop,
                findViewById<TextView>(R.id.tv_price_int).paddingRight,
                findViewById<TextView>(R.id.tv_price_int).paddingBottom
            )
            findViewById<TextView>(R.id.tv_promotional_price).setPadding(
                size4,
                marginTop,
                size4,
                marginTop
            )
        } else {
            findViewById<TextView>(R.id.tv_promotional_price)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeBodyLarge)
            priceIntSize = textSizeExtraLarge
            priceSuperScriptSize = textSizeLarge
            priceSize = textSizeSmall
            standardPriceSize = textSizeBodyLarge
            configureSuperScriptPriceSize()
            findViewById<TextView>(R.id.tv_price_sign).setPadding(
                size4,
                findViewById<TextView>(R.id.tv_price_sign).paddingTop,
                findViewById<TextView>(R.id.tv_price_sign).paddingEnd,
                findViewById<TextView>(R.id.tv_price_sign).paddingBottom
            )
            findViewById<TextView>(R.id.tv_price_sign_cent).setPadding(
                findViewById<TextView>(R.id.tv_price_decimal).paddingStart,
                findViewById<TextView>(R.id.tv_price_decimal).paddingTop,
                size4,
                findViewById<TextView>(R.id.tv_price_decimal).paddingBottom
            )
            findViewById<TextView>(R.id.tv_promotional_price).setPadding(
                size8,
                size4,
                size8,
                size4
            )
        }
    }

    fun getShouldShowYellowTagBackground(): Boolean = shouldShowYellowTagBackground

    /**
     * mutate() gives each view its own drawable state, so changes to one background do not reach
     * other users of the same resource.
     */
    fun setShouldShowYellowTagBackground(value: Boolean) {
        shouldShowYellowTagBackground = value
        if (shouldShowYellowTagBackground) {
            findViewById<TextView>(R.id.tv_promotional_price).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.kds_promotional_price_background,
                    context.theme
                )?.mutate()
            findViewById<View>(R.id.promotional_price_background).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.kds_promotional_price_background,
                    context.theme
                )?.mutate()
        } else {
            findViewById<TextView>(R.id.tv_promotional_price).background = null
            findViewById<View>(R.id.promotional_price_background).background = null
        }
    }

    fun reloadComponentSize(size: ComponentSize) {
        // componentSize starts as STANDARD, so calling this with STANDARD first is a no-op and the
        // layout's own sizes stay in place for the split views.
        if (size != componentSize) {
            setComponentSize(size)
            configureSize(isSuperScriptStyle)
        }
    }

    /**
     * Applies the size fields to the split price views, including tv_price_sign_ref, which this
     * class never gives text.
     */
    private fun configureSuperScriptPriceSize() {
        findViewById<TextView>(R.id.tv_price_int)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceIntSize)
        findViewById<TextView>(R.id.tv_price_decimal)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSuperScriptSize)
        findViewById<TextView>(R.id.tv_price_sign)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSuperScriptSize)
        findViewById<TextView>(R.id.tv_price_sign_ref)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSuperScriptSize)
        findViewById<TextView>(R.id.tv_price_sign_cent)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSuperScriptSize)
    }

    /**
     * Only stores the models; no view changes until promotionalPriceVisibility is next assigned,
     * and the tv_price and tv_promotional_price strings are left unchanged.
     */
    fun setPrice(standardPrice: KdsPriceModel, promoPrice: KdsPriceModel? = null) {
        this.standardPriceModel = standardPrice
        this.promotionalPriceModel = promoPrice
    }

    /**
     * Besides storing the model, the property setter puts displayPrice into tv_price at once.
     */
    fun setStandardPrice(price: KdsPriceModel) {
        standardPriceModel = price
        standardPrice = price.displayPrice
    }

    fun setPromotionalPrice(price: KdsPriceModel) {
        promotionalPriceModel = price
        promotionalPrice = price.displayPrice
    }

    /**
     * Both conditions are needed: with promotionalPriceOnly true but promotionalPrice null, the
     * standard price stays visible because there is no promotional text to replace it.
     */
    private fun shouldHideStandardPrice(): Boolean {
        return promotionalPriceOnly && promotionalPrice != null
    }

    /**
     * Covers the eight text-bearing views but not tv_price_sign_ref.
     */
    fun setTextColor(colorStateList: ColorStateList) {
        findViewById<TextView>(R.id.tv_price_about).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_promotional_price).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_price_sign).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_price_int).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_price_decimal).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_price_sign_cent).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_price).setTextColor(colorStateList)
        findViewById<TextView>(R.id.tv_price_each).setTextColor(colorStateList)
    }

    companion object {
        const val EMPTY_PRICE = ""
        /**
         * Font family name passed to Typeface.create when tv_price returns to the non-promotional
         * look.
         */
        const val SANS_SERIF_MED = "sans-serif-medium"
    }
}

/*
 * Shows a regular and a promotional price through a child KdsPriceSingleLine, plus an optional
 * per-unit line in its own TextView, and keeps a TalkBack content description in step with them.
 * Each public property stores its value and pushes it straight into the child views, so the layout
 * must already be inflated when any setter runs. Price, per-unit and visibility setters feed the
 * private description fields or call updateContentDesc, which picks one of four string formats
 * from the promotional and about-each flags. String prices turn the superscript style off, while
 * setPrice with numbers turns it on. XML attributes are applied in init, after inflation, through
 * the same setters.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setContentDescription

class KdsPrice @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val SANS_SERIF_MED = "sans-serif-medium"
        /**
         * Shared by every instance and read only in init, so changing it affects only views
         * created afterwards; the instance method changes an existing view.
         */
        var shouldShowYellowTagBackground = true
        private const val EMPTY_PRICE = ""
    }

    /**
     * When no string has been assigned, the getter reads back whatever standard price the child
     * line holds, for example one set through setPrice.
     */
    var standardPrice : String? = null
        set(value) {
            field = value
            // A null string is sent to the model as an empty price, and text-form prices always
            // switch the superscript style off, unlike setPrice.
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).setStandardPrice(KdsPriceModel.setPrice(value ?: EMPTY_PRICE))
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).isSuperScriptStyle = false
            // Set the desc, this desc will be set to content description
            standardPriceDesc = value
        }
        get() = field ?: findViewById<KdsPriceSingleLine>(R.id.price_single_line).standardPrice


    var promotionalPrice : String? = null
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).setPromotionalPrice(KdsPriceModel.setPrice(value ?: EMPTY_PRICE))
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).isSuperScriptStyle = false
            // Set the desc, this desc will be set to content description
            promotionalPriceDesc = value
        }
        get() = field ?: findViewById<KdsPriceSingleLine>(R.id.price_single_line).promotionalPrice

    /**
     * Raw text for the content description; assigning either of these two fields rebuilds it at
     * once.
     */
    private var standardPriceDesc : String? = null
        set(value) {
            field = value
            updateContentDesc()
        }
    private var promotionalPriceDesc : String? = null
        set(value) {
            field = value
            updateContentDesc()
        }

    var pricePerUnit: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_price_per_unit).text = field
            updateContentDesc()
        }

    var promotionalPriceOnly = false
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).promotionalPriceOnly = field
            // Affects layout only, so it relayouts and redraws without touching the content
            // description.
            requestLayout()
            invalidate()
        }

    var promotionalPriceVisibility = false
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).promotionalPriceVisibility = field
            updateContentDesc()
        }

    var centsMode = false
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).centsMode = field
        }

    var aboutEachVisibility = false
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).aboutEachVisibility = field
            updateContentDesc()
        }

    var isSuperScriptStyle = false
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).isSuperScriptStyle = field
        }

    var pricePerUnitVisibility = false
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_price_per_unit).visibility = if (field) VISIBLE else GONE
            updateContentDesc()
        }

    fun shouldShowYellowTagBackground(show:Boolean) {
        findViewById<KdsPriceSingleLine>(R.id.price_single_line).setShouldShowYellowTagBackground(show)
    }

    /**
     * Null arguments leave that side unchanged; only when at least one price is given are
     * superscript style turned on and the stored promotionalPriceVisibility re-sent to the child.
     * For example setPrice(promotionalPrice = 1.5) updates only the promotional price and its
     * description.
     */
    fun setPrice(regularPrice: Double? = null, promotionalPrice: Double? = null) {

        if(regularPrice != null) {
            val regularPriceValue = KdsPriceModel.setPrice(regularPrice)
            // Set the desc, this desc will be set to content description
            standardPriceDesc = regularPriceValue.displayPrice

            findViewById<KdsPriceSingleLine>(R.id.price_single_line).setStandardPrice(regularPriceValue)
        }

        if(promotionalPrice != null) {
            val promotionalPriceValue= KdsPriceModel.setPrice(promotionalPrice)
            // Set the desc, this desc will be set to content description
            promotionalPriceDesc = promotionalPriceValue.displayPrice
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).setPromotionalPrice(promotionalPriceValue)
        }

        if (regularPrice != null || promotionalPrice != null) {
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).isSuperScriptStyle = true
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).promotionalPriceVisibility = promotionalPriceVisibility
        }
    }

    private fun convertDoubleToPrice(d: Double): String {
        return context.getString(R.string.price_format, d)
    }

    private fun updateContentDesc() {
        // Build the ContentDescription string here.
        // order of talkback - Promotional Price, Standard Price (if has), and Per Unit Price if has
        // Note - first param is the ref format string.
        var pricePerUnitDesc = if (pricePerUnitVisibility) pricePerUnit ?: "" else ""
        // Four cases: promotional formats take the promotional, standard and per-unit
        // descriptions, while regular formats take only standard and per-unit. For example,
        // promotionalPriceVisibility true with aboutEachVisibility false picks promotion_price_ada
        // with (promotional, standard, per-unit); both false picks regular_price_ada with
        // (standard, per-unit). Null descriptions become empty strings.
        if(aboutEachVisibility && promotionalPriceVisibility)
            setContentDescription(R.string.promotion_price_with_about_each_price_ada, promotionalPriceDesc ?: "", standardPriceDesc ?: "", pricePerUnitDesc)
        else if(!aboutEachVisibility && promotionalPriceVisibility)
            setContentDescription(R.string.promotion_price_ada, promotionalPriceDesc ?: "", standardPriceDesc ?: "", pricePerUnitDesc)
        else if(aboutEachVisibility && !promotionalPriceVisibility)
            setContentDescription(R.string.regular_price_with_about_each_price_ada, standardPriceDesc ?: "", pricePerUnitDesc)
        else
            setContentDescription(R.string.regular_price_ada, standardPriceDesc ?: "", pricePerUnitDesc)

    }

    /**
     * The initializer sets only the field; the children receive a color when init assigns
     * textColor at its end.
     */
    var textColor: ColorStateList =
        ColorStateList.valueOf(context.resolveColorAttribute(R.attr.inkDefault))
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).setTextColor(field)
            findViewById<TextView>(R.id.tv_price_per_unit).setTextColor(field)
        }

    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            findViewById<KdsPriceSingleLine>(R.id.price_single_line).reloadComponentSize(field)
            // The per-unit text gets the extra-small body size whichever component size is chosen.
            findViewById<TextView>(R.id.tv_price_per_unit).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.kds_font_size_text_body_extra_small)
            )
        }

    var shouldPricePerUnitCentered: Boolean = false
        set(value) {
            field = value

            val pricePerUnitTextView = findViewById<TextView>(R.id.tv_price_per_unit)
            val params: ViewGroup.LayoutParams = pricePerUnitTextView.layoutParams
            // Only width and height are carried into the new params; gravity is then set for the
            // LinearLayout parent.
            val layoutParams = LinearLayout.LayoutParams(params.width, params.height)

            layoutParams.gravity = if (value) Gravity.CENTER_HORIZONTAL else Gravity.START

            pricePerUnitTextView.layoutParams = layoutParams

            requestLayout()
            invalidate()
        }

    init {

        // Must precede every setter call in this block, since each setter looks up child views.
        LayoutInflater.from(context).inflate(R.layout.kds_price, this, true)

        //Applies the shared "Yellow Tag Background" setting
        shouldShowYellowTagBackground(shouldShowYellowTagBackground)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.KdsPrice, 0, 0)
        val componentSizeSelected = a.getInt(R.styleable.KdsPrice_componentSize, 0)
        // Zero keeps STANDARD without running the setter; any other value switches to COMPACT and
        // reloads the child's size.
        if (componentSizeSelected != 0) {
            componentSize = ComponentSize.COMPACT
        }

        // Blank or missing strings are skipped, so the property stays null and its getter falls
        // back to the child.
        a.getString(R.styleable.KdsPrice_standardPrice)?.let {
            if (it.isNotBlank()) {
                standardPrice = a.getString(R.styleable.KdsPrice_standardPrice)
            }
        }

        a.getString(R.styleable.KdsPrice_promotionalPrice)?.let {
            if (it.isNotBlank()) {
                promotionalPrice = a.getString(R.styleable.KdsPrice_promotionalPrice)
            }
        }

        a.getString(R.styleable.KdsPrice_pricePerUnit)?.let {
            if (it.isNotBlank()) {
                pricePerUnit = a.getString(R.styleable.KdsPrice_pricePerUnit)
            }
        }

        // Boolean attributes are assigned unconditionally, each running its setter; with all
        // defaults false, updateContentDesc builds the regular-price description.
        promotionalPriceVisibility = a.getBoolean(R.styleable.KdsPrice_promotionalPriceVisibility, false)
        aboutEachVisibility = a.getBoolean(R.styleable.KdsPrice_aboutEachVisibility, false)
        pricePerUnitVisibility = a.getBoolean(R.styleable.KdsPrice_pricePerUnitVisibility, false)
        promotionalPriceOnly = a.getBoolean(R.styleable.KdsPrice_promotionalPriceOnly, false)
        shouldPricePerUnitCentered =
            a.getBoolean(R.styleable.KdsPrice_shouldPricePerUnitCentered, false)
        centsMode = a.getBoolean(R.styleable.KdsPrice_centsMode, false)

        // Falls back to the theme's inkDefault when android:textColor is absent.
        textColor = a.getColorStateList(
            R.styleable.KdsPrice_android_textColor ) ?: ColorStateList.valueOf(
                            context.resolveColorAttribute(
                                R.attr.inkDefault
                            )
                        )
        // Recycled only after every attribute has been read.
        a.recycle()
    }

    // Function form of the standardPrice getter, for callers that read it through a call. Its JVM
    // name differs from the property getter's, which Java callers keep using.
    @JvmName("standardPriceText")
    fun getStandardPrice(): String? = standardPrice
}

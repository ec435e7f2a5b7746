package com.taltelin.mobile.components.product_price

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsPrice

/**
 * A product's price as the design system's [KdsPrice] shows it, filled from a
 * [ProductPriceViewModel].
 */
class ProductPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val kdsPrice = KdsPrice(context)

    init {
        addView(kdsPrice, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the prices of [viewModel]; null leaves the view as it is.
     */
    fun bindPrice(viewModel: ProductPriceViewModel?) {
        if (viewModel == null) return
        kdsPrice.componentSize = if (viewModel.isCompact) ComponentSize.COMPACT else ComponentSize.STANDARD
        kdsPrice.shouldShowYellowTagBackground(!viewModel.isFromCartFlow)
        kdsPrice.standardPrice = viewModel.regularPrice
        val showPromo = viewModel.hasPromoPrice
        if (showPromo) {
            kdsPrice.promotionalPrice = viewModel.promoPrice
        }
        kdsPrice.promotionalPriceOnly = showPromo && viewModel.displayPromoPriceOnly
        kdsPrice.promotionalPriceVisibility = showPromo
        kdsPrice.aboutEachVisibility = viewModel.isSoldByWeight
        kdsPrice.pricePerUnit = viewModel.pricePerUnit
        kdsPrice.pricePerUnitVisibility = viewModel.pricePerUnit != null
    }

    /**
     * What a screen reader says for the price, as the price view builds it.
     */
    fun getAccessibilityDescription(): String = kdsPrice.contentDescription?.toString().orEmpty()
}

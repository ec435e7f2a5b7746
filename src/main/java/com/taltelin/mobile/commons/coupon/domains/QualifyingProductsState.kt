package com.taltelin.mobile.commons.coupon.domains

import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CartProduct

/**
 * Where a coupon's list of qualifying products stands: closed, loading, shown or failed. Each
 * state gives the text of the coupon's "shop all items" button and, once loaded, the products.
 */
sealed class QualifyingProductsState {

    /** The products, once loaded; null while they are not. */
    abstract val qualifyingProducts: List<CartProduct>?

    /** Text of the button that opens or closes the list. */
    @get:StringRes
    abstract val buttonText: Int

    /** Shown instead of the list when it is empty; null when there is nothing to say. */
    @get:StringRes
    abstract val emptyText: Int?

    /**
     * The list is not shown.
     */
    sealed class Closed : QualifyingProductsState() {
        override val qualifyingProducts: List<CartProduct>? get() = null
        override val buttonText: Int get() = R.string.shop_all

        /** Not looked up yet. */
        object NotLoaded : Closed() {
            override val emptyText: Int? get() = null
        }

        /** The coupon names no products, so there is nothing to look up. */
        data class NoUpcs(@StringRes override val emptyText: Int) : Closed() {
            override val qualifyingProducts: List<CartProduct> get() = emptyList()
        }
    }

    /** The products are being looked up. */
    object Loading : QualifyingProductsState() {
        override val qualifyingProducts: List<CartProduct>? get() = null
        override val buttonText: Int get() = R.string.shop_all
        override val emptyText: Int? get() = null
    }

    /** The list is shown; [emptyText] explains an empty one. */
    data class Expanded(
        override val qualifyingProducts: List<CartProduct>,
        @StringRes override val emptyText: Int?
    ) : QualifyingProductsState() {
        override val buttonText: Int get() = R.string.show_less
    }

    /** The lookup failed with [message]; the button offers to try again. */
    data class Error(val message: String) : QualifyingProductsState() {
        override val qualifyingProducts: List<CartProduct>? get() = null
        override val buttonText: Int get() = R.string.try_again
        override val emptyText: Int? get() = null
    }
}

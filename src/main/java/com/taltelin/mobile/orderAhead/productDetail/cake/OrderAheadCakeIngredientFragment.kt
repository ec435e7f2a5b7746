/*
 * Shows a product's variants as a single-choice list and reports the chosen one through listener.
 * It reports once when the view is created, for the preselected variant, and again on each tap.
 * The cart product comes in the arguments; without it, the view stays as inflated with no rows.
 */
package com.taltelin.mobile.orderAhead.productDetail.cake

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.ProductVariant
import com.taltelin.mobile.orderAhead.productDetail.ChoiceAdapter
import com.taltelin.mobile.ui.BaseFragment

/**
 * The variants of a product that comes in several (a cake's sizes or flavors), one of which is
 * chosen: the cart product's, else the product's default one.
 */
class OrderAheadCakeIngredientFragment : BaseFragment(R.layout.fragment_oh_choices, false) {

    /**
     * Held by this instance only (not saved with the arguments).
     */
    var listener: OrderAheadCakeIngredientListener? = null

    private val adapter = ChoiceAdapter<ProductVariant>(
        name = { it.name },
        multiSelect = false,
        onChange = { checked -> checked.firstOrNull()?.let { listener?.onVariantSelected(it) } }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cartProduct = arguments?.getParcelable<CartProduct>(CART_PRODUCT_ARGUMENT) ?: return
        val variants = cartProduct.product.variants
        view.findViewById<TextView>(R.id.oh_choices_title).text =
            cartProduct.product.variantGroupName?.takeIf { it.isNotBlank() } ?: getString(R.string.order_ahead_variants_title)
        view.findViewById<RecyclerView>(R.id.oh_choices_items).adapter = adapter
        // An existing choice is matched by id; with no choice, the first default variant, if any,
        // is picked. If the stored id is no longer among the variants, the list is empty and
        // nothing is checked, with no fall back to the default.
        val selected = cartProduct.variant?.let { chosen -> variants.filter { it.id == chosen.id } }
            ?: variants.filter { it.isDefault }.take(1)
        adapter.setItems(variants, selected)
        // A product without variants hides the whole section.
        view.visibility = if (variants.isEmpty()) View.GONE else View.VISIBLE
        // Reporting the preselection gives the activity's line a variant even if the customer
        // never taps.
        selected.firstOrNull()?.let { listener?.onVariantSelected(it) }
    }

    companion object {
        const val CART_PRODUCT_ARGUMENT = "cart_products"

        fun getInstance(bundle: Bundle): OrderAheadCakeIngredientFragment =
            OrderAheadCakeIngredientFragment().apply { arguments = bundle }
    }
}

/*
 * Loads the product's ingredients through its own OrderAheadOptionsViewModel and shows them as a
 * multi-choice list, hidden until a non-empty list arrives. Each time the list arrives, it checks
 * either the cart product's ingredients, matched by name, or the defaults, and reports those names
 * to listener. Each tap then reports the new set.
 */
package com.taltelin.mobile.orderAhead.productDetail.ingredient

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.productDetail.ChoiceAdapter
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadOptionsViewModel
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The ingredients of a product, any number of which can be chosen; hidden when the product has
 * none to choose. Starts with the cart product's ingredients, or the product's default ones.
 */
class OrderAheadIngredientFragment : BaseFragment(R.layout.fragment_oh_choices) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to this fragment, so the loaded list outlives view recreation but
     * is not shared with the weight picker.
     */
    private val viewModel: OrderAheadOptionsViewModel by viewModels { viewModelFactory }

    /**
     * Held by this instance only (not saved with the arguments).
     */
    var listener: OrderAheadIngredientListener? = null

    private val adapter = ChoiceAdapter<IngredientModel>(
        name = { it.name },
        multiSelect = true,
        onChange = { checked -> listener?.onIngredientsChanged(checked.map { it.name }) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cartProduct = arguments?.getParcelable<CartProduct>(CART_PRODUCT_ARGUMENT) ?: return
        // Kept hidden until the observer sees a non-empty list, so no empty section shows while
        // loading or after a failure.
        view.visibility = View.GONE
        view.findViewById<TextView>(R.id.oh_choices_title).text = getString(R.string.order_ahead_ingredients_title)
        view.findViewById<RecyclerView>(R.id.oh_choices_items).adapter = adapter
        viewModel.ingredients.observe(viewLifecycleOwner) { ingredients ->
            val selected = if (cartProduct.ingredients.isNotEmpty()) {
                ingredients.filter { it.name in cartProduct.ingredients }
            } else {
                ingredients.filter { it.isDefault }
            }
            adapter.setItems(ingredients, selected)
            view.visibility = if (ingredients.isEmpty()) View.GONE else View.VISIBLE
            // An empty list reports nothing, leaving the line's ingredients as they were.
            if (ingredients.isNotEmpty()) listener?.onIngredientsChanged(selected.map { it.name })
        }
        // Skipped when a list is already held; the observer added above then receives the held
        // list.
        if (viewModel.ingredients.value == null) viewModel.loadIngredients(cartProduct.product)
    }

    companion object {
        const val TAG = "order_ahead_ingredient_fragment"
        const val CART_PRODUCT_ARGUMENT = "cart_products"
    }
}

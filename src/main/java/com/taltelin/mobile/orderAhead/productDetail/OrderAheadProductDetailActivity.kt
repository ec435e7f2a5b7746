/*
 * Builds a cart line from a CartProduct extra (editing a saved line) or from a Product extra (a
 * new line with quantity 1 and no options), and hands it to the view model. It then shows the
 * product with its option pickers. The pickers report choices through the two listener interfaces
 * and lambdas, which write them into the view model's line; the quantity buttons do the same.
 * Pressing the add button copies the instructions in and saves the line. On success it returns
 * RESULT_OK with the position the caller passed.
 */
package com.taltelin.mobile.orderAhead.productDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.ProductVariant
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientListener
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * A product's details, where the customer picks the quantity and the product's options and adds it
 * to the cart (or changes a cart line). Finishes with RESULT_OK once the cart is saved.
 */
class OrderAheadProductDetailActivity : BaseActivity(R.layout.activity_oh_product_detail),
    OrderAheadIngredientListener, OrderAheadCakeIngredientListener {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderAheadProductDetailViewModel by viewModels { viewModelFactory }

    /**
     * The screen the details were opened from.
     */
    enum class NavigateFrom(val value: String) {
        HOME("home"),
        PRODUCT_LIST("product_list"),
        SEARCH("search"),
        FRESH_DEALS("fresh_deals"),
        CART("cart");
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cart line extra wins over a product extra. A new line has dbId 0, which later marks it
        // as an add rather than an update.
        val initial = intent.getParcelableExtra<CartProduct>(CART_PRODUCT_EXTRA)
            ?: intent.getParcelableExtra<Product>(PRODUCT_EXTRA)?.let { product ->
                CartProduct(
                    dbId = 0,
                    product = product,
                    quantity = 1,
                    variant = null,
                    weight = null,
                    thickness = null,
                    ingredients = emptyList(),
                    specialInstructions = null
                )
            }
        // With neither extra there is nothing to show, so the screen closes at once.
        if (initial == null) {
            finish()
            return
        }
        // After a configuration change the view model still holds its line, start ignores initial,
        // and the edited line is shown instead of the intent's.
        viewModel.start(initial)
        val line = viewModel.cartProduct ?: initial
        val product = line.product
        title = product.name
        findViewById<TextView>(R.id.oh_product_name).text = product.name
        findViewById<TextView>(R.id.oh_product_price).text = OrderAheadProductListFragment.productSubtitle(this, product)
        findViewById<TextView>(R.id.oh_product_description).text = product.description.orEmpty()
        findViewById<EditText>(R.id.oh_product_instructions).setText(line.specialInstructions.orEmpty())
        showQuantity(line.quantity)
        findViewById<Button>(R.id.oh_product_quantity_minus).setOnClickListener { changeQuantity(-1) }
        findViewById<Button>(R.id.oh_product_quantity_plus).setOnClickListener { changeQuantity(1) }
        findViewById<Button>(R.id.oh_product_add).apply {
            // A non-zero dbId means the line is already in the cart, so the button reads as an
            // update.
            setText(if (line.dbId != 0L) R.string.order_ahead_update_cart else R.string.order_ahead_add_to_cart)
            // Out-of-stock products can be viewed but not added.
            isEnabled = !product.isOutOfStock
            setOnClickListener { addToCart() }
        }
        showOptions(line)
    }

    private fun showOptions(line: CartProduct) {
        // Products with variants get the single-choice variant picker instead of the ingredient
        // list. The weight picker is requested for every product and stays hidden when the service
        // lists no weights.
        if (line.product.variants.isNotEmpty()) {
            navigatorManager.navigateToCakeIngredientFragment(supportFragmentManager, line, this)
        } else {
            navigatorManager.navigateToIngredientFragment(supportFragmentManager, line, this)
        }
        navigatorManager.navigateToWeightFragment(supportFragmentManager, line.weight) { weight ->
            viewModel.setWeight(weight)
            showThickness()
        }
        // Thickness is chosen for products sliced to a weight.
        if (line.weight != null) showThickness()
    }

    private fun showThickness() {
        // The checked thickness comes from the view model's current line, so an earlier choice
        // shows again when the picker is reopened.
        navigatorManager.navigateToThicknessFragment(supportFragmentManager, viewModel.cartProduct?.thickness) {
            viewModel.setThickness(it)
        }
    }

    private fun changeQuantity(delta: Int) {
        val line = viewModel.cartProduct ?: return
        // The quantity never drops below 1: at 1, a delta of -1 gives 0, which is coerced back to
        // 1.
        val quantity = (line.quantity + delta).coerceAtLeast(1)
        viewModel.setQuantity(quantity)
        showQuantity(quantity)
    }

    private fun showQuantity(quantity: Int) {
        findViewById<TextView>(R.id.oh_product_quantity).text = quantity.toString()
        // Minus is disabled at 1, so the lower bound shows on screen too.
        findViewById<Button>(R.id.oh_product_quantity_minus).isEnabled = quantity > 1
    }

    private fun addToCart() {
        // The instructions field is read only here, so typed text reaches the line just before
        // saving.
        viewModel.setSpecialInstructions(findViewById<EditText>(R.id.oh_product_instructions).text.toString())
        // A null LiveData means no line was started, and then nothing happens; the observer lives
        // as long as this activity.
        viewModel.addToCart()?.observe(this) { saved ->
            when (saved.status) {
                BaseModel.Status.SUCCESS -> {
                    // The position from the starting intent, or -1 when absent, is handed back
                    // with the result.
                    setResult(Activity.RESULT_OK, Intent().putExtra(POSITION_EXTRA, intent.getIntExtra(POSITION_EXTRA, -1)))
                    finish()
                }
                // ERROR is shown as the maximum-quantity message; any other status than SUCCESS or
                // ERROR is ignored.
                BaseModel.Status.ERROR -> Utils.showMessageAlert(
                    this,
                    message = getString(R.string.order_ahead_max_quantity_reached)
                )
                else -> Unit
            }
        }
    }

    /**
     * The names replace the line's whole ingredient list rather than merging with it.
     */
    override fun onIngredientsChanged(ingredients: List<String>) {
        viewModel.setIngredients(ingredients)
    }

    override fun onVariantSelected(variant: ProductVariant) {
        viewModel.setVariant(variant)
    }

    companion object {
        const val PRODUCT_EXTRA = "product"
        const val CART_PRODUCT_EXTRA = "cart_product"
        const val NAVIGATION_SCREEN_EXTRA = "navigation_screen"
        const val POSITION_EXTRA = "product_position"
    }
}

/*
 * Declares the navigation calls of the order-ahead flow. Fragment screens take a container id and
 * the fragment manager to show them in. The option pickers (cake variants, ingredients, weight,
 * thickness) take only the fragment manager and hand choices back through a listener or a lambda.
 * Product details and checkout take the activity that starts them. The product details activity
 * calls the picker methods from its onCreate, choosing the variant picker when the product has
 * variants and the ingredient picker otherwise.
 */
package com.taltelin.mobile.orderAhead.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientListener

/**
 * Moves between the order-ahead screens: fragments replace each other in the given container of
 * the given fragment manager; product details and order creation are activities.
 */
interface OrderAheadNavigatorManager {

    fun navigateToCartFragment(containerId: Int, frgManager: FragmentManager, cartDepartmentGroup: CartDepartmentGroup?)

    fun navigateToCheckoutFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroups: List<CartDepartmentGroup>?,
        isReorderChangeTime: Boolean
    )

    /**
     * Shows the fragment of the class named [fragmentClassName] (with no arguments).
     */
    fun navigateToFragment(containerId: Int, frgManager: FragmentManager, fragmentClassName: String, clearBackStackToHome: Boolean)

    fun navigateToFreshDealsFragment(containerId: Int, frgManager: FragmentManager, freshDeals: List<FreshDeal>, isAllFreshDeals: Boolean)

    fun navigateToHomeFragment(containerId: Int, frgManager: FragmentManager)

    /**
     * The product details activity passes itself as the listener; the variant fragment calls
     * onVariantSelected once for the preselected variant when its view is created, then again on
     * each tap.
     */
    fun navigateToCakeIngredientFragment(frgManager: FragmentManager, cartProduct: CartProduct, listener: OrderAheadCakeIngredientListener)

    /**
     * The product details activity passes itself; the ingredient fragment reports the checked
     * names once the list loads (if it is not empty), then after each tap.
     */
    fun navigateToIngredientFragment(frgManager: FragmentManager, cartProduct: CartProduct, listener: OrderAheadIngredientListener)

    fun navigateToOrderConfirmationFragment(containerId: Int, frgManager: FragmentManager, orders: List<Order>?)

    fun navigateToProductListFragment(containerId: Int, frgManager: FragmentManager, department: Department, isFromSearch: Boolean)

    fun navigateToSearchFragment(containerId: Int, frgManager: FragmentManager)

    fun navigateToStoreDetail(containerId: Int, frgManager: FragmentManager, store: OrderAheadStore)

    fun navigateToStoreListFilterFragment(containerId: Int, frgManager: FragmentManager, target: Fragment, storeFilter: StoreFilter)

    fun navigateToStoreListFragment(containerId: Int, frgManager: FragmentManager)

    /**
     * weight is the line's current choice, or null when none. The product details activity's
     * lambda stores the chosen weight and then opens the thickness picker.
     */
    fun navigateToWeightFragment(frgManager: FragmentManager, weight: Weight?, weightChange: (Weight) -> Unit)

    /**
     * Called by the product details activity after a weight is chosen, or at start when the line
     * already has one; thickness is null when nothing is chosen yet.
     */
    fun navigateToThicknessFragment(frgManager: FragmentManager, thickness: Thickness?, thicknessChange: (Thickness) -> Unit)

    /**
     * The details activity hands back, with RESULT_OK, whatever int its intent holds under
     * POSITION_EXTRA, or -1 if it holds none.
     */
    fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        product: Product,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom,
        position: Int
    )

    /**
     * For an existing cart line: the details activity reads a CartProduct extra before a Product
     * extra, and a line with a non-zero dbId is updated rather than added.
     */
    fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        cartProduct: CartProduct,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom
    )

    /**
     * Starts order creation for the given cart groups, or a reorder of [orders], or a new pickup
     * time for [cartDepartmentGroup].
     */
    fun navigateToCheckoutActivity(
        fragmentActivity: FragmentActivity,
        cartDepartmentGroups: List<CartDepartmentGroup>?,
        orders: List<Order>?,
        cartDepartmentGroup: CartDepartmentGroup?
    )
}

/*
 * Opens the order-ahead screens by building fragments or activity intents with their arguments and
 * handing them to a FragmentManager or to startActivityForResult. Callers pass in the container id
 * and the FragmentManager, so this class keeps no state of its own. Screens meant to be reached
 * with the back button are added to the back stack under their tag. Cart, checkout, confirmation
 * and the ingredient, weight and thickness editors only replace their container. The home entry,
 * named "order_ahead_home_fragment", is the point that the home and generic navigation methods pop
 * back to.
 */
package com.taltelin.mobile.orderAhead.navigation

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.OrderAheadCreateOrderActivity
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment
import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment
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
import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessFragment
import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.orderAhead.store.StoreListFilterFragment
import com.taltelin.mobile.orderAhead.store.StoreListFragment

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Default implementation of [OrderAheadNavigatorManager].
 */
class OrderAheadNavigatorManagerImpl @Inject constructor() : OrderAheadNavigatorManager {

    /**
     * Shows the cart in the given container without a back-stack entry, so pressing back does not
     * return to the fragment it replaced.
     */
    override fun navigateToCartFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroup: CartDepartmentGroup?
    ) {
        val fragment = OrderAheadCartFragment()
        // When no group is passed, arguments stay null rather than holding an empty bundle, so the
        // cart fragment must cope with having no arguments.
        fragment.arguments = cartDepartmentGroup?.let {
            bundleOf("cart_department" to it)
        }
        frgManager.beginTransaction().replace(
            containerId,
            fragment,
            "order_ahead_cart_fragment"
        ).commit()
    }

    override fun navigateToCheckoutFragment(
        containerId: Int,
        frgManager: FragmentManager,
        cartDepartmentGroups: List<CartDepartmentGroup>?,
        isReorderChangeTime: Boolean
    ) {
        val fragment = OrderAheadCheckoutFragment()
        val bundle = Bundle()
        bundle.putBoolean("reorder_change_timeslot", isReorderChangeTime)
        // The cast requires the caller to pass a non-null ArrayList; any other List implementation
        // fails at runtime here, unlike the fresh-deals method, which copies its list.
        bundle.putParcelableArrayList(
            "cart_department_group_list",
            cartDepartmentGroups as ArrayList<CartDepartmentGroup>
        )
        fragment.arguments = bundle
        frgManager.beginTransaction().replace(
            containerId,
            fragment,
            "order_ahead_checkout_fragment"
        ).commit()
    }

    /**
     * Opens any fragment by its fully qualified class name, using the name both to instantiate it
     * and as its back-stack entry name.
     */
    override fun navigateToFragment(
        containerId: Int,
        frgManager: FragmentManager,
        fragmentClassName: String,
        clearBackStackToHome: Boolean
    ) {
        // Flag 0 pops every entry above the home entry but keeps home itself, and it runs
        // synchronously. That way the stack is trimmed before the new transaction is queued by the
        // asynchronous commit below.
        if (clearBackStackToHome) {
            frgManager.popBackStackImmediate(
                "order_ahead_home_fragment",
                0
            )
        }
        // This replace overload lets the FragmentManager create the fragment from its class with
        // an empty argument bundle. A wrong class name throws ClassNotFoundException, and a
        // non-Fragment class fails when the transaction runs.
        frgManager.beginTransaction().replace(
            containerId,
            Class.forName(fragmentClassName) as Class<Fragment>,
            Bundle()
        ).addToBackStack(fragmentClassName).commit()
    }

    override fun navigateToFreshDealsFragment(
        containerId: Int,
        frgManager: FragmentManager,
        freshDeals: List<FreshDeal>,
        isAllFreshDeals: Boolean
    ) {
        val fragment = FreshDealsFragment()
        val bundle = Bundle()
        // The list is copied into a new ArrayList because putParcelableArrayList only accepts that
        // type, so any List implementation works here.
        bundle.putParcelableArrayList("fresh_deals", ArrayList(freshDeals))
        bundle.putBoolean("all_fresh_deals", isAllFreshDeals)
        fragment.arguments = bundle
        frgManager.beginTransaction().replace(
                containerId,
                fragment,
                "fresh_deals_fragment"
            )
            .addToBackStack("fresh_deals_fragment")
            .commit()
    }

    /**
     * Prefers returning to an existing home entry over stacking a second one.
     */
    override fun navigateToHomeFragment(containerId: Int, frgManager: FragmentManager) {
        val removed = frgManager.popBackStackImmediate(
            "order_ahead_home_fragment",
            0
        )
        // popBackStackImmediate returns true only if something was popped. It returns false when
        // no home entry exists and also when home is already the top entry. In both cases a new
        // home fragment replaces the container and is pushed under the same name.
        if (!removed) {
            val fragment = OrderAheadHomeFragment()
            frgManager.beginTransaction().replace(
                    containerId,
                    fragment,
                    "order_ahead_home_fragment"
                )
                .addToBackStack("order_ahead_home_fragment")
                .commit()
        }
    }

    /**
     * Puts the cake ingredient editor into the fixed ingredient container instead of a
     * caller-supplied one, keyed by the fragment's class name.
     */
    override fun navigateToCakeIngredientFragment(
        frgManager: FragmentManager,
        cartProduct: CartProduct,
        listener: OrderAheadCakeIngredientListener
    ) {
        val bundle = Bundle()
        bundle.putParcelable("cart_products", cartProduct)
        // The listener is set on the instance returned by getInstance before the transaction is
        // committed, so it is in place when the fragment starts.
        frgManager.beginTransaction().replace(
            R.id.fv_ingredient_container,
            OrderAheadCakeIngredientFragment.getInstance(bundle).also { it.listener = listener },
            OrderAheadCakeIngredientFragment::class.java.name
        ).commit()
    }

    /**
     * Works like the cake variant, but builds the fragment directly and uses a fixed string tag.
     * The same "cart_products" key carries the single cart product.
     */
    override fun navigateToIngredientFragment(
        frgManager: FragmentManager,
        cartProduct: CartProduct,
        listener: OrderAheadIngredientListener
    ) {
        val fragment = OrderAheadIngredientFragment()
        val bundle = Bundle()
        bundle.putParcelable("cart_products", cartProduct)
        fragment.arguments = bundle
        fragment.listener = listener
        frgManager.beginTransaction().replace(
            R.id.fv_ingredient_container,
            fragment,
            "order_ahead_ingredient_fragment"
        ).commit()
    }

    /**
     * Shows the confirmation screen without a back-stack entry, so back does not return to the
     * screen it replaced.
     */
    override fun navigateToOrderConfirmationFragment(
        containerId: Int,
        frgManager: FragmentManager,
        orders: List<Order>?
    ) {
        val fragment: OrderConfirmationFragment = OrderConfirmationFragment()
        val bundle = Bundle()
        // Like checkout, this expects a non-null ArrayList of orders because of the cast.
        bundle.putParcelableArrayList(
            "orders_argument",
            orders as ArrayList<Order>
        )
        fragment.arguments = bundle
        frgManager.beginTransaction().replace(
            containerId,
            fragment,
            "order_ahead_confirmation_fragment"
        ).commit()
    }

    /**
     * The from_search flag goes to the product list fragment along with the department, so it can
     * tell where it was opened from. The screen is pushed onto the back stack.
     */
    override fun navigateToProductListFragment(
        containerId: Int,
        frgManager: FragmentManager,
        department: Department,
        isFromSearch: Boolean
    ) {
        val fragment = OrderAheadProductListFragment()
        val bundle = Bundle()
        bundle.putParcelable("department", department)
        bundle.putBoolean("from_search", isFromSearch)
        fragment.arguments = bundle
        frgManager.beginTransaction().replace(
                containerId,
                fragment,
                "order_ahead_product_list_fragment"
            )
            .addToBackStack("order_ahead_product_list_fragment")
            .commit()
    }

    /**
     * Takes no arguments; the search fragment is created bare and pushed onto the back stack.
     */
    override fun navigateToSearchFragment(containerId: Int, frgManager: FragmentManager) {
        frgManager.beginTransaction().replace(
                containerId,
                OrderAheadSearchFragment(),
                "order_ahead_search_fragment"
            )
            .addToBackStack("order_ahead_search_fragment")
            .commit()
    }

    override fun navigateToStoreDetail(
        containerId: Int,
        frgManager: FragmentManager,
        store: OrderAheadStore
    ) {
        val fragment = StoreDetailFragment()
        // bundleOf stores the store as a Parcelable, since that is the only type the mapping
        // accepts for it.
        fragment.arguments = bundleOf("order_ahead_store" to store)
        frgManager.beginTransaction().replace(
                containerId,
                fragment,
                "order_ahead_store_detail_fragment"
            )
            .addToBackStack("order_ahead_store_detail_fragment")
            .commit()
    }

    /**
     * The filter screen returns its result through the target-fragment mechanism rather than a
     * callback. The target must therefore still be attached to the same FragmentManager when the
     * result is delivered.
     */
    override fun navigateToStoreListFilterFragment(
        containerId: Int,
        frgManager: FragmentManager,
        target: Fragment,
        storeFilter: StoreFilter
    ) {
        val storeListFilterFragment = StoreListFilterFragment().apply {
            arguments = Bundle().apply {
                putParcelable("store_filter", storeFilter)
            }
            // Request code under which the target receives the chosen filter
            setTargetFragment(target, StoreListFilterFragment.STORE_LIST_FILTER_REQUEST_CODE)
        }
        frgManager.beginTransaction().replace(
                containerId,
                storeListFilterFragment,
                "order_ahead_store_list_filter_fragment"
            )
            .addToBackStack("order_ahead_store_list_filter_fragment")
            .commit()
    }

    /**
     * The opt-in annotations pass on the coroutine API requirements of the store list, so callers
     * of this method must opt in as well.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    override fun navigateToStoreListFragment(
        containerId: Int,
        frgManager: FragmentManager
    ) {
        frgManager.beginTransaction().replace(
                containerId,
                StoreListFragment(),
                "order_ahead_store_list_fragment"
            )
            .addToBackStack("order_ahead_store_list_fragment")
            .commit()
    }

    /**
     * The current weight may be null, which stores a null Parcelable under "weight". The change
     * callback is held only as a field on the fragment instance, not in its arguments.
     */
    override fun navigateToWeightFragment(
        frgManager: FragmentManager,
        weight: Weight?,
        weightChange: (Weight) -> Unit
    ) {
        val bundle = Bundle()
        bundle.putParcelable("weight", weight)
        val fragment = OrderAheadWeightFragment()
        fragment.arguments = bundle
        fragment.weightChange = weightChange
        frgManager.beginTransaction()
            .replace(
                R.id.fv_weight_container,
                fragment,
                "ORDER_AHEAD_WEIGHT_FRAGMENT"
            ).commit()
    }

    /**
     * This mirrors the weight editor: a nullable current value goes in the bundle, and the change
     * callback is stored on the fragment, shown in its own fixed container.
     */
    override fun navigateToThicknessFragment(
        frgManager: FragmentManager,
        thickness: Thickness?,
        thicknessChange: (Thickness) -> Unit
    ) {
        val bundle = Bundle()
        bundle.putParcelable("thickness", thickness)
        val fragment = OrderAheadThicknessFragment()
        fragment.arguments = bundle
        fragment.thicknessChange = thicknessChange
        frgManager.beginTransaction().replace(
            R.id.fv_thickness_container,
            fragment,
            "ORDER_AHEAD_THICKNESS_FRAGMENT"
        ).commit()
    }

    /**
     * Opens product detail for a catalogue product. The result comes back to the activity's
     * onActivityResult under PRODUCT_DETAIL_REQUEST_CODE, together with the list position passed
     * here.
     */
    override fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        product: Product,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom,
        position: Int
    ) {
        val intent = Intent(activity.applicationContext, OrderAheadProductDetailActivity::class.java)
        intent.putExtra("product", product)
        intent.putExtra("navigation_screen", navigateFrom.value)
        intent.putExtra("product_position", position)
        activity.startActivityForResult(intent, OrderAheadActivity.PRODUCT_DETAIL_REQUEST_CODE)
    }

    /**
     * This overload opens the same activity for a product already in the cart. It uses the
     * "cart_product" extra and no position, with the same request code.
     */
    override fun navigateToProductDetailActivity(
        activity: FragmentActivity,
        cartProduct: CartProduct,
        navigateFrom: OrderAheadProductDetailActivity.NavigateFrom
    ) {
        activity.startActivityForResult(
            Intent(
                activity.applicationContext,
                OrderAheadProductDetailActivity::class.java
            ).apply {
                putExtra("cart_product", cartProduct)
                putExtra("navigation_screen", navigateFrom.value)
            },
            OrderAheadActivity.PRODUCT_DETAIL_REQUEST_CODE
        )
    }

    /**
     * Builds the create-order intent from whichever arguments are non-null, so several modes can
     * be combined. For example, orders alone give is_reorder=true plus orders_argument. A
     * department group alone gives is_reorder_time_change=true plus cart_department. With all
     * three null, an empty bundle is sent.
     */
    override fun navigateToCheckoutActivity(
        fragmentActivity: FragmentActivity,
        cartDepartmentGroups: List<CartDepartmentGroup>?,
        orders: List<Order>?,
        cartDepartmentGroup: CartDepartmentGroup?
    ) {
        val bundle = Bundle()
        // The list is added only when present, but when present it must be an ArrayList because of
        // the cast.
        cartDepartmentGroups?.let {
            bundle.putParcelableArrayList(
                "cart_department_group_list",
                it as ArrayList<CartDepartmentGroup>
            )
        }

        orders?.let {
            bundle.putBoolean("is_reorder", true)
            bundle.putParcelableArrayList(
                "orders_argument",
                it as ArrayList<Order>
            )
        }

        cartDepartmentGroup?.let {
            bundle.putBoolean("is_reorder_time_change", true)
            bundle.putParcelable("cart_department", it)
        }

        val intent = Intent(fragmentActivity, OrderAheadCreateOrderActivity::class.java)
        intent.putExtras(bundle)
        // The result returns to the calling activity under CREATE_ORDER_REQUEST_CODE.
        fragmentActivity.startActivityForResult(
            intent,
            OrderAheadActivity.CREATE_ORDER_REQUEST_CODE
        )
    }
}

/*
 * Combines four change signals into one LiveData that tells the navigation menu to refresh. Two
 * sources watch content provider URIs for shopping list items and fulfillable cart items. The
 * other two are LiveData objects owned by the modality and order-ahead managers. Every emission
 * from any source is collapsed into Unit, so observers learn only that something changed, not what
 * changed.
 */
package com.taltelin.mobile.fragments.common

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.OrderAheadAvailabilityManager
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.viewmodel.ContentProviderLiveData

import javax.inject.Inject

/**
 * Class representing actions for the navigation menu
 */
class NavigationMenuActionExecutor @Inject constructor(
    private val userModalityManager: UserModalityManager,
    private val orderAheadAvailabilityManager: OrderAheadAvailabilityManager
) : NavigationMenuAction {

    /**
     * A new MediatorLiveData with new content provider sources is built on every call. It forwards
     * changes only while it has an active observer.
     */
    override fun observeForNavigationMenuUpdate(context: Context): LiveData<Unit> {
        return MediatorLiveData<Unit>().apply {
            // Any change from one of the sources signals a navigation menu update
            val observer = Observer<Any?> { value = Unit }

            // The same observer is shared by all four sources because the payload is ignored; a
            // modality value, for example, becomes just Unit.
            addSource(shoppingListUpdateEvent(context), observer)
            // Only the FULFILLABLE basket URI is watched, so changes to other basket types do not
            // trigger a menu update.
            addSource(cartUpdateEvent(context), observer)
            addSource(modalityUpdateEvent(), observer)
            addSource(orderAheadAvailabilityUpdateEvent(), observer)
        }
    }

    /**
     * Each call makes a separate ContentProviderLiveData bound to the given context.
     */
    private fun shoppingListUpdateEvent(context: Context): ContentProviderLiveData {
        return ContentProviderLiveData(
            context = context,
            uri = ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            shouldNotify = true
        )
    }

    private fun cartUpdateEvent(context: Context): ContentProviderLiveData {
        return ContentProviderLiveData(
            context = context,
            uri = CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE),
            shouldNotify = true
        )
    }

    private fun modalityUpdateEvent(): LiveData<Modality> {
        // Returns the manager's shared instance rather than a copy wrapper, so its current value
        // can reach the menu as soon as the mediator becomes active.
        return userModalityManager.activeModalityLiveData
    }

    private fun orderAheadAvailabilityUpdateEvent(): LiveData<Unit> {
        return orderAheadAvailabilityManager.availabilityUpdateLiveData
    }
}

package com.taltelin.mobile.newcart.ui.tabs

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.modality.data.UserModalityManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * The items of the fulfillable cart at the active modality's store, for every fulfillment type;
 * each cart tab keeps the items of its own type. While observed, it reloads whenever the cart's
 * rows change in the content provider (an add, an update or a sync).
 */
class CartLiveData @Inject constructor(
    context: Context,
    private val cartHelper: CartHelper,
    private val userModalityManager: UserModalityManager
) : LiveData<List<CartItem>>() {

    private val contentResolver = context.applicationContext.contentResolver

    private val loader: ExecutorService = sharedLoader

    private val cartObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            reload()
        }
    }

    override fun onActive() {
        super.onActive()
        contentResolver.registerContentObserver(
            CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE).buildUpon().clearQuery().build(),
            true,
            cartObserver
        )
        reload()
    }

    override fun onInactive() {
        contentResolver.unregisterContentObserver(cartObserver)
        super.onInactive()
    }

    /**
     * Loads the items again off the main thread. Without an active modality there is no store
     * to hold a cart, and the cart is empty.
     */
    fun reload() {
        loader.execute {
            val modality = userModalityManager.getActiveModality()
            // Read here, off the main thread, so the fulfillment types of the tabs are known
            // (and cached) by the time the items reach the observers on the main thread.
            userModalityManager.getEnabledECommModalityTypes()
            postValue(
                if (modality == null) {
                    emptyList()
                } else {
                    cartHelper.getCartItemsSynchronous(modality, BasketType.FULFILLABLE, null)
                }
            )
        }
    }

    private companion object {
        /** One loader thread serves every instance. */
        private val sharedLoader: ExecutorService = Executors.newSingleThreadExecutor()
    }
}

package com.taltelin.mobile.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Publishes the end of each item cache refresh (the cached products and prices the cart and
 * checkout read), so views can recompute what depends on it.
 */
@Singleton
class ItemCacheNotifier @Inject constructor() {

    /**
     * How an item cache refresh ended.
     */
    sealed class ItemCacheUpdateStatus {
        object Success : ItemCacheUpdateStatus()
        object Failure : ItemCacheUpdateStatus()
    }

    private val mutableItemCacheLiveData = MutableLiveData<ItemCacheUpdateStatus>()

    /**
     * Emits the status of every refresh that ends.
     */
    val itemCacheLiveData: LiveData<ItemCacheUpdateStatus>
        get() = mutableItemCacheLiveData

    /**
     * Safe to call from any thread: the value is posted to the main thread.
     */
    fun itemCacheRefreshed(status: ItemCacheUpdateStatus) {
        mutableItemCacheLiveData.postValue(status)
    }
}

package com.taltelin.mobile.promotion.service.`is`

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the screens showing hero promotions when a load of the promotions finished, so they read
 * the cached promotions again.
 */
@Singleton
class PromotionsDataNotifier @Inject constructor() {

    /**
     * Outcome of a promotions load.
     */
    enum class STATUS {
        SUCCESS,
        FAILURE
    }

    private val mutablePromotionsNotifier = MutableLiveData<STATUS>()

    val promotionsNotifier: LiveData<STATUS>
        get() = mutablePromotionsNotifier

    /**
     * Reports the outcome of a load; callable from any thread.
     */
    fun notify(status: STATUS) {
        mutablePromotionsNotifier.postValue(status)
    }
}

package com.taltelin.mobile.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Builds LiveData holding a fixed value.
 */
object LiveDataBuilder {

    @JvmStatic
    fun <T> create(value: T): LiveData<T> = MutableLiveData(value)
}

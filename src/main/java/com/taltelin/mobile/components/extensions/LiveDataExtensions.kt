/*
 * Appends items to a list LiveData by posting the read and the write to the main looper, treating
 * a null current value as an empty list.
 */
package com.taltelin.mobile.components.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

public fun <T> MutableLiveData<List<T>>.appendValues(newValues: List<T>) {
    Handler(Looper.getMainLooper()).post { value = (value ?: emptyList()) + newValues }
}

/*
 * Wraps reads of Fragment arguments in lazily started coroutines of the owner's lifecycleScope,
 * held by a Kotlin Lazy: the Lazy initializer creates the Deferred once, and its block runs only
 * when awaited or started.
 */
package com.taltelin.mobile.coupon.common.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

fun <T> LifecycleOwner.lazyAsync(
    context: CoroutineContext = lifecycleScope.coroutineContext + Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    // LAZY start keeps the block idle until await, start or join; the default context runs it on
    // Dispatchers.IO.
    return lifecycleScope.async(context = context, start = CoroutineStart.LAZY, block = block)
}

// The arguments bundle is read when the lazy value is first accessed, not inside the coroutine.
fun <T> Fragment.lazyArg(key: String, argGetter: (Bundle, String) -> T): Lazy<Deferred<T>> {
    return lazy {
        // requireArguments throws IllegalStateException if the fragment has no arguments.
        requireArguments().let { lazyAsync { argGetter(it, key) } }
    }
}

fun Fragment.lazyStringArgAsync(key: String): Lazy<Deferred<String?>> {
    return lazy {
        requireArguments().let { lazyAsync { it.getString(key) } }
    }
}

fun Fragment.lazyStringListArgAsync(key: String): Lazy<Deferred<List<String>?>> {
    return lazy {
        requireArguments().let { lazyAsync { it.getStringArrayList(key) } }
    }
}

/*
 * Defines an abstract CoroutineScope bound to a Lifecycle, whose launch helpers pass a block and a
 * minimum state to the subclass's register; the companion invoke builds one through
 * RepeatingLifecycleCoroutineScopeImpl.
 */
package com.taltelin.mobile.coupon.common.util

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * [CoroutineScope] tied to the lifecycle of a [LifecycleOwner].
 *
 * @see Lifecycle
 */
abstract class RepeatingLifecycleCoroutineScope : CoroutineScope {
    internal abstract val lifecycle: Lifecycle

    internal abstract fun register(
        block: suspend CoroutineScope.() -> Unit,
        minimumState: Lifecycle.State
    )

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
        register(block, Lifecycle.State.STARTED)
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
        register(block, Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * Lets callers write RepeatingLifecycleCoroutineScope(lifecycle) as if calling a
         * constructor.
         */
        operator fun invoke(lifecycle: Lifecycle): RepeatingLifecycleCoroutineScope {
            return RepeatingLifecycleCoroutineScopeImpl(lifecycle)
        }
    }
}

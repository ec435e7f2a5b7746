package com.taltelin.mobile.coupon.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs each registered block while [lifecycle] is at least the block's minimum state: the block is
 * started when the lifecycle reaches that state, cancelled when it falls below it, and started
 * again the next time it comes back. Everything is cancelled once the lifecycle is destroyed.
 */
internal class RepeatingLifecycleCoroutineScopeImpl(
    override val lifecycle: Lifecycle
) : RepeatingLifecycleCoroutineScope(), LifecycleEventObserver {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    private val registrations = mutableListOf<Registration>()

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        } else {
            lifecycle.addObserver(this)
        }
    }

    override fun register(block: suspend CoroutineScope.() -> Unit, minimumState: Lifecycle.State) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        Registration(block, minimumState).also {
            registrations += it
            it.update(lifecycle.currentState)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state = lifecycle.currentState
        if (state == Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            registrations.clear()
            coroutineContext.cancel()
            return
        }
        registrations.forEach { it.update(state) }
    }

    /**
     * One registered block and the job of its current run, if it runs.
     */
    private inner class Registration(
        private val block: suspend CoroutineScope.() -> Unit,
        private val minimumState: Lifecycle.State
    ) {
        private var job: Job? = null

        fun update(state: Lifecycle.State) {
            if (state.isAtLeast(minimumState)) {
                if (job == null) {
                    job = launch(block = block)
                }
            } else {
                job?.cancel()
                job = null
            }
        }
    }
}

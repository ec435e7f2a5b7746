package com.taltelin.mobile.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A [MutableLiveData] for one-off events that several observers listen to: each value set is
 * delivered once to every observer registered when it was set, and is not replayed to observers
 * that subscribe (or subscribe again) afterwards.
 */
open class MultiObserverSingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * The wrappers of the registered observers; each remembers whether it still owes the
     * current value.
     */
    private val observers = mutableSetOf<PendingObserver<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver<T>(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver<T>(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Called with either the wrapper (by LiveData itself when the owner is destroyed) or the
        // observer the caller registered.
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper === observer || wrapper.observer === observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                return
            }
        }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        observers.forEach { it.pending = true }
        super.setValue(value)
    }

    /**
     * Delivers a value to its observer only while it is pending for that observer.
     */
    private class PendingObserver<T>(val observer: Observer<in T>) : Observer<T> {

        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}

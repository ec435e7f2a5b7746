package com.taltelin.mobile.util

import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.context.TaltelinComponent
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the screens that registered with it when the bootstrap (the remote app configuration) has
 * been refreshed, so they can redraw what depends on it.
 */
@Singleton
class BootstrapNotifier @Inject constructor() : TaltelinComponent {

    /**
     * How a bootstrap refresh ended.
     */
    enum class STATUS {
        SUCCESS,
        FAILURE
    }

    /**
     * Something that reacts to bootstrap refreshes.
     */
    interface BootstrapRefreshListener {
        fun onBootstrapRefreshed(status: STATUS?)
    }

    private val listeners = CopyOnWriteArraySet<BootstrapRefreshListener>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The status of the last refresh, or null before the first one.
     */
    @Volatile
    var lastStatus: STATUS? = null
        private set

    fun addListener(listener: BootstrapRefreshListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BootstrapRefreshListener) {
        listeners.remove(listener)
    }

    /**
     * Records the status and tells every listener, on the main thread.
     */
    fun bootstrapRefreshed(status: STATUS) {
        lastStatus = status
        val notify = Runnable { listeners.forEach { it.onBootstrapRefreshed(status) } }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run()
        } else {
            mainHandler.post(notify)
        }
    }

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
}

package com.taltelin.mobile.util.log

/**
 * The app's logger: hands messages on to android.util.Log while logging is enabled, and drops them
 * otherwise. Logging is switched by the "enable logging" feature toggle at start-up.
 */
object Log {

    @Volatile
    private var loggingEnabled: Boolean = false

    /**
     * Turns logging on or off for the whole app.
     */
    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    @JvmStatic
    fun isLoggingEnabled(): Boolean = loggingEnabled

    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, message: String?, throwable: Throwable? = null) {
        if (loggingEnabled) android.util.Log.v(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, message: String?, throwable: Throwable? = null) {
        if (loggingEnabled) android.util.Log.d(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, message: String?, throwable: Throwable? = null) {
        if (loggingEnabled) android.util.Log.i(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, message: String?, throwable: Throwable? = null) {
        if (loggingEnabled) android.util.Log.w(tag, message.orEmpty(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String?, throwable: Throwable? = null) {
        if (loggingEnabled) android.util.Log.e(tag, message.orEmpty(), throwable)
    }
}

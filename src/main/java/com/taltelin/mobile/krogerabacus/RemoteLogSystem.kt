package com.taltelin.mobile.krogerabacus

/**
 * Represents objects that can log. It only has the APIs used by [AbacusLogger].
 */
interface RemoteLogSystem {
    fun debug(message: String)
    fun warning(message: String)
    /**
     * The throwable is passed through separately, so its stack trace is kept.
     */
    fun error(message: String, tr: Throwable)
}

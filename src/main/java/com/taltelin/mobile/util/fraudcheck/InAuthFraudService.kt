package com.taltelin.mobile.util.fraudcheck

/**
 * Device fraud checks through InAuth: the device is registered once, and device logs are sent for
 * each payment transaction, so the payment service can rate the transaction by the device.
 */
interface InAuthFraudService {

    /**
     * Registers this device with InAuth; does nothing once the device is registered.
     */
    suspend fun initialize()

    /**
     * Sends the device logs for the given transaction (an order id, for example).
     */
    suspend fun sendLogs(transactionId: String)

    /**
     * Waits for logs that are still being sent, for at most timeoutMillis, so a request that
     * relies on them goes out after them when it can.
     */
    suspend fun awaitSendLogs(timeoutMillis: Long)
}

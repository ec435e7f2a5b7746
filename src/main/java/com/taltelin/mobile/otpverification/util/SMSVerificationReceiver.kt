package com.taltelin.mobile.otpverification.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the one-time code message of the SMS user consent flow while its lifecycle owner is
 * started, and hands the consent screen's intent to the [OTPReceiveListener].
 */
class SMSVerificationReceiver : BroadcastReceiver(), LifecycleObserver {

    /**
     * Told about the outcome of the SMS user consent flow.
     */
    interface OTPReceiveListener {
        /**
         * A message arrived; [intent] opens the screen asking the customer to share it.
         */
        fun onOTPReceived(intent: Intent?)

        fun onOTPReceivedError(error: String?)

        /**
         * No message arrived in the time the flow waits.
         */
        fun onOTPTimeOut()
    }

    private var context: Context? = null
    private var otpListener: OTPReceiveListener? = null
    private var isRegistered = false

    fun setContext(context: Context) {
        this.context = context
    }

    fun setOTPListener(listener: OTPReceiveListener?) {
        otpListener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerReceiver() {
        val context = context ?: return
        if (!isRegistered) {
            context.registerReceiver(
                this,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SEND_PERMISSION,
                null
            )
            isRegistered = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregisterReceiver() {
        if (isRegistered) {
            context?.unregisterReceiver(this)
            isRegistered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                otpListener?.onOTPReceived(extras.getParcelable(EXTRA_CONSENT_INTENT))
            CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
            else -> otpListener?.onOTPReceivedError(status.statusMessage)
        }
    }

    companion object {
        /**
         * The permission Play services holds to send the SMS retriever broadcasts (the value of
         * SmsRetriever.SEND_PERMISSION, spelled out for older Play services libraries).
         */
        private const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"

        /**
         * The extra of the consent screen's intent (SmsRetriever.EXTRA_CONSENT_INTENT).
         */
        private const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"
    }
}

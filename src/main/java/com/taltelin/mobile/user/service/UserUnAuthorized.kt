package com.taltelin.mobile.user.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.service.AuthorizationInterruptionResponder
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Observes the process lifecycle and, while the app is started, answers the authentication
 * interruption broadcasts: a revoked authorization signs the user out and asks for a new sign-in,
 * an account reset does so with a password reset.
 */
@Singleton
class UserUnAuthorized @Inject constructor(
    private val applicationContext: Context,
    private val authResponder: AuthorizationInterruptionResponder,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val signOutManager: SignOutManager
) : LifecycleEventObserver {

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.hasExtra(EXTRA_UNAUTHORIZED_USER) ->
                    authResponder.onAuthorizationRevoked(applicationContext, taltelinUserManagerComponent, signOutManager)
                intent.hasExtra(EXTRA_ACCOUNT_RESET) ->
                    authResponder.onAccountReset(applicationContext, taltelinUserManagerComponent, signOutManager)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> register()
            Lifecycle.Event.ON_STOP -> unregister()
            else -> Unit
        }
    }

    private fun register() {
        if (registered) return
        val filter = IntentFilter(ACTION_AUTHENTICATION)
        // Only broadcasts of this app are received.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            applicationContext.registerReceiver(
                receiver, filter, "${applicationContext.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null
            )
        }
        registered = true
    }

    private fun unregister() {
        if (!registered) return
        applicationContext.unregisterReceiver(receiver)
        registered = false
    }

    companion object {
        /**
         * The action of the authentication interruption broadcasts.
         */
        const val ACTION_AUTHENTICATION =
            "com.taltelin.mobile.service.AuthorizationInterruptionResponder.ACTION_AUTHENTICATION"

        /**
         * Present on the broadcast when the user's authorization was revoked.
         */
        const val EXTRA_UNAUTHORIZED_USER = "UNAUTHORIZED_USER"

        /**
         * Present on the broadcast when the user's account was reset.
         */
        const val EXTRA_ACCOUNT_RESET = "ACCOUNT_RESET"
    }
}

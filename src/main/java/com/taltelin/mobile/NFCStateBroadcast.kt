package com.taltelin.mobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * Follows whether NFC is on, while the lifecycle it observes is started.
 */
class NFCStateBroadcast @Inject constructor(
    private val context: Context,
    private val nfcManager: NfcManager
) : LifecycleEventObserver {

    /**
     * Where NFC stands.
     */
    enum class STATE {
        Enabled,
        Disabled,

        /**
         * The device has no NFC.
         */
        NotApplicable
    }

    private val state = MutableStateFlow(currentState())

    /**
     * The current NFC state, updated while the observed lifecycle is started.
     */
    val stateFlow: StateFlow<STATE> = state.asStateFlow()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            state.value = currentState()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // NFC may have been switched while nothing was listening.
                state.value = currentState()
                context.registerReceiver(receiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
            }
            Lifecycle.Event.ON_STOP -> context.unregisterReceiver(receiver)
            else -> Unit
        }
    }

    private fun currentState(): STATE {
        val adapter = nfcManager.defaultAdapter ?: return STATE.NotApplicable
        return if (adapter.isEnabled) STATE.Enabled else STATE.Disabled
    }
}

package com.taltelin.mobile.checkout.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsPhoneInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls [afterTextChanged] with the new text after every edit.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable.toString())
        }
    })
}

/**
 * The texts of [input] as it is edited, as a channel. The channel is closed when this scope ends.
 */
fun CoroutineScope.onTextChanged(input: KdsGenericInput): ReceiveChannel<String> {
    val channel = Channel<String>(Channel.CONFLATED)
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            channel.trySend(s?.toString() ?: "")
        }

        override fun afterTextChanged(editable: Editable?) = Unit
    }
    input.addTextChangedListener(watcher)
    coroutineContext[Job]?.invokeOnCompletion {
        input.removeTextChangedListener(watcher)
        channel.close()
    }
    return channel
}

/**
 * Passes on an element only once no newer one has come for [waitMs] milliseconds.
 */
fun <T> ReceiveChannel<T>.debounce(waitMs: Long, scope: CoroutineScope): ReceiveChannel<T> =
    scope.produce {
        var pending: Job? = null
        for (element in this@debounce) {
            pending?.cancel()
            pending = launch {
                delay(waitMs)
                send(element)
            }
        }
        pending?.join()
    }

/**
 * The entered phone number with only its digits, e.g. "(513) 555-0100" gives "5135550100".
 */
fun KdsPhoneInput.getPhoneNumberSanitized(): String = text.filter { it.isDigit() }

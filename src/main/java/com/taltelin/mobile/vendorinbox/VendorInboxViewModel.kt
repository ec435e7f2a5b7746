package com.taltelin.mobile.vendorinbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.vendorinbox.model.AttachmentDownloadState
import com.taltelin.mobile.vendorinbox.model.FetchMessagesNetworkState
import com.taltelin.mobile.vendorinbox.model.From
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.SendMessageNetworkResponse
import com.taltelin.mobile.vendorinbox.model.SendMessageState
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.mobile.vendorinbox.ui.VendorInboxAdapter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime

/**
 * The conversation between the customer and the seller of one logistical order of a sub order:
 * loading it, sending the customer's messages (and sending failed ones again) and downloading
 * attachments.
 */
class VendorInboxViewModel @Inject constructor(
    private val repository: VendorInboxRepository
) : ViewModel(), VendorInboxAdapter.ActionListener {

    var subOrderId: String = ""

    var logisticalOrderId: String = ""

    override var seller: Seller? = null

    private val messages = mutableListOf<VendorInboxMessage>()

    private val _messageStream = MutableLiveData<List<VendorInboxMessage>>()
    val messageStream: LiveData<List<VendorInboxMessage>> get() = _messageStream

    private val _getMessagesState = MutableLiveData<FetchMessagesNetworkState>()
    val getMessagesState: LiveData<FetchMessagesNetworkState> get() = _getMessagesState

    private val _downloadState = MutableLiveData<AttachmentDownloadState>()
    val downloadState: LiveData<AttachmentDownloadState> get() = _downloadState

    /**
     * Shows [messages], opened by the automatic system message ([systemName], [systemMessage])
     * dated with the first message.
     */
    fun initializeMessages(systemMessage: String, systemName: String, messages: List<VendorInboxMessage>) {
        val sorted = messages.sortedBy { it.dateCreated }
        val systemEntry = VendorInboxMessage(
            dateCreated = sorted.firstOrNull()?.dateCreated ?: LocalDateTime.now(),
            body = systemMessage,
            from = From(displayName = systemName, type = FromType.SYSTEM)
        )
        this.messages.clear()
        this.messages.add(systemEntry)
        this.messages.addAll(sorted)
        publishMessages()
        _getMessagesState.value = FetchMessagesNetworkState.Success(seller?.name.orEmpty(), sorted)
    }

    /**
     * Loads the conversation of [logisticalOrderId]; a failure is logged with [errorMessage] and
     * shown as the failed state, from which the customer can try again.
     */
    fun getMessages(systemMessage: String, systemName: String, errorMessage: String) {
        _getMessagesState.value = FetchMessagesNetworkState.Loading
        viewModelScope.launch {
            when (val result = repository.getMessagesForSeller(logisticalOrderId, subOrderId)) {
                is FetchMessagesNetworkState.Success -> {
                    seller = Seller(result.seller)
                    initializeMessages(systemMessage, systemName, result.messages)
                }
                is FetchMessagesNetworkState.Failure -> {
                    Telemetry.e(LOG_TAG, "$errorMessage (${result.code} ${result.url})")
                    _getMessagesState.value = result
                }
                FetchMessagesNetworkState.Loading -> _getMessagesState.value = result
            }
        }
    }

    /**
     * Adds the customer's [message] to the conversation at once, marked as being sent, and sends it.
     */
    fun addMessageFromBuyer(message: String) {
        val newMessage = VendorInboxMessage(
            dateCreated = LocalDateTime.now(),
            body = message,
            from = From(displayName = "", type = FromType.CUSTOMER),
            sendState = SendMessageState.SENDING
        )
        messages.add(newMessage)
        publishMessages()
        send(newMessage)
    }

    override fun resendMessage(message: VendorInboxMessage) {
        updateSendState(message.id, SendMessageState.SENDING)?.let { send(it) }
    }

    override fun downloadAttachment(path: String) {
        _downloadState.value = AttachmentDownloadState.Loading
        viewModelScope.launch {
            _downloadState.value = repository.getDownload(path)
        }
    }

    /**
     * Deletes the attachment files written while the screen was open.
     */
    fun clearDownloads(downloads: List<File>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                downloads.forEach { it.delete() }
            }
        }
    }

    private fun send(message: VendorInboxMessage) {
        viewModelScope.launch {
            val state = when (repository.sendMessage(logisticalOrderId, subOrderId, message.body)) {
                is SendMessageNetworkResponse.Success -> SendMessageState.SUCCESS
                is SendMessageNetworkResponse.Failure -> SendMessageState.FAILED
            }
            updateSendState(message.id, state)
        }
    }

    /**
     * Replaces the message [id] by a copy in [state] (so the list shows the change) and returns it.
     */
    private fun updateSendState(id: String, state: SendMessageState): VendorInboxMessage? {
        val index = messages.indexOfFirst { it.id == id }
        if (index < 0) return null
        val updated = messages[index].copy(sendState = state)
        messages[index] = updated
        publishMessages()
        return updated
    }

    private fun publishMessages() {
        _messageStream.value = messages.toList()
    }

    private companion object {
        const val LOG_TAG = "VendorInboxViewModel"
    }
}

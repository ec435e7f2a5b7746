/*
 * Runs vendor inbox network calls on the IO dispatcher and turns their results into app-level
 * states. Listing conversations lets exceptions reach the caller. Fetching a seller's messages,
 * sending a message and downloading an attachment catch any exception and return a Failure value
 * instead. The fetch and send paths build a call, record its request URL, then execute it
 * synchronously. The download path gets a response directly and names the file from the path's
 * extension.
 */
package com.taltelin.mobile.vendorinbox.network

import com.taltelin.mobile.vendorinbox.model.AttachmentDownloadState
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.model.FetchMessagesNetworkState
import com.taltelin.mobile.vendorinbox.model.SendMessageNetworkResponse
import com.taltelin.mobile.vendorinbox.model.SendMessageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

class VendorInboxRepository @Inject constructor(
    private val client: VendorInboxAPI
) {
    suspend fun getAllMessages(subOrderId: String): List<Conversation> =
        withContext(Dispatchers.IO) {
            // runCatching captures a thrown exception only for getOrThrow to rethrow it, so a
            // failed call still throws out of this method.
            val response = runCatching { client.getAllConversations(subOrderId) }

            return@withContext response.getOrThrow().data.sellers
        }

    suspend fun getMessagesForSeller(logisticalOrderId: String, subOrderId: String): FetchMessagesNetworkState =
        withContext(Dispatchers.IO) {
            var url = ""
            try {
                val call = client.getMessages(logisticalOrderId, subOrderId)
                // The URL is read before execute so that a Failure can report it; if getMessages
                // itself throws, the Failure keeps url's initial value.
                url = call.request().url.toString()
                val response = call.execute()
                val body = response.body()
                // A 2xx response with no body is also a Failure and reports its own status, such
                // as "204"; a 404 reports "404".
                if (response.isSuccessful && body != null) {
                    return@withContext FetchMessagesNetworkState.Success(
                        seller = body.data.sellers.seller.name,
                        messages = body.data.sellers.messages
                    )
                } else {
                    return@withContext FetchMessagesNetworkState.Failure(
                        url = url,
                        code = response.code().toString()
                    )
                }
            } catch (unknown: Exception) {
                // Network and parsing errors have no HTTP status, so the code is the literal
                // marker N/A.
                return@withContext FetchMessagesNetworkState.Failure(
                    url = url,
                    code = "N/A"
                )
            }
        }

    suspend fun sendMessage(logisticalOrderId: String, subOrderId: String, message: String): SendMessageNetworkResponse =
        withContext(Dispatchers.IO) {
            var url = ""
            try {
                val call = client.sendMessage(logisticalOrderId = logisticalOrderId, subOrderId = subOrderId,
                    body = SendMessageRequest(message = message))
                url = call.request().url.toString()
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Only messageId from the response body is kept.
                    return@withContext SendMessageNetworkResponse.Success(id = body.data.messages.messageId)
                } else {
                    return@withContext SendMessageNetworkResponse.Failure(
                        url = url,
                        code = response.code().toString()
                    )
                }
            } catch (unknown: Exception) {
                return@withContext SendMessageNetworkResponse.Failure(
                    url = url,
                    code = "N/A"
                )
            }
        }

    suspend fun getDownload(path: String): AttachmentDownloadState =
        withContext(Dispatchers.IO) {

            return@withContext try {
                val response = client.getAttachment(path)
                val body = response.body()

                if(response.isSuccessful && body != null) {
                    // Epoch milliseconds make download names distinct per millisecond: the name is
                    // the fixed prefix, then the current time in ms, then an extension chosen
                    // below.
                    val now = ZonedDateTime.now().toInstant().toEpochMilli()
                    var fileName = "krogermarketplacereturnlabel$now"
                    var mediaType = "text/plain"

                    // Unknown extensions keep the plain-text type and get no file extension.
                    when (path.split(".").last()) {
                        "pdf" -> {
                            fileName += ".pdf"
                            mediaType = "application/pdf"
                        }
                        "txt" -> {
                            mediaType = "text/plain"
                            fileName += ".txt"
                        }
                        "doc" -> {
                            fileName += ".doc"
                            mediaType = "application/msword"
                        }
                        "docx" -> {
                            fileName += ".docx"
                            mediaType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        }
                        "rtf" -> {
                            fileName += ".rtf"
                            mediaType = "application/rtf"
                        }
                        "gif" -> {
                            fileName += ".gif"
                            mediaType = "image/gif"
                        }
                        "png" -> {
                            fileName += ".png"
                            mediaType = "image/png"
                        }
                        "jpg" -> {
                            fileName += ".jpg"
                            mediaType = "image/jpeg"
                        }
                    }

                    // The whole attachment is read into memory as one byte array.
                    val bytes = body.bytes()

                    // url holds the requested path, not a full URL.
                    AttachmentDownloadState.Success(fileName = fileName, mimeType = mediaType, data = bytes,
                        url = path)
                } else {
                    AttachmentDownloadState.Failure
                }
            } catch (e: Exception) {
                // Any exception, including one from reading the bytes, becomes the same Failure,
                // and no detail is kept.
                AttachmentDownloadState.Failure
            }
        }

}

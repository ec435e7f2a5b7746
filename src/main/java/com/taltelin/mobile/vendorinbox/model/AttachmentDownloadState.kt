/*
 * Models an attachment download as loading, failure, or success carrying the file's name, MIME
 * type, bytes and URL.
 */
package com.taltelin.mobile.vendorinbox.model

sealed class AttachmentDownloadState {
    object Loading : AttachmentDownloadState()
    object Failure : AttachmentDownloadState()
    data class Success(val fileName: String, val mimeType: String, val data: ByteArray, val url: String) :
        AttachmentDownloadState()
}

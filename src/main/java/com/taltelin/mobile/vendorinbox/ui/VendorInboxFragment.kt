/*
 * Shows a message thread from a view model shared with the activity, lets the buyer send text and
 * opens downloaded attachments. onViewCreated wires the list adapter, the send button, a retry
 * link and three observers. The fetch state decides which views show, each new message list
 * scrolls to the end, and a successful download is written to the app's download folder, checked
 * to stay inside it, then handed to a viewer through a FileProvider URI. Written files are
 * collected and passed to the view model in onDestroy.
 */
package com.taltelin.mobile.vendorinbox.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsLoadingIndicatorCircular
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.input.KdsTextAreaInput
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.vendorInbox.R
import com.taltelin.mobile.vendorinbox.VendorInboxViewModel
import com.taltelin.mobile.vendorinbox.model.AttachmentDownloadState
import com.taltelin.mobile.vendorinbox.model.FetchMessagesNetworkState
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage
import java.io.File
import javax.inject.Inject

class VendorInboxFragment : BaseFragment(R.layout.fragment_vendor_inbox) {
    private lateinit var adapter: VendorInboxAdapter

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view; vmFactory must
     * be injected before the first access.
     */
    private val viewModel: VendorInboxViewModel by activityViewModels { vmFactory }
    /**
     * Gets one entry per successful write, with no de-duplication, so a file name downloaded twice
     * appears twice.
     */
    private val downloads: MutableList<File> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = VendorInboxAdapter(viewModel)
        with(requireView().findViewById<RecyclerView>(R.id.rv_vendor_inbox)) {
            setHasFixedSize(false)
            adapter = this@VendorInboxFragment.adapter
        }

        requireView().findViewById<KdsStatefulButton>(R.id.kib_vendor_inbox_send)
            .setOnClickListener {
                sendMessage()
            }
        requireView().findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment).setOnClickListener {
            scrollToBottom()
        }

        // The retry link fetches again, passing the localized texts the view model needs for its
        // system message and failure copy.
        requireView().findViewById<KdsMessage>(R.id.vendor_inbox_failure_message).setOnMessageLink1ClickListener {
            val systemMessage = getString(R.string.vendor_inbox_system_message)
            val systemName = getString(R.string.vendor_inbox_system_name)
            val failedToLoadCopy = getString(R.string.failed_to_load_vendor_inbox)
            viewModel.getMessages(systemMessage, systemName, failedToLoadCopy)
        }

        viewModel.messageStream.observe(
            viewLifecycleOwner,
            object : Observer<List<VendorInboxMessage>> {
                override fun onChanged(it: List<VendorInboxMessage>) {
                    // Scrolling in the commit callback runs after the diff is applied, so the
                    // scroll targets the new last item.
                    adapter.submitList(it) {
                        scrollToBottom()
                    }
                }
            }
        )

        // Loading shows only the spinner, Failure only the message, Success the list and input
        // area; any other state hides all four.
        viewModel.getMessagesState.observe(viewLifecycleOwner) {
            requireView().findViewById<KdsLoadingIndicatorCircular>(R.id.vendor_inbox_loading_spinner).isVisible =
                it is FetchMessagesNetworkState.Loading
            requireView().findViewById<KdsMessage>(R.id.vendor_inbox_failure_message).isVisible =
                it is FetchMessagesNetworkState.Failure
            requireView().findViewById<RecyclerView>(R.id.rv_vendor_inbox).isVisible =
                it is FetchMessagesNetworkState.Success
            requireView().findViewById<ConstraintLayout>(R.id.cl_vendor_inbox_text).isVisible =
                it is FetchMessagesNetworkState.Success
        }

        viewModel.downloadState.observe(viewLifecycleOwner) {
            when (it) {
                AttachmentDownloadState.Failure -> {
                    openAlertDialog(
                        R.string.download_error,
                        R.string.download_error_body
                    )
                }
                is AttachmentDownloadState.Success -> handleDownload(it)
                else -> {}
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun handleDownload(downloadState: AttachmentDownloadState.Success) {
        // Example: a name of "../a.pdf" would resolve outside this folder, which the canonical
        // check below rejects before anything is written.
        val downloadDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(
            downloadDir,
            downloadState.fileName
        )
        // Writing only happens after this check passes, so a rejected name leaves no file behind.
        if (!isInsideDirectory(downloadDir ?: File(""), file)) {
            openAlertDialog(R.string.download_error, R.string.download_error_body)
            return
        }
        file.writeBytes(downloadState.data)
        downloads.add(file)
        // The remote URL is only a starting value; when a context exists it is replaced by the
        // content URI below.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadState.url))
        try {
            context?.let {
                // The authority must match a FileProvider declared by the app; getUriForFile
                // throws for an unknown authority or a file outside its configured paths, which
                // the catch turns into the error dialog.
                val uri = FileProvider.getUriForFile(
                    it,
                    it.applicationContext.packageName + ".provider",
                    file
                )

                viewIntent.setDataAndType(
                    uri,
                    downloadState.mimeType
                )
                // Without this grant the receiving app cannot read the content URI.
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(viewIntent)
            }
        } catch (e: Exception) {
            openAlertDialog(R.string.download_error, R.string.download_error_body)
        }
    }

    private fun isInsideDirectory(directory: File, file: File): Boolean {
        // The appended separator stops a sibling such as ".../Download2/x" from matching a base of
        // ".../Download".
        val basePath = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    override fun onResume() {
        requireView().findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment).requestFocus()
        scrollToBottom()
        // Re-scrolls whenever the input's bounds change, so the last message stays visible as the
        // input resizes.
        requireView().findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment)
            .addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                scrollToBottom()
            }
        super.onResume()
    }

    override fun onDestroy() {
        // Runs when the fragment is destroyed, not when only its view is, so downloads survive
        // view recreation until then.
        viewModel.clearDownloads(downloads)
        super.onDestroy()
    }

    private fun sendMessage() {
        // Empty or whitespace-only text yields null and nothing is sent; the field is cleared only
        // after a send.
        val message =
            requireView().findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment).text.takeIf { !it.isBlank() }
        if (message != null) {
            viewModel.addMessageFromBuyer(message)
            requireView().findViewById<KdsTextAreaInput>(R.id.ktai_vendor_inbox_comment).setText("")
        }
    }

    @VisibleForTesting
    internal fun scrollToBottom() {
        requireView().findViewById<RecyclerView>(R.id.rv_vendor_inbox)
            .smoothScrollToPosition(adapter.lastIndex())
    }
}

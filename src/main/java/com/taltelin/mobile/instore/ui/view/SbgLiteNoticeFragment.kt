/*
 * Builds the lite scan, bag, go notice as an AlertDialog. Only its confirm button records through
 * InStoreSbgLiteNoticeViewModel that the notice was seen, so closing it any other way leaves the
 * preference unset.
 */
package com.taltelin.mobile.instore.ui.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import javax.inject.Inject

/**
 * Tells the user that scan, bag, go runs in its lite form in this store; confirming records that
 * the notice was seen.
 */
class SbgLiteNoticeFragment : AbstractDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this dialog fragment and built by the injected factory.
     */
    private val viewModel: InStoreSbgLiteNoticeViewModel by viewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sbg_lite_notice_title)
            .setMessage(R.string.sbg_lite_notice_message)
            .setPositiveButton(R.string.sbg_lite_notice_confirm) { _, _ ->
                viewModel.onNoticeAcknowledged()
                // Dismisses after the preference write, so the acknowledgement is stored before
                // the dialog goes away.
                dismiss()
            }
            .create()

    companion object {
        fun newInstance(): SbgLiteNoticeFragment = SbgLiteNoticeFragment()
    }
}

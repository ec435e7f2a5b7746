package com.taltelin.mobile.moreinfo

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taltelin.mobile.R
import javax.inject.Inject

/**
 * The About screen's credits: the open-source libraries the app is built with, each with its
 * licence, in a dialog.
 */
internal class OpenSourceAttribution @Inject constructor() {

    /**
     * Shows the credits over the given (activity) context; the dialog closes with its button or
     * with back.
     */
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.open_source_attribution_title)
            .setItems(R.array.open_source_attributions, null)
            .setPositiveButton(R.string.common_ok, null)
            .show()
    }
}

/*
 * Shows a receipt image in a dialog. create stores the ReceiptImage in the arguments bundle, and
 * onCreateView reads it back, decodes it to a bitmap and puts it in an ImageView inside a
 * ScrollView.
 */
package com.taltelin.mobile.mypurchases.receiptimage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage

/**
 * Shows the image of a store receipt in a dialog, scrolling for long receipts.
 */
class ReceiptImageFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val image = ImageView(context).apply {
            // Together with the wrap-content height, this keeps the image's aspect ratio, so a
            // tall receipt grows past the dialog and scrolls.
            adjustViewBounds = true
            contentDescription = context.getString(com.taltelin.mobile.mypurchases.R.string.my_purchases_details_title)
            // A missing key or data that does not decode leaves the image empty; requireArguments
            // throws only when there is no bundle, and create always sets one.
            requireArguments().getParcelable<ReceiptImage>(ARG_RECEIPT_IMAGE)?.toBitmap()?.let { setImageBitmap(it) }
        }
        return ScrollView(context).apply {
            addView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private const val ARG_RECEIPT_IMAGE = "receiptImage"

        fun create(receiptImage: ReceiptImage) = ReceiptImageFragment().apply {
            arguments = bundleOf(ARG_RECEIPT_IMAGE to receiptImage)
        }
    }
}

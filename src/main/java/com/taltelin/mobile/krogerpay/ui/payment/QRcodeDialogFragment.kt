/*
 * Shows a QR bitmap full screen in a frameless dialog that any tap dismisses. newInstance stores
 * the bitmap in the arguments under QRCODE_KEY, onCreate reads it back into qrBitMap, and
 * onViewCreated puts it into the image view. A fragment created without arguments fails in
 * onCreate.
 */
package com.taltelin.mobile.krogerpay.ui.payment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment

class QRcodeDialogFragment : AbstractDialogFragment() {

    var qrBitMap : Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is missing, the value is null and the image stays empty.
        qrBitMap = requireArguments().getParcelable(QRCODE_KEY)
        // The style is set here, before the dialog is created.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.taltelin_pay_qr_dialog, container, false)
        // A tap anywhere on the root view closes the dialog.
        view.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.taltelin_pay_qr_image_only).run {
            setImageBitmap(qrBitMap)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart on; sizing it to match_parent makes it cover
        // the screen.
        this.dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val QRCODE_KEY = "QRCODE"

        /**
         * Lets Java callers call this without naming the companion.
         */
        @JvmStatic
        fun newInstance(qrCode: Bitmap): QRcodeDialogFragment =
            QRcodeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(QRCODE_KEY, qrCode)
                }
            }
    }
}

/*
 * Shows the loyalty card number as text and as a CODE-128 barcode, taken from the activity-scoped
 * view model so it follows changes to the active profile. Each profile update that has a card
 * number sets the text and asks showBarcode for an image. showBarcode encodes at once if the image
 * view already has a size, and otherwise waits for one layout pass. Tapping the details layout
 * asks the shared view model to switch to the details screen.
 */
package com.taltelin.mobile.loyalty.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The loyalty card as a scannable barcode with its number.
 */
class BannerLoyaltyCardBarCodeFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banner: TaltelinBanner

    private val viewModel: BannerLoyaltyCardViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.banner_loyalty_card_barcode_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null
        // profile or null card number leaves the last shown number and barcode in place.
        viewModel.getLoyaltyCardProfileData().observe(viewLifecycleOwner, Observer { data ->
            val cardNumber = data?.loyaltyCardNumber ?: return@Observer
            view.findViewById<TextView>(R.id.banner_loyalty_card_number).text = cardNumber
            showBarcode(view.findViewById(R.id.banner_loyalty_barcode_image), cardNumber)
        })
        view.findViewById<View>(R.id.view_card_details_layout).setOnClickListener {
            viewModel.switchScreen(BannerLoyaltyCardView.Details)
        }
    }

    /**
     * Draws [cardNumber] as a CODE-128 barcode filling [imageView], once it has been measured.
     */
    private fun showBarcode(imageView: ImageView, cardNumber: String) {
        if (imageView.width > 0 && imageView.height > 0) {
            imageView.setImageBitmap(encodeBarcode(cardNumber, imageView.width, imageView.height))
            return
        }
        // Before the first layout the view's size is zero, so encoding waits; the listener removes
        // itself to run only once, and a view still unmeasured then gets no barcode.
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (imageView.width > 0 && imageView.height > 0) {
                    imageView.setImageBitmap(encodeBarcode(cardNumber, imageView.width, imageView.height))
                }
            }
        })
    }

    private fun encodeBarcode(contents: String, width: Int, height: Int): Bitmap? =
        try {
            val matrix = MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height)
            // The matrix is read row by row: with a width of 200, index 401 reads column 1 of row
            // 2.
            val pixels = IntArray(matrix.width * matrix.height) { index ->
                if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            // A failed encoding returns null instead of throwing, so the image view is handed a
            // null bitmap.
            null
        } catch (e: IllegalArgumentException) {
            null
        }

    companion object {
        fun build() = BannerLoyaltyCardBarCodeFragment()
    }
}

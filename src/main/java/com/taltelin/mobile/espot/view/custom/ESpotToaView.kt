/*
 * A CardView that shows the Espot image from an ESpotToaViewModel. bind sets the corner radius and
 * observes showESpotToa. Each emission hides or shows the card, loads the image, and routes taps
 * back to the view model's onToaClicked. It relies on the inflated espot_toa_image layout
 * containing the espot_toa_image ImageView.
 */
package com.taltelin.mobile.espot.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.taltelin.mobile.espot.R
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.ui.extensions.loadImageWithGlideAppNoPlaceHolderNoError
import kotlin.jvm.JvmOverloads

class ESpotToaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // Inflate the layout resource for the custom view
        inflate(context, R.layout.espot_toa_image, this)
    }

    /**
     * Bind the ViewModel to this view, observing any changes to the
     * underlying E-Spot object and rendering those changes, as necessary.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: ESpotToaViewModel
    ) {

        // The radius is set in bind rather than init, so it takes effect on each bind.
        radius = this.resources.getDimension(R.dimen.kds_radius_8)
        // A null Espot or a null imageUrl collapses the card with GONE. In that case no image is
        // loaded and the click listener is left as it was.
        viewModel.showESpotToa.observe(lifecycleOwner, Observer { espot ->
            visibility = if (espot?.imageUrl == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val image: ImageView = this.findViewById(R.id.espot_toa_image)
            espot?.imageUrl?.let {
                image.loadImageWithGlideAppNoPlaceHolderNoError(it, true)

                // The listener is replaced on each emission, so a tap always sends the most
                // recently observed Espot.
                image.setOnClickListener {
                    viewModel.onToaClicked(espot)
                }

                // When the name is null, the previous content description is kept.
                espot.name?.let { image.contentDescription = it }
            }
        })
    }
}

package com.taltelin.mobile.esbg.ui.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.ui.util.ListenerUtils

/**
 * The pay button of the Scan, Bag, Go checkout: pays for the bag with the selected card (through
 * the checkout's view model, shared with the rest of the activity) and records the tap. A second
 * tap right after the first is ignored, so the bag is never paid twice.
 */
class PayButtonClickListener(private val fragment: SbgCheckoutFragment) : View.OnClickListener {

    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick < ListenerUtils.SAFE_CLICK_INTERVAL_MS) return
        lastClick = now
        val viewModel = ViewModelProvider(fragment.requireActivity(), fragment.viewModelFactory)
            .get(SbgCheckoutViewModel::class.java)
        viewModel.sendUserTapAnalytic(PAY)
        viewModel.onPayClicked()
    }

    companion object {
        private const val PAY = "pay"
    }
}

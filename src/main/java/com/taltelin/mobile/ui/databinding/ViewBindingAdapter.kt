package com.taltelin.mobile.ui.databinding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the data-bound layouts.
 */
object ViewBindingAdapter {

    /**
     * `app:isVisible`: shows the view when true, removes it from the layout (gone) otherwise.
     */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun setIsVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

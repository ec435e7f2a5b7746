package com.taltelin.mobile.checkout.ui

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.taltelin.mobile.databinding.TaltelinToastBinding

/**
 * A toast in the app's style (layout taltelin_toast): a message with an optional icon before it.
 */
class TaltelinToast(private val activity: Activity) {

    /**
     * Shows [message] without an icon.
     */
    fun show(message: String) {
        showToast(message, null)
    }

    /**
     * Shows [message] with the drawable [iconRes] before it.
     */
    fun showWithCustomIcon(message: String, @DrawableRes iconRes: Int) {
        showToast(message, iconRes)
    }

    @Suppress("DEPRECATION")
    private fun showToast(message: String, @DrawableRes iconRes: Int?) {
        val binding = TaltelinToastBinding.inflate(activity.layoutInflater)
        binding.taltelinToastMessage.setText(message)
        if (iconRes != null) {
            binding.taltelinToastImage.setImageResource(iconRes)
            binding.taltelinToastImage.visibility = View.VISIBLE
        } else {
            binding.taltelinToastImage.visibility = View.GONE
        }
        Toast(activity.applicationContext).apply {
            duration = Toast.LENGTH_LONG
            view = binding.root
        }.show()
    }
}

package com.taltelin.design.extensions

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide

/**
 * Loads [image] (a url, a drawable resource id, a uri...) into this view, showing a spinning
 * progress indicator until it is there. A null [image] clears the view.
 */
fun ImageView.loadSpinner(image: Any?) {
    if (image == null) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        return
    }
    val spinner = CircularProgressDrawable(context).apply {
        strokeWidth = SPINNER_STROKE_WIDTH
        centerRadius = SPINNER_RADIUS
        start()
    }
    Glide.with(this)
        .load(image)
        .placeholder(spinner)
        .into(this)
}

private const val SPINNER_STROKE_WIDTH = 5f
private const val SPINNER_RADIUS = 30f

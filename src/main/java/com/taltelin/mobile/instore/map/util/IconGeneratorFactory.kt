package com.taltelin.mobile.instore.map.util

import android.content.Context
import com.google.maps.android.ui.IconGenerator

/**
 * Creates a new IconGenerator for the given context.
 */
object IconGeneratorFactory {
    /**
     * Each call builds a new IconGenerator, so callers never share its content-view state.
     */
    fun getIconGenerator(context: Context): IconGenerator {
        return IconGenerator(context)
    }
}

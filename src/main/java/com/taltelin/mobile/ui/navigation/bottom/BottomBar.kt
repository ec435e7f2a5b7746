package com.taltelin.mobile.ui.navigation.bottom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/**
 * The bar at the bottom of a screen that holds its main actions (continue, check out, sign in);
 * it is drawn above the content it covers.
 */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        if (elevation == 0f) {
            elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                ELEVATION_DP,
                resources.displayMetrics
            )
        }
    }

    private companion object {
        const val ELEVATION_DP = 8f
    }
}

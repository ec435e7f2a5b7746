package com.taltelin.mobile.rewards.util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One tile of the "ways to earn and save" list of the rewards about page: a picture above its
 * caption, laid out vertically and centred.
 */
class RewardImageTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = android.view.Gravity.CENTER_HORIZONTAL
    }
}

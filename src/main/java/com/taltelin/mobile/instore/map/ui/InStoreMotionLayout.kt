/*
 * This MotionLayout lets its children handle drags. onInterceptTouchEvent returns false for
 * ACTION_MOVE and passes every other action, including a null event, to MotionLayout's own
 * interception.
 */
package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.motion.widget.MotionLayout

class InStoreMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

    // Move events are never intercepted; they go on to the children.
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.actionMasked) {
            MotionEvent.ACTION_MOVE -> false
            else -> super.onInterceptTouchEvent(event)
        }
    }
}

package com.taltelin.design.extensions

import android.view.View

/**
 * Shows [view]; a missing view is left alone.
 */
fun visible(view: View?) {
    view?.visible()
}

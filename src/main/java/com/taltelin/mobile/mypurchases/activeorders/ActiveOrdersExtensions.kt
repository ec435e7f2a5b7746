package com.taltelin.mobile.mypurchases.activeorders

import android.content.res.Resources
import android.util.TypedValue
import android.widget.Button
import androidx.cardview.widget.CardView
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction

/**
 * Adjusts the width of the [CardView] to the screen width minus the given amount.
 *
 * @param adjustment amount in dp subtracted from the screen width
 */
internal fun CardView.adjustCardWidth(adjustment: Int) {
    val params = layoutParams
    // Converts dp to pixels with the system display metrics, truncating toward zero. For example,
    // 16dp at density 2.0 gives 32px, so a 1080px-wide screen yields a 1048px card.
    val widthPixel =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            adjustment.toFloat(),
            Resources.getSystem().displayMetrics
        )
            .toInt()
    params.width = Resources.getSystem().displayMetrics.widthPixels.minus(widthPixel)
    // Reassigning layoutParams makes the view apply the new width; changing params alone does not.
    layoutParams = params
}

/**
 * Binds the [action] to the button, if there is one.
 *
 * @param onActionClicked action to be triggered on click of the button
 */
internal fun Button.bindButtonWithAction(action: MyPurchasesAction?, onActionClicked: () -> Unit) {
    // A null action leaves the button's text, state and listener as they were.
    action?.let {
        setText(action.displayRes)
        setEnabledState(action.enabled)
        setOnClickListener { onActionClicked() }
    }
}

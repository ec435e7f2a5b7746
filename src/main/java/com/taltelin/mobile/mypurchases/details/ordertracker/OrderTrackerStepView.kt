package com.taltelin.mobile.mypurchases.details.ordertracker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.ui.extensions.setTextColorAttr

/**
 * One slot of the order tracker: the step's title and message, colored by where the step sits
 * relative to the order's current stage, and the current step's action button.
 */
class OrderTrackerStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }

    private val message = TextView(context)

    private val actionButton = Button(context)

    private var step: OrderTrackerStep? = null

    private var actionListener: ((MyPurchasesAction) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(message)
        addView(actionButton)
        actionButton.setOnClickListener {
            step?.action?.let { action -> actionListener?.invoke(action) }
        }
    }

    fun renderStep(step: OrderTrackerStep) {
        this.step = step
        title.text = step.title(context)
        title.setTextColorAttr(
            when (step.state) {
                OrderTrackerStepState.Past -> R.attr.inkPositive
                OrderTrackerStepState.Current -> R.attr.inkDefault
                OrderTrackerStepState.Future -> R.attr.inkSubdued
            }
        )
        // Steps still to come show only their title.
        val messageText = step.message(context).takeIf { step.state != OrderTrackerStepState.Future }
        message.text = messageText
        message.isVisible = !messageText.isNullOrEmpty()

        val action = step.action
        actionButton.isVisible = action != null
        if (action != null) {
            actionButton.setText(action.displayRes)
            actionButton.isEnabled = action.enabled
        }
    }

    /**
     * [listener] gets the action of the step's button when it is tapped.
     */
    fun setActionListener(listener: (MyPurchasesAction) -> Unit) {
        actionListener = listener
    }
}

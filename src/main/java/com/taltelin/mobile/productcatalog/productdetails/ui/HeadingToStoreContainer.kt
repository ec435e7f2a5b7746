package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R

/**
 * View responsible for displaying the heading to store
 * texts and its capabilities (ex: Add to list)
 */
class HeadingToStoreContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.heading_to_store_container, this)
        // The user's accessibility font scale, where 1.0 is the default size.
        val scale = resources.configuration.fontScale
        setConstraints(scale)
    }

    /**
     * sets the responsive layout constraints for Heading to store container and its subviews
     * @param scale : represents the scaling for fonts in the device accessibility settings.
     */
    private fun setConstraints(scale: Float) {
        // The layout is only reworked when fonts are enlarged; at 1.0 or below the inflated
        // constraints are kept.
        if (scale > 1F) {
            val constraintSet = ConstraintSet()
            // Starts from the inflated constraints so only the connections below change.
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.heading_to_store))
            constraintSet.connect(
                R.id.headingToStoreText,
                ConstraintSet.END,
                R.id.heading_to_store,
                ConstraintSet.END
            )
            // Anchoring both start and end to the parent, and the top below view_list, moves the
            // stepper onto its own row under the link, with width filling the constraints.
            constraintSet.connect(
                R.id.add_to_list_stepper_view,
                ConstraintSet.START,
                R.id.heading_to_store,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.add_to_list_stepper_view,
                ConstraintSet.END,
                R.id.heading_to_store,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.add_to_list_stepper_view,
                ConstraintSet.TOP,
                R.id.view_list,
                ConstraintSet.BOTTOM
            )
            constraintSet.constrainDefaultWidth(
                R.id.add_to_list_stepper_view,
                ConstraintSet.MATCH_CONSTRAINT
            )
            constraintSet.applyTo(findViewById(R.id.heading_to_store))
            // Width is set after applyTo, because applyTo writes the set's cloned width into the
            // layout params and would replace a value set earlier.
            val stepper = findViewById<KdsStepper>(R.id.add_to_list_stepper_view)
            stepper.layoutParams.width =
                resources.getDimensionPixelOffset(R.dimen.pdp_stepper_width_large)
        }
    }

    /**
     * Registers a [KdsStepper.Listener] to the stepper.
     *
     * @param listener  The listener to register.
     */
    fun registerKdsStepperListener(listener: KdsStepper.Listener) {
        val stepper = findViewById<KdsStepper>(R.id.add_to_list_stepper_view)
        stepper.registerListener(listener)
    }

    /**
     * Sets the visibility of the stepper
     * @param visibility : represents the stepper visibility
     */
    fun stepperVisibility(visibility: Int) {
        val stepper = findViewById<KdsStepper>(R.id.add_to_list_stepper_view)
        stepper.visibility = visibility
    }

    /**
     * Sets the quantity of the stepper
     * @param quantity : represents the stepper quantity
     */
    fun stepperQuantity(quantity: Int) {
        val stepper = findViewById<KdsStepper>(R.id.add_to_list_stepper_view)
        stepper.quantity = quantity
    }

    /**
     * When showViewList is true, only the click action is attached; the link keeps the visibility
     * it already has.
     */
    fun viewListConfig(showViewList: Boolean, clickAction: () -> Unit) {
        if (showViewList) {
            findViewById<TextView>(R.id.view_list).setOnClickListener {
                clickAction()
            }
        } else {
            findViewById<TextView>(R.id.view_list).visibility = View.GONE
        }
    }
}

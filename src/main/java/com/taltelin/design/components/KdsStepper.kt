/*
 * Builds a quantity stepper from an inflated layout: an add button shows while the count is zero
 * or less, and a group with minus and plus buttons around the count shows once the count is
 * positive or when openMode is set. The constructor reads the styleable attributes into
 * properties, and their setters push each value into the child views. It then wires the click
 * handlers and refreshes the whole view once. Every change to quantity, from a click, from code or
 * from a new minimum or maximum, passes the clamping setter, which calls updateQuantityInView to
 * redraw text, description, decrement icon, visibility and enablement. Only the click handlers
 * report steps to the single registered Listener and set and announce accessibility descriptions;
 * quantities assigned from code are never reported.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.taltelin.design.R
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.getDrawableCompat
import com.taltelin.design.extensions.getString
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible

/**
 * Child views are looked up by id on each use rather than cached, so every setter touches the
 * inflated layout and can only run after inflation.
 */
class KdsStepper : ConstraintLayout {

    companion object {
        /**
         * Values for stepperStyle. updateStepperStyle gives 1 and 2 their own looks and treats
         * every other value, 0 included, as the primary look.
         */
        const val PRIMARY = 0
        const val PRIMARYALT = 1
        const val SECONDARY = 2
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflates into this view and must come first, because every setter run in the block below
        // finds its child views by id.
        LayoutInflater.from(context).inflate(R.layout.kds_stepper_view, this, true)
        
        // Passes 0 for both default style attribute and resource, so the defStyleAttr given to
        // this constructor plays no part in these values.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KdsStepper,
            0, 0
        ).apply {
            quantityText = getString(R.styleable.KdsStepper_quantityText, "")
            quantityTextContentDescriptionResId =
                getResourceId(R.styleable.KdsStepper_quantityTextContentDescriptionResId, 0)
            buttonText = getString(R.styleable.KdsStepper_buttonText, "")
            buttonContentDescription =
                getString(R.styleable.KdsStepper_buttonContentDescription, "")
            incrementButtonContentDescription =
                getString(R.styleable.KdsStepper_incrementButtonContentDescription, "")
            decrementButtonContentDescription =
                getString(R.styleable.KdsStepper_decrementButtonContentDescription, "")
            minQuantity =
                getInt(R.styleable.KdsStepper_minQuantity, minQuantityDefault)
            // Starts the count at a positive minimum: minQuantity 2 gives quantity 2. maxQuantity
            // is still the 999 default here and is read next, clamping again through its setter.
            if (minQuantity > 0) quantity = minQuantity
            maxQuantity =
                getInt(R.styleable.KdsStepper_maxQuantity, maxQuantityDefault)
            destructiveMode = getBoolean(R.styleable.KdsStepper_destructiveMode, false)
            openMode = getBoolean(R.styleable.KdsStepper_openMode, false)
            // Read after minQuantity so its setter compares against the final minimum: with
            // minQuantity 2, an attribute value of 1 becomes 3.
            firstQuantity = getInt(R.styleable.KdsStepper_firstQuantity, 0)
            // Resolves to this class's nullable isEnabled, which enables or disables the five
            // child views.
            isEnabled = getBoolean(R.styleable.KdsStepper_android_enabled, true)
            // Any non-zero componentSize value means compact, and the setter resizes the buttons
            // at once.
            componentSize =
                if (getInt(R.styleable.KdsStepper_componentSize, 0) != 0) ComponentSize.COMPACT
                else ComponentSize.STANDARD
            // Applied after destructiveMode, so it can replace a destructive background on the
            // decrement button; the refresh at the end of this block runs
            // checkDecrementButtonStyle again.
            stepperStyle = getInt(R.styleable.KdsStepper_stepperStyle, 0)
            // These fill in the two descriptions when the layout attributes above left them empty.
            if (decrementButtonContentDescription.isEmpty()) decrementButtonContentDescription = context.getString(R.string.decrease_quantity)
            if (incrementButtonContentDescription.isEmpty()) incrementButtonContentDescription = context.getString(R.string.increase_quantity)
            // Handlers are attached once and read the properties at click time, so later changes
            // to the limits, firstQuantity or the descriptions take effect without rewiring.
            setUpListener()
            clearFocus()
            recycle()
            // One full refresh after every property is set, since the setters above each refreshed
            // against a partly configured state.
            updateQuantityInView()
        }
    }

    /**
     * Fallbacks when the layout gives no minQuantity or maxQuantity.
     */
    private var minQuantityDefault = 0
    private val maxQuantityDefault = 999

    /**
     * Nullable to match isEnabled; updateStepperButtonState treats only an explicit false as
     * disabled.
     */
    private var enabledFlag: Boolean? = true

    /**
     * Assigning null is ignored and leaves the views as they are. Enabling switches all five views
     * on without looking at the limits, so a decrement button at minQuantity stays enabled until
     * the next updateQuantityInView.
     */
    var isEnabled: Boolean?
        get() {
            return enabledFlag
        }
        set(value) {
            value?.let {
                enabledFlag = it;
                if (it) {
                    findViewById<TextView>(R.id.quantity_text).enable()
                    findViewById<TextView>(R.id.quantity_text_descriptive).enable()
                    findViewById<Button>(R.id.add_btn).enable()
                    findViewById<ImageButton>(R.id.decrementButton).enable()
                    findViewById<ImageButton>(R.id.incrementButton).enable()
                } else {
                    findViewById<TextView>(R.id.quantity_text).disable()
                    findViewById<TextView>(R.id.quantity_text_descriptive).disable()
                    findViewById<Button>(R.id.add_btn).disable()
                    findViewById<ImageButton>(R.id.decrementButton).disable()
                    findViewById<ImageButton>(R.id.incrementButton).disable()
                }
            }
        }

    /**
     * Resizes immediately through setStepperSize.
     */
    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value: ComponentSize) {
            field = value
            setStepperSize()
        }

    /**
     * Reassigning quantity to itself runs it through the clamp and refresh again, so a new minimum
     * pulls the count up at once: quantity 0 becomes 2 when minQuantity is set to 2.
     */
    var minQuantity: Int = minQuantityDefault
        set(value) {
            field = value
            quantity = quantity
        }

    /**
     * Same re-clamp as minQuantity: quantity 10 becomes 5 when maxQuantity is set to 5.
     */
    var maxQuantity: Int = maxQuantityDefault
        set(value) {
            field = value
            quantity = quantity
        }

    // Clamped to the range [minQuantity, maxQuantity]
    var quantity: Int = 0
        set(value) {
            // Checks max before min, so if minQuantity exceeds maxQuantity the max wins: min 5,
            // max 3 and value 4 give 3. Every assignment refreshes the view, even when the value
            // is unchanged.
            field = when {
                value > maxQuantity -> maxQuantity
                value < minQuantity -> minQuantity
                else -> value
            }
            updateQuantityInView()
        }

    /**
     * Blank text hides the descriptive label; the click handlers also append this text to the
     * spoken count.
     */
    var quantityText: String = ""
        set(value) {
            field = value
            setQuantityText()
        }

    /**
     * A plurals resource id; 0 leaves the container's content description untouched.
     */
    var quantityTextContentDescriptionResId: Int = 0
        set(value) {
            field = value
            setQuantityTextContentDescription()
        }

    /**
     * Restyles at once; see PRIMARY, PRIMARYALT and SECONDARY.
     */
    var stepperStyle: Int = 0
        set(value) {
            field = value
            updateStepperStyle(value)
        }

    var buttonText: String = ""
        set(value) {
            field = value
            findViewById<Button>(R.id.add_btn).text = value
        }

    var buttonContentDescription: String = ""
        set(value) {
            field = value
            findViewById<Button>(R.id.add_btn).contentDescription = value
        }

    /**
     * The constructor replaces an empty value with the built-in increase string; an empty value
     * set later stays empty.
     */
    var incrementButtonContentDescription: String = ""
        set(value) {
            field = value
            findViewById<ImageButton>(R.id.incrementButton).contentDescription = value
        }

    /**
     * The constructor replaces an empty value with the built-in decrease string; an empty value
     * set later stays empty.
     */
    var decrementButtonContentDescription: String = ""
        set(value) {
            field = value
            findViewById<ImageButton>(R.id.decrementButton).contentDescription = value
        }

    /**
     * Has no setter, so a change takes effect only at the next updateQuantityInView, such as the
     * next quantity assignment. When true, the stepper stays shown at zero and the decrement
     * handler speaks the min-reached text at the minimum.
     */
    var openMode: Boolean = false

    /**
     * Only one listener is held; registerListener replaces it.
     */
    private var listener: Listener? = null

    // A first quantity below the minimum is moved just above it
    var firstQuantity: Int = 0
        set(value) {
            // 0 means no first quantity throughout this class, and 0 is kept while minQuantity is
            // 0. A value below the minimum becomes minimum plus one: minQuantity 0 and value -2
            // give 1.
            field = if (value < minQuantity) minQuantity + 1 else value
            updateQuantityInView()
        }

    /**
     * When true, the decrement button shows a trash icon at the step that would take the count to
     * zero; see checkDecrementButtonStyle.
     */
    var destructiveMode = false
        set(value) {
            field = value
            checkDecrementButtonStyle()
        }

    /**
     * Lazy, so each drawable is one instance for the view's life; checkDecrementButtonStyle
     * compares the button's current drawable with destructiveDrawable to tell whether the trash
     * icon is showing.
     */
    private val destructiveDrawable by lazy { context.getDrawableCompat(R.drawable.kds_icons_trash) }
    private val minusDrawable by lazy { context.getDrawableCompat(R.drawable.kds_icons_minus) }

    /**
     * Resolved from theme attributes on first use and then kept.
     */
    private val destructiveTint by lazy { context.resolveColorAttribute(R.attr.inkNegative) }
    private val cancelTint by lazy { context.resolveColorAttribute(R.attr.inkDefault) }

    /**
     * Each handler changes quantity through its clamping setter, which refreshes the view, then
     * reports the change, then sets and announces accessibility descriptions.
     */
    private fun setUpListener() {
        findViewById<Button>(R.id.add_btn).setOnClickListener {
            // firstQuantity 3 sets the count to 3, and with none set it sets 1; the setter still
            // clamps the result.
            quantity = if (firstQuantity != 0) firstQuantity else 1
            // Always reported as INCREMENT, so a KdsStepperListener sees onPlusClick.
            listener?.onQuantityChange(quantity, StepperAction.INCREMENT)
            // Moves focus to the root, since this button is hidden once the count turns positive.
            findViewById<ConstraintLayout>(R.id.stepper_view_root).requestFocus()
        }

        findViewById<ImageButton>(R.id.decrementButton).setOnClickListener {
            // Clamped at minQuantity, so at the minimum this leaves quantity unchanged.
            quantity -= 1
            // Steps below firstQuantity drop straight to 0, which is then clamped to minQuantity.
            // With firstQuantity 3, quantity 3 goes to 2 and then to 0, collapsing to the add
            // button unless openMode is set.
            if (firstQuantity != 0 && quantity < firstQuantity) quantity = 0
            // Reported after the drop, so the listener sees 0 here and a KdsStepperListener calls
            // onDeleteClick.
            listener?.onQuantityChange(quantity, StepperAction.DECREMENT)
            //clear focus for accessibility if quantity is set 0
           if(quantity==0) findViewById<ConstraintLayout>(R.id.stepper_view_root).requestFocus()
            // The description is first set to the spoken count and announced: quantity 2 with
            // quantityText "bags" gives "2 Items bags", and empty text gives "2 Items " with a
            // trailing space. It is then replaced below by the button's own description, which is
            // announced as well.
            if (quantityText == "") {
                if (quantity == 1) {
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        "$quantity Item "
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.decrementButton).contentDescription)
                } else if (quantity != 1) {
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        "$quantity Items "
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.decrementButton).contentDescription)
                }
            } else {
                if (quantity == 1) {
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        "$quantity Item $quantityText"
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.decrementButton).contentDescription)
                } else if (quantity != 1) {
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        "$quantity Items $quantityText"
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.decrementButton).contentDescription)
                }
            }
            // In openMode, reaching minQuantity swaps in the min-reached text. Outside openMode
            // the plain description is restored whatever the count.
            if (openMode) {
                if (quantity == minQuantity) {
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        context.getString(R.string.kds_stepper_min_quantity_reached_content_description)
                    )
                } else {
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        decrementButtonContentDescription
                    )
                }
            } else {
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    decrementButtonContentDescription
                )
            }
            announceForAccessibility(findViewById<ImageButton>(R.id.decrementButton).contentDescription)
            // Refreshes after the descriptions are set. At a limit, updateStepperButtonState
            // overwrites them once more and announces again.
            updateQuantityInView()
        }

        findViewById<ImageButton>(R.id.incrementButton).setOnClickListener {
            // Clamped at maxQuantity, so at the maximum this leaves quantity unchanged.
            quantity += 1
            // Jumps up to firstQuantity: in openMode with firstQuantity 5, a click from 0 goes to
            // 1 and then to 5.
            if (firstQuantity != 0 && quantity < firstQuantity) quantity = firstQuantity
            listener?.onQuantityChange(quantity, StepperAction.INCREMENT)
            // Same count announcement as the decrement handler, using "Item" for exactly 1 and
            // "Items" otherwise.
            if (quantityText == "") {
                if (quantity == 1) {
                    findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                        "$quantity Item "
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.incrementButton).contentDescription)
                } else if (quantity != 1) {
                    findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                        "$quantity Items "
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.incrementButton).contentDescription)
                }
            } else {
                if (quantity == 1) {
                    findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                        "$quantity Item $quantityText"
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.incrementButton).contentDescription)
                } else if (quantity != 1) {
                    findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                        "$quantity Items $quantityText"
                    )
                    announceForAccessibility(findViewById<ImageButton>(R.id.incrementButton).contentDescription)
                }
            }
            // This maximum check applies in every mode, unlike the decrement handler's minimum
            // check, which applies only in openMode.
            if (quantity == maxQuantity) {
                findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                    context.getString(R.string.kds_stepper_max_quantity_reached_content_description)
                )
            } else findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                incrementButtonContentDescription
            )
            announceForAccessibility(findViewById<ImageButton>(R.id.incrementButton).contentDescription)
            updateQuantityInView()
        }
    }


    /**
     * Writes both texts each time, so a quantity change also rewrites the label. Text of only
     * spaces counts as blank here and the label goes GONE, but the click handlers test for an
     * empty string, so such text is still appended to the spoken count.
     */
    private fun setQuantityText() {
        findViewById<TextView>(R.id.quantity_text).text = quantity.toString()
        findViewById<TextView>(R.id.quantity_text_descriptive).text = quantityText
        findViewById<TextView>(R.id.quantity_text_descriptive).visibility =
            if (quantityText.isBlank()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.quantity_text_descriptive).requestLayout()
        findViewById<Button>(R.id.add_btn).requestLayout()
        this.invalidate()
    }

    /**
     * quantity is both the plural selector and the format argument, so quantity 1 picks the
     * locale's form for one and fills in 1.
     */
    private fun setQuantityTextContentDescription() {
        if (quantityTextContentDescriptionResId != 0) {
            val layout = findViewById<LinearLayout>(R.id.quantity_text_container)
            layout.contentDescription = resources.getQuantityString(
                quantityTextContentDescriptionResId,
                quantity,
                quantity
            )
        }
    }

    /**
     * Runs text, description, decrement icon and visibility first, and enablement last, so the
     * enabledFlag override in updateStepperButtonState has the final say.
     */
    private fun updateQuantityInView() {
        setQuantityText()
        setQuantityTextContentDescription()
        checkDecrementButtonStyle()
        showHideStepper()
        updateStepperButtonState()
    }

    private fun showHideStepper() {
        // A count of zero or less shows the add button unless openMode is set. In openMode with
        // minQuantity 0, the group shows at 0 with a disabled minus button.
        if (quantity <= 0 && !openMode) {
            hideStepper()
        } else {
            showStepper()
        }
    }

    private fun showStepper() {
        findViewById<Button>(R.id.add_btn).gone()
        findViewById<Group>(R.id.stepper_group).visibility = View.VISIBLE
    }

    private fun hideStepper() {
        findViewById<Button>(R.id.add_btn).visible()
        // INVISIBLE rather than GONE, so the group keeps its place in the constraint layout while
        // the add button shows.
        findViewById<Group>(R.id.stepper_group).visibility = View.INVISIBLE
    }

    private fun updateStepperStyle(stepperStyle: Int) {
        when (stepperStyle) {
            // Checked first: any value outside 1..2, PRIMARY or for example 7, gets the primary
            // look.
            !in PRIMARYALT..SECONDARY -> {
                findViewById<Button>(R.id.add_btn).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_primary_ripple)
                findViewById<Button>(R.id.add_btn).setTextColor(
                    context.resolveColorAttribute(
                        R.attr.inkInverse
                    )
                )
                findViewById<ImageButton>(R.id.decrementButton).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_cancel_ripple)
                findViewById<ImageButton>(R.id.decrementButton).imageTintList =
                    ColorStateList.valueOf(
                        context.resolveColorAttribute(
                            R.attr.inkDefault
                        )
                    )
                findViewById<ImageButton>(R.id.incrementButton).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_primary_ripple)
                findViewById<ImageButton>(R.id.incrementButton).imageTintList =
                    ColorStateList.valueOf(
                        context.resolveColorAttribute(
                            R.attr.inkInverse
                        )
                    )
            }
            PRIMARYALT -> {
                findViewById<Button>(R.id.add_btn).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_primary_alt_ripple)
                findViewById<Button>(R.id.add_btn).setTextColor(
                    context.resolveColorAttribute(
                        R.attr.inkAction
                    )
                )
                findViewById<ImageButton>(R.id.decrementButton).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_primary_alt_ripple)
                findViewById<ImageButton>(R.id.decrementButton).imageTintList =
                    ColorStateList.valueOf(
                        context.resolveColorAttribute(
                            R.attr.inkAction
                        )
                    )
                findViewById<ImageButton>(R.id.incrementButton).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_primary_alt_ripple)
                findViewById<ImageButton>(R.id.incrementButton).imageTintList =
                    ColorStateList.valueOf(
                        context.resolveColorAttribute(
                            R.attr.inkAction
                        )
                    )

            }
            SECONDARY -> {
                findViewById<Button>(R.id.add_btn).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_secondary_ripple)
                findViewById<Button>(R.id.add_btn).setTextColor(
                    context.resolveColorAttribute(
                        R.attr.inkAction
                    )
                )
                findViewById<ImageButton>(R.id.decrementButton).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_cancel_ripple)
                findViewById<ImageButton>(R.id.decrementButton).imageTintList =
                    ColorStateList.valueOf(
                        context.resolveColorAttribute(
                            R.attr.inkDefault
                        )
                    )
                findViewById<ImageButton>(R.id.incrementButton).background =
                    ContextCompat.getDrawable(context, R.drawable.kds_button_primary_ripple)
                findViewById<ImageButton>(R.id.incrementButton).imageTintList =
                    ColorStateList.valueOf(
                        context.resolveColorAttribute(
                            R.attr.inkInverse
                        )
                    )
            }
        }
    }

    private fun checkDecrementButtonStyle() {
        // Skipped for any non-zero minimum; with a positive minimum, a decrement can never bring
        // the count to 0.
        if (minQuantity == 0) {
            // This local value shadows the property. It is the count from which one more decrement
            // reaches 0: firstQuantity when set, since the decrement handler drops below it to 0,
            // and otherwise 1.
            val firstQuantity = if (firstQuantity != 0) firstQuantity else 1
            // With firstQuantity 3, the trash icon shows at quantity 3 but not at 4; with none
            // set, it shows at 1.
            if (destructiveMode && quantity == firstQuantity) {
                findViewById<ImageButton>(R.id.decrementButton).setColorFilter(
                    destructiveTint,
                    PorterDuff.Mode.SRC_ATOP
                )
                findViewById<ImageButton>(R.id.decrementButton).setImageDrawable(destructiveDrawable)
                // PRIMARYALT keeps its own background even in the destructive state; every other
                // style gets the destructive one.
                if (stepperStyle != PRIMARYALT)
                    findViewById<ImageButton>(R.id.decrementButton).setBackgroundResource(R.drawable.kds_button_destructive_secondary)
                else
                    findViewById<ImageButton>(R.id.decrementButton).setBackgroundResource(R.drawable.kds_button_primary_alt)
            } else if (findViewById<ImageButton>(R.id.decrementButton).drawable == destructiveDrawable) {
                // Reached only while the trash icon is current, so otherwise the minus icon and
                // background set by the layout or updateStepperStyle stay as they are.
                findViewById<ImageButton>(R.id.decrementButton).setImageDrawable(minusDrawable)
                findViewById<ImageButton>(R.id.decrementButton).setColorFilter(
                    cancelTint,
                    PorterDuff.Mode.SRC_ATOP
                )
                if (stepperStyle != PRIMARYALT)
                    findViewById<ImageButton>(R.id.decrementButton).setBackgroundResource(R.drawable.kds_button_cancel)
                else
                    findViewById<ImageButton>(R.id.decrementButton).setBackgroundResource(R.drawable.kds_button_primary_alt)

            }
        }
    }

    /**
     * Text sizes are set only in the compact branch; the standard branch leaves them as they are.
     */
    private fun setStepperSize() {
        val stepperHeightInPixels: Int
        if (componentSize == ComponentSize.STANDARD) {
            stepperHeightInPixels = resources.getDimension(R.dimen.kds_size_control_button_standard_height).toInt()
        } else {
            stepperHeightInPixels = resources.getDimension(R.dimen.kds_size_control_button_compact_height).toInt()
            findViewById<TextView>(R.id.quantity_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.kds_font_size_text_body_extra_small))
            findViewById<TextView>(R.id.quantity_text_descriptive).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.kds_font_size_text_body_extra_small))
        }
        // Padding inside the square buttons: kds_space_8 for standard, kds_space_4 for compact.
        val dimensionPixelOffset: Int = (if (componentSize == ComponentSize.STANDARD) resources.getDimension(R.dimen.kds_space_8) else resources.getDimension(R.dimen.kds_space_4)).toInt()

        findViewById<Button>(R.id.add_btn).layoutParams.apply {
            height = stepperHeightInPixels
            // Keeps the add button's laid-out width once it has one. Before the first layout the
            // width is 0, and the width from the layout params stays.
            if (findViewById<Button>(R.id.add_btn).width > 0) width = findViewById<Button>(R.id.add_btn).width
            // Assigning the params back makes the view request a new layout with the changed size.
            findViewById<Button>(R.id.add_btn).layoutParams = this
        }
        findViewById<ImageButton>(R.id.decrementButton).layoutParams.apply {
            height = stepperHeightInPixels
            // Width equals height, so the buttons are square at either size.
            width = stepperHeightInPixels
            findViewById<ImageButton>(R.id.decrementButton).layoutParams = this
        }
        findViewById<ImageButton>(R.id.decrementButton).setPadding(
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset
        )
        findViewById<ImageButton>(R.id.incrementButton).layoutParams.apply {
            height = stepperHeightInPixels
            width = stepperHeightInPixels
            findViewById<ImageButton>(R.id.incrementButton).layoutParams = this
        }
        findViewById<ImageButton>(R.id.incrementButton).setPadding(
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset
        )
    }

    private fun updateStepperButtonState() {
        // The first matching branch wins. If minQuantity equals maxQuantity, the min branch runs:
        // it disables decrement and leaves increment as it was.
        when (quantity) {
            // At the minimum, the min-reached text is set and announced on every refresh,
            // including the one at the end of the constructor.
            this.minQuantity -> {
                findViewById<ImageButton>(R.id.decrementButton).disable()
                if (quantity != maxQuantity) {
                    enableIncrementButton()
                }
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    context.getString(R.string.kds_stepper_min_quantity_reached_content_description)
                )
                announceForAccessibility(findViewById<ImageButton>(R.id.decrementButton).contentDescription)
            }
            this.maxQuantity -> {
                findViewById<ImageButton>(R.id.incrementButton).disable()
                if (quantity != this.minQuantity) {
                    enableDecrementButton()
                }
                findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                    context.getString(R.string.kds_stepper_max_quantity_reached_content_description)
                )
                announceForAccessibility(findViewById<ImageButton>(R.id.incrementButton).contentDescription)
            }
            else -> {
                enableIncrementButton()
                enableDecrementButton()
            }
        }

        // openMode repeats the minimum handling, and above the minimum it enables the decrement
        // button with its plain description.
        if (openMode) {
            if (quantity == minQuantity) {
                if (openMode) {
                    findViewById<ImageButton>(R.id.decrementButton).disable()
                    findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                        context.getString(R.string.kds_stepper_min_quantity_reached_content_description)
                    )
                }
            } else if (quantity > minQuantity) {
                findViewById<ImageButton>(R.id.decrementButton).enable()
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    decrementButtonContentDescription
                )
            }
        }

        // Runs last, so a disabled stepper keeps both image buttons off at any count; null or true
        // leaves the states set above.
        if (enabledFlag == false) {
            findViewById<ImageButton>(R.id.decrementButton).disable()
            findViewById<ImageButton>(R.id.incrementButton).disable()
        }
    }

    /**
     * Whichever branch runs, the count text is replaced straight away, so the button ends with
     * incrementButtonContentDescription. Nothing is announced here.
     */
    private fun enableIncrementButton() {
        findViewById<ImageButton>(R.id.incrementButton).enable()
        if (quantityText == "") {
            if (quantity == 1) {
                findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                    "$quantity Item "
                )
            } else if (quantity != 1) {
                findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                    "$quantity Items "
                )
            }
            findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                incrementButtonContentDescription
            )
        } else {
            if (quantity == 1) {
                findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                    "$quantity Item $quantityText"
                )
            } else if (quantity != 1) {
                findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                    "$quantity Items $quantityText"
                )
            }
            findViewById<ImageButton>(R.id.incrementButton).setContentDescription(
                incrementButtonContentDescription
            )
        }
    }

    /**
     * Whichever branch runs, the count text is replaced straight away, so the button ends with
     * decrementButtonContentDescription. Nothing is announced here.
     */
    private fun enableDecrementButton() {
        findViewById<ImageButton>(R.id.decrementButton).enable()
        if (quantityText == "") {
            if (quantity == 1) {
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    "$quantity Item "
                )
            } else if (quantity != 1) {
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    "$quantity Items "
                )
            }
            findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                decrementButtonContentDescription
            )
        } else {
            if (quantity == 1) {
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    "$quantity Item $quantityText"
                )
            } else if (quantity != 1) {
                findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                    "$quantity Items $quantityText"
                )
            }
            findViewById<ImageButton>(R.id.decrementButton).setContentDescription(
                decrementButtonContentDescription
            )
        }
    }

    /**
     * Looks only at quantity: in openMode the group shows at 0, yet this returns false.
     */
    fun isStepperVisible(): Boolean {
        return quantity > 0
    }

    /**
     * Called only from the three click handlers, after quantity has been updated; assignments to
     * quantity from code do not reach it.
     */
    interface Listener {
        fun onQuantityChange(quantity: Int, stepperAction: StepperAction)
    }

    enum class StepperAction { INCREMENT, DECREMENT }

    /**
     * A [Listener] told about each button instead of the new quantity: the add and plus buttons
     * call [onPlusClick], the minus button [onMinusClick], or [onDeleteClick] when it takes the
     * quantity to zero. [onStepperQuantityEntered] is for quantities the user types in, which the
     * buttons never report.
     */
    interface KdsStepperListener : Listener {
        fun onPlusClick()

        fun onMinusClick()

        fun onDeleteClick()

        fun onStepperQuantityEntered(quantity: Int)

        /**
         * When the minus button takes the count from 1 to 0, this calls onDeleteClick; from 3 to 2
         * it calls onMinusClick.
         */
        override fun onQuantityChange(quantity: Int, stepperAction: StepperAction) {
            when (stepperAction) {
                StepperAction.INCREMENT -> onPlusClick()
                StepperAction.DECREMENT -> if (quantity == 0) onDeleteClick() else onMinusClick()
            }
        }
    }

    /**
     * Replaces any listener set before; only one is kept.
     */
    fun registerListener(listener: Listener) {
        this.listener = listener
    }

    // Function forms of the property setters, for callers that set the stepper up through calls.
    // Their JVM names differ from the property setters', which Java callers keep using.

    @JvmName("applyQuantity")
    fun setQuantity(quantity: Int) {
        // Goes through the clamping setter: 1000 becomes 999 under the default maximum, and the
        // view refreshes.
        this.quantity = quantity
    }

    @JvmName("applyMaxQuantity")
    fun setMaxQuantity(maxQuantity: Int) {
        // Re-clamps the current count, so quantity 8 becomes 5 under a new maximum of 5.
        this.maxQuantity = maxQuantity
    }

    @JvmName("applyFirstQuantity")
    fun setFirstQuantity(firstQuantity: Int) {
        // Same rule as the property: a value below minQuantity becomes minQuantity plus one.
        this.firstQuantity = firstQuantity
    }

    /**
     * Sets the text under the quantity; null shows none.
     */
    @JvmName("applyQuantityText")
    fun setQuantityText(text: String?) {
        // An empty result also makes the click handlers speak the count with no trailing text.
        quantityText = text.orEmpty()
    }

    @JvmName("applyButtonText")
    fun setButtonText(text: String) {
        buttonText = text
    }
}

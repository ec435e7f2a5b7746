/*
 * Shows a titled, coloured message card at the bottom of the screen, either as a Snackbar tied to
 * a lifecycle or as a plain Toast, depending on which constructor is used. Both constructors
 * inflate the same card layout into a container, and show() later fills that card with text and a
 * state and displays whichever variant was built. The snackbar path registers the instance as a
 * lifecycle observer, so pausing the owner calls dismissToast(). It removes the observer on
 * dismissal, adds it again on each show(), and lets a downward fling close the bar.
 */
package com.taltelin.design.components

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.R
import com.taltelin.design.extensions.isAccessibilityEnabled
import com.taltelin.design.util.AccessibilityUtil

/**
 * Acts as its own gesture listener, so flings on the snackbar view reach onFling.
 */
class KdsToast : LifecycleObserver, GestureDetector.OnGestureListener {

    /**
     * Millisecond durations given to the Snackbar in place of its LENGTH_SHORT and LENGTH_LONG
     * codes; the accessibility value replaces any of them when accessibility is enabled.
     */
    private val lengthShortMS = 1500
    private val lengthLongMS = 2750
    private val durationInAccessibilityMode = 10000

    /**
     * Exactly one of snackbar and toast is set, depending on the constructor, and show() tests
     * snackbar for null to pick the path.
     */
    private var snackbar: Snackbar? = null
    private var toast: Toast? = null
    val view: View
    private var toastLayout: FrameLayout? = null
    private var toastView: View? = null
    private var gestureDetector: GestureDetector? = null
    private var snackbarLayout: Snackbar.SnackbarLayout? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Read from the dimension resource on every access rather than cached.
     */
    private val paddingHorizontal: Int
        get() = view.context.resources.getDimensionPixelSize(R.dimen.kds_spacing_none)

    private val paddingBottom: Int
        get() = view.context.resources.getDimensionPixelSize(R.dimen.kds_spacing_none)

    private val transparentBgColor = R.color.kds_internal_transparent

    companion object {
        const val DELAY_TIME = 1000L
    }

    /**
     * Builds the Snackbar variant; a null lifecycleOwner leaves it without automatic dismissal on
     * pause.
     */
    @SuppressLint("ClickableViewAccessibility")
    constructor(lifecycleOwner: LifecycleOwner?, view: View, duration: Int = Snackbar.LENGTH_SHORT) {
        this.view = view

        // Maps the duration code to a Snackbar: for example, LENGTH_SHORT becomes a 1500 ms bar,
        // while any code other than the three known ones yields an indefinite bar that stays until
        // dismissed.
        this.snackbar = when (duration) {
            Snackbar.LENGTH_SHORT -> Snackbar.make(view, "", lengthShortMS)
            Snackbar.LENGTH_LONG -> Snackbar.make(view, "", lengthLongMS)
            Snackbar.LENGTH_INDEFINITE -> Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE) //LENGTH_INDEFINITE is -2
            else -> {
                Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
            }

        }

        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(this)
        // Removing the observer on dismissal stops a later ON_PAUSE from reaching this instance;
        // show() adds it again.
        snackbar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                this@KdsToast.lifecycleOwner?.lifecycle?.removeObserver(this@KdsToast)
            }
        })
        gestureDetector = GestureDetector(snackbar?.context, this)

        val finalGestureDetector = gestureDetector
        // Touches go to the gesture detector, and its true result for a down is what keeps the
        // later move and up events coming, so onFling can fire.
        snackbar?.view?.setOnTouchListener { v, event ->
            v.performClick()
            finalGestureDetector?.onTouchEvent(event) as Boolean
        }

        snackbarLayout = snackbar?.view as Snackbar.SnackbarLayout
        // Runs once, after the first layout, when the parent has set the layout params; under a
        // CoordinatorLayout the behavior is swapped for one that refuses swipe dismissal, leaving
        // onFling as the gesture that closes the bar.
        snackbarLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams: ViewGroup.LayoutParams? = snackbarLayout?.layoutParams
                if (layoutParams is CoordinatorLayout.LayoutParams) {
                    layoutParams.behavior = object : BaseTransientBottomBar.Behavior() {
                        override fun canSwipeDismissView(child: View): Boolean {
                            return false
                        }
                    }
                    snackbarLayout?.layoutParams = layoutParams
                }

                snackbarLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        // The bar itself is hidden from accessibility, and show() announces the card's description
        // instead.
        snackbarLayout?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        snackbarLayout?.clipChildren = false
        snackbarLayout?.clipToPadding = false
        snackbarLayout?.setPadding(
                paddingHorizontal,
                0,
                paddingHorizontal,
                paddingBottom)
        // Overrides the mapped duration, including an indefinite one, with 10000 ms.
        if (view.context.isAccessibilityEnabled()) {
            snackbar?.duration = durationInAccessibilityMode
        }
        (snackbarLayout?.findViewById<View>(R.id.snackbar_text) as TextView).visibility =
                View.INVISIBLE
        (snackbarLayout?.findViewById<View>(R.id.snackbar_action) as TextView).visibility =
                View.INVISIBLE
        // With the default Snackbar text and action made invisible, the card layout is inflated
        // and attached inside the bar, so the card is what the user sees.
        toastView = LayoutInflater
                .from(view.context)
                .inflate(
                        R.layout.kds_snackbar_layout,
                        snackbarLayout)
        // The title and label text views inside the message are kept out of accessibility, so they
        // are not read apart from the card.
        toastView?.findViewById<KdsMessage>(R.id.toast_message)?.findViewById<TextView>(R.id.validation_text_form_field)?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        toastView?.findViewById<KdsMessage>(R.id.toast_message)?.findViewById<TextView>(R.id.tv_message_title)?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Builds the Toast variant, which has no lifecycle observer or gestures; only LENGTH_SHORT
     * gives a short toast, and every other code gives a long one.
     */
    constructor(view: View, duration: Int = Snackbar.LENGTH_LONG) {
        this.view = view

        toast = Toast(view.context.applicationContext)

        toastLayout = FrameLayout(view.context)
        toastLayout?.clipChildren = false
        toastLayout?.clipToPadding = false
        toastLayout?.setPadding(
                paddingHorizontal,
                0,
                paddingHorizontal,
                paddingBottom)

        toastView = LayoutInflater
                .from(view.context)
                .inflate(
                        R.layout.kds_snackbar_layout,
                        toastLayout)

        // Map the snackbar duration onto the toast duration
        when (duration) {
            Snackbar.LENGTH_SHORT -> toast?.duration = Toast.LENGTH_SHORT
            else -> {
                toast?.duration = Toast.LENGTH_LONG
            }
        }
        // Transparent, so only the card shows and not the frame's padding area.
        toastLayout?.setBackgroundColor(ContextCompat.getColor(view.context, transparentBgColor))
    }

    /**
     * Fills the card and then shows it; WARNING is drawn with the ALERT validation style, and the
     * message is made not dismissible.
     */
    fun show(title: CharSequence = "", message: CharSequence = "", state: ToastState = ToastState.INFO) {
        toastView?.findViewById<KdsMessage>(R.id.toast_message)?.let {
            it.setMessageTitle(title.toString())
            it.setMessageLabel(message.toString())
            when (state) {
                ToastState.INFO -> it.configureMessage(ValidationMessageState.INFO, null, null)
                ToastState.SUCCESS -> it.configureMessage(ValidationMessageState.SUCCESS, null, null)
                ToastState.ERROR -> it.configureMessage(ValidationMessageState.ERROR, null, null)
                ToastState.WARNING -> it.configureMessage(ValidationMessageState.ALERT, null, null)
                else -> {
                }
            }

            it.setDismissible(false)
        }
        // This description is set on the card and, on the snackbar path, announced at once: title
        // Saved and message Done give "Toast: Saved, Done."
        toastView?.findViewById<CardView>(R.id.card_framework)?.contentDescription = "Toast: $title, $message."
        if (null == snackbar) {
            toast?.view = toastLayout
            toast?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            toast?.show()
        } else {
            AccessibilityUtil.announcementNow(toastView?.findViewById<CardView>(R.id.card_framework)?.context,
                    "${toastView?.findViewById<CardView>(R.id.card_framework)?.contentDescription}")
            // Height is reset to wrap the inflated card before showing.
            snackbarLayout?.layoutParams?.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
            snackbarLayout?.requestLayout()
            snackbarLayout?.setBackgroundColor(ContextCompat.getColor(view.context, transparentBgColor))
            // Registered again because the dismissal callback removed it after the previous show.
            lifecycleOwner?.lifecycle?.addObserver(this)
            snackbar?.show()
        }
    }

    fun setFloatHeightWithId(@DimenRes sizeId: Int) {
        overrideToastPadding(view.context.resources.getDimensionPixelSize(sizeId))
    }

    fun setFloatHeight(size: Int) {
        overrideToastPadding(size)
    }

    /**
     * Keeps the side padding, zeroes the top and sets the bottom to size, raising the card by that
     * amount; the !! reads run only when the safe call's receiver is non-null, and only the
     * current variant's layout exists.
     */
    private fun overrideToastPadding(size: Int) {
        toastLayout?.setPadding(toastLayout!!.paddingLeft,
                0,
                toastLayout!!.paddingRight,
                size)
        snackbarLayout?.setPadding(snackbarLayout!!.paddingLeft,
                0,
                snackbarLayout!!.paddingRight,
                size)
    }

    /**
     * Has effect only on the snackbar variant; on the toast variant snackbar is null and the call
     * does nothing.
     */
    fun setAnchorView(view: View?) {
        snackbar?.anchorView = view
    }

    fun setAnchorView(@IdRes anchorViewIdRes: Int) {
        snackbar?.setAnchorView(anchorViewIdRes)
    }

    /**
     * Returning true claims the gesture, so the detector goes on to report a fling.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling counts only when both events exist; a downward travel over 50 pixels dismisses,
        // so going from y 100 to y 180 (80) dismisses, while an upward fling is consumed with no
        // effect.
        val diffY = if (e1 != null && e2 != null) e2.y - e1.y else null
        if (diffY != null) {
            if (diffY > 50) {
                dismissToast()
            }
            return true
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * Also called by the lifecycle on ON_PAUSE; it works on either variant, because each
     * null-checked call skips the absent one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    fun dismissToast() {
        snackbar?.view?.findViewById<CardView>(R.id.card_framework)?.clearFocus()
        snackbar?.dismiss()
        toast?.cancel()
    }
}

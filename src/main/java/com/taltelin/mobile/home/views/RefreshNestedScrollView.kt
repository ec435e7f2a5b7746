/*
 * A NestedScrollView that turns a downward drag, made while it is scrolled to the top, into a
 * pull-to-refresh gesture. handleTouch records where the finger went down. On a downward move
 * while idle, it sets the refresh state to true and consumes the event. configure runs once the
 * view is laid out and records the current y as the resting position and y plus the hold distance
 * as the refresh position. It builds a touch listener that moves the view with the finger, plus
 * two spring animations that on release either hold at the refresh position and then return, or
 * return directly. Only the return spring's end clears the refresh state, and a RefreshObserver
 * watches that state from construction on.
 */
package com.taltelin.mobile.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.MutableLiveData

class RefreshNestedScrollView : NestedScrollView {
    /**
     * Y of the latest ACTION_DOWN; handleTouch writes it and the touch listener subtracts it to
     * get the drag distance.
     */
    private var fingerOrigin: Float = 0.0F
    /**
     * Rebuilt by every configure call, so a later call replaces the earlier listener.
     */
    internal var touchListener: OnTouchListener? = null

    /**
     * False means idle. Values go in through postValue, so observers see a change only on a later
     * main-thread pass, not at once.
     */
    private val _inRefreshState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Both springs are assigned at the end of configure; the touch listener built earlier in that
     * call reads them only when events arrive.
     */
    private lateinit var toRefreshAnimation: SpringAnimation
    private lateinit var toOriginAnimation: SpringAnimation

    constructor(context: Context) : super(context) {
        // configure reads y, so it must wait for layout; otherwise a one-shot layout listener
        // defers it.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            configure()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself first stops configure from running again on later layouts.
                    view.removeOnLayoutChangeListener(this)
                    configure()
                }
            })
        }
        // observeForever has no lifecycle owner, so this observer stays registered until it is
        // removed explicitly.
        _inRefreshState.observeForever(RefreshObserver(this))
    }

    /**
     * Same layout-deferred configure and observer setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            configure()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    configure()
                }
            })
        }
        _inRefreshState.observeForever(RefreshObserver(this))
    }

    /**
     * Same setup again, for style-attribute inflation.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            configure()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    configure()
                }
            })
        }
        _inRefreshState.observeForever(RefreshObserver(this))
    }

    interface RefreshViewListener

    /**
     * Both touch overrides return early once handleTouch claims an event, so NestedScrollView
     * never scrolls on that event.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (handleTouch(ev)) return true
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (handleTouch(ev)) return true
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleTouch(ev: MotionEvent?): Boolean {
        return when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fingerOrigin = ev.y
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: down at 100, move to 130 with scrollY 0 and state false gives 130 - 100
                // = 30 > 0, so refresh starts.
                if (_inRefreshState.value == false && scrollY == 0 && ev.y - fingerOrigin > 0) {
                    _inRefreshState.postValue(true)
                    true
                } else false
            }

            else -> false
        }
    }

    /**
     * Both positions are fixed from y at call time; with the defaults the listener is null and the
     * hold distance is 250.
     */
    fun configure(refreshViewListener: RefreshViewListener? = null, refreshHoldDistance: Float = 250f) {
        val startPositionY = y
        val refreshPositionY = y + refreshHoldDistance

        touchListener = OnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    toRefreshAnimation.cancel()
                    toOriginAnimation.cancel()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Current y plus the drag since ACTION_DOWN.
                    var targetY: Float = y + event.y - fingerOrigin
                    when (targetY) {
                        in startPositionY..refreshPositionY -> {
                            targetY
                        }
                        // Past the refresh threshold the view follows the finger with resistance
                        in refreshPositionY..Float.MAX_VALUE -> {
                            // Example: hold 250 and a drag of 300 give 250 + 300 / 1.5 = 450.
                            refreshPositionY + (event.y - fingerOrigin) / 1.5F
                        }
                        else -> {
                            _inRefreshState.postValue(true)
                            // A drag above the resting position pins the view there.
                            startPositionY
                        }
                    }.let {
                        targetY = it
                    }

                    y = targetY
                    targetY
                }

                MotionEvent.ACTION_UP -> {
                    // The hold spring runs only when a listener was supplied and the view is
                    // released past the refresh position; otherwise the view springs straight
                    // back.
                    if (refreshViewListener != null && y > refreshPositionY) {
                        toRefreshAnimation.start()
                    }
                    else {
                        toOriginAnimation.start()
                    }
                }

                else -> {
                    Unit
                }
            }

            true
        }

        // No bounce and low stiffness make the view glide to its target without overshooting.
        toRefreshAnimation = SpringAnimation(this, DynamicAnimation.Y).setSpring(
                SpringForce(refreshPositionY).apply {
                    dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                    stiffness = SpringForce.STIFFNESS_LOW
                }
            )

        toOriginAnimation = SpringAnimation(this, DynamicAnimation.Y).setSpring(
                SpringForce(startPositionY).apply {
                    dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                    stiffness = SpringForce.STIFFNESS_LOW
                }
            )

        // A completed hold chains into the return; a cancel, such as from a new ACTION_DOWN,
        // breaks the chain.
        toRefreshAnimation.addEndListener { _, canceled, _, _ ->
            if (!canceled) {
                toOriginAnimation.start()
            }
        }

        toOriginAnimation.addEndListener { _, canceled, _, _ ->
            if (!canceled) {
                // Only a completed return resets the state, which lets handleTouch start another
                // refresh.
                _inRefreshState.postValue(false)
            }
        }
    }
}

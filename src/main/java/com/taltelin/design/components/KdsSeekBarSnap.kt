/*
 * Builds a snapping slider with a title and a type label. When accessibility is on at
 * construction, it also shows a spinner that lists the same snap values. The layout is inflated
 * first because every property setter looks up its child views by id. XML attributes then run
 * through those setters, ranges before snapCount. snapValues is the shared list that spinner
 * positions index into and that slider progress is matched against. A slider release or spinner
 * pick updates currentValue, keeps the other control in step and reports to the one registered
 * Listener. Assigning currentValue in code reports nothing.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible

import com.taltelin.design.R
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.design.extensions.isAccessibilityEnabled
import com.taltelin.design.extensions.setContentDescription
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.ResourceUtils
import com.taltelin.design.util.indicators.IndicatorSeekBar
import com.taltelin.design.util.indicators.OnSeekChangeListener
import com.taltelin.design.util.indicators.SeekParams

class KdsSeekBarSnap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the integer progress after the user releases the slider or picks a different
     * spinner entry.
     */
    interface Listener {
        fun onSeekProgressChange(progress: Int)
    }

    companion object {
        /**
         * Upper bound applied by the snapCount setter; lower counts pass through unchanged.
         */
        private const val SEEKBAR_SNAP_COUNT_MAX = 12
    }

    private var listener: Listener? = null

    /**
     * Changing either bound updates the slider but leaves snapValues as they were until snapCount
     * is assigned again.
     */
    var rangeMin = 0
        set(value) {
            field = value
            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).setMin(field.toFloat())
        }
    var rangeMax = 10
        set(value) {
            field = value
            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).setMax(field.toFloat())
        }

    private var enabledOpacity = 1f
    /**
     * Filled in init from the kds_opacity_disabled dimen and read as a float when the view is
     * disabled.
     */
    private var disabledOpacity = TypedValue()
    private var seekBarSnapCountMax = SEEKBAR_SNAP_COUNT_MAX
    /**
     * Decimal strings of each snap point; spinner positions index this list and slider progress is
     * compared with its parsed entries.
     */
    private var snapValues: MutableList<CharSequence> = ArrayList()

    var title: String = ""
        set(value) {
            field = value
            with(findViewById<TextView>(R.id.snap_slider_title)) {
                text = value
                // A blank title hides its TextView instead of leaving an empty row.
                isVisible = value.isNotBlank()
            }
        }

    var snapLabel: String? = null
        set(value) {
            field = value
            with(findViewById<TextView>(R.id.snap_slider_type_label)) {
                text = value
                // Null and blank are both hidden, so the empty string that init substitutes for a
                // missing attribute hides the label too.
                isVisible = value.isNullOrBlank().not()
            }
        }

    var snapCount: Int = 2
        set(value) {
            // Clamped to at most 12. The count must be at least 2, because the gap below divides
            // by count minus 1.
            field = if (value > seekBarSnapCountMax) {
                seekBarSnapCountMax
            } else {
                value
            }

            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).tickCount = field

            val diff = rangeMax - rangeMin
            // This is integer division. With range 0..10 and 4 snaps, the gap is 10 / 3 = 3,
            // giving 0, 3, 6, 9. The last snap falls short of rangeMax when the span does not
            // divide evenly.
            val gap = diff / (field - 1)
            var current = rangeMin
            snapValues.clear()
            for (i in 0 until field) {
                current = rangeMin + gap * i
                snapValues.add(current.toString())
            }
        }

    var currentValue: Int = 0
        set(value) {
            field = value
            // Moves the slider and refreshes its content description, which embeds title, so title
            // should be set first. No listener is notified here.
            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).setProgress(field.toFloat())
            (
                findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap)
                    .setContentDescription(R.string.seekbar_default_content_desc, title, field.toString())
                )
        }

    init {
        // inflate the default view
        LayoutInflater.from(context).inflate(R.layout.kds_seekbar_snap, this, true)
        // resolveRefs is true, so a dimen that points to another resource is followed to its final
        // value.
        resources.getValue(R.dimen.kds_opacity_disabled, disabledOpacity, true)

        context.withStyledAttributes(
            set = attrs,
            attrs = R.styleable.KdsSeekBarSnap,
        ) {
            title = getString(R.styleable.KdsSeekBarSnap_title) ?: ""
            snapLabel = getString(R.styleable.KdsSeekBarSnap_snapLabel) ?: ""
            rangeMax = getInt(R.styleable.KdsSeekBarSnap_rangeMax, 10)
            rangeMin = getInt(R.styleable.KdsSeekBarSnap_rangeMin, 0)
            // Defaults to rangeMin, read after both bounds are set.
            currentValue = getInt(R.styleable.KdsSeekBarSnap_currentValue, rangeMin)
            // Goes through the overridden setEnabled, which needs the inflated children.
            isEnabled = getBoolean(R.styleable.KdsSeekBarSnap_android_enabled, true)
            // Set last so the snap labels are computed from the XML range.
            snapCount = getInt(R.styleable.KdsSeekBarSnap_snapCount, 2)
        }

        // Checked once; the spinner is filled and shown only when this holds at construction.
        if (context.isAccessibilityEnabled()) {
            setAccessibilitySpinnerField()
        }

        setSeekBarFieldListeners()
    }

    private fun setAccessibilitySpinnerField() {
        // The adapter gets an array copy of snapValues, so later snapCount changes do not reach
        // the spinner's entries.
        val adapter = ArrayAdapter(
            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).context,
            R.layout.kds_spinner_item,
            snapValues.toTypedArray(),
        )
        adapter.setDropDownViewResource(R.layout.kds_multiline_spinner_dropdown_item)
        findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner)
            .findViewById<Spinner>(R.id.spinner_entry).adapter = adapter
        // Preselects the entry equal to currentValue. With values 0, 3, 6, 9 and currentValue 5,
        // the index is -1 and nothing is selected.
        val selected = snapValues.indexOfFirst { it.toString().toInt() == currentValue }
        if (selected >= 0) {
            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner)
                .findViewById<Spinner>(R.id.spinner_entry).setSelection(selected)
        }
        findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).visible()
    }

    fun setTitle(@StringRes resId: Int) {
        title = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setSnapLabel(@StringRes resId: Int) {
        snapLabel = ResourceUtils.resolveStringResourceSafely(context, resId)
    }

    fun setCurrentValueRes(@IntegerRes resId: Int) {
        currentValue = context.resources.getInteger(resId)
    }

    fun setSnapCountRes(@IntegerRes resId: Int) {
        // As with the property, set both ranges before this so the snap labels use them.
        snapCount = context.resources.getInteger(resId)
    }

    fun setRangeMinRes(@IntegerRes resId: Int) {
        rangeMin = context.resources.getInteger(resId)
    }

    fun setRangeMaxRes(@IntegerRes resId: Int) {
        rangeMax = context.resources.getInteger(resId)
    }

    fun registerListener(listener: Listener) {
        // Only one listener is held; registering replaces the previous one.
        this.listener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Alpha and enabled state are pushed to each child, so the slider, both labels and the
        // spinner dim and stop responding together.
        if (enabled) {
            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).alpha = enabledOpacity
            findViewById<TextView>(R.id.snap_slider_title).alpha = enabledOpacity
            findViewById<TextView>(R.id.snap_slider_type_label).alpha = enabledOpacity
            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).alpha = enabledOpacity

            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).isEnabled = true
            findViewById<TextView>(R.id.snap_slider_title).isEnabled = true
            findViewById<TextView>(R.id.snap_slider_type_label).isEnabled = true
            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).isEnabled = true
        } else {
            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.snap_slider_title).alpha = disabledOpacity.float
            findViewById<TextView>(R.id.snap_slider_type_label).alpha = disabledOpacity.float
            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).alpha = disabledOpacity.float

            findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).isEnabled = false
            findViewById<TextView>(R.id.snap_slider_title).isEnabled = false
            findViewById<TextView>(R.id.snap_slider_type_label).isEnabled = false
            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).isEnabled = false
        }
    }

    private fun setSeekBarFieldListeners() {
        findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap)
            .setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    return
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    return
                }

                override fun onStopTrackingTouch(view: IndicatorSeekBar) {
                    // Progress from the released slider becomes currentValue, which also rewrites
                    // the content description.
                    currentValue = view.progress
                    for (i in 0 until snapValues.size) {
                        if (snapValues[i].toString().toInt() == currentValue) {
                            // The spinner handler then finds currentValue already at this value,
                            // so the listener is not notified twice.
                            findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).setSelection(
                                i,
                            )
                        }
                    }
                    // Setter calls do not report progress; slider moves and spinner picks do.
                    listener?.onSeekProgressChange(currentValue)
                }
            })

        findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The picked position is mapped back through snapValues to a numeric progress
                    // for the slider.
                    val progress = snapValues[position].toString().toFloat()
                    findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).setProgress(progress)
                    // Only a change of value updates currentValue and notifies, so reselecting the
                    // current entry is silent.
                    if (progress.toInt() != currentValue) {
                        currentValue = progress.toInt()
                        listener?.onSeekProgressChange(currentValue)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Resets the slider to rangeMin but leaves currentValue and the listener
                    // untouched.
                    findViewById<IndicatorSeekBar>(R.id.kdsSeekBarSnap).setProgress(rangeMin.toFloat())
                }
            })
    }
}

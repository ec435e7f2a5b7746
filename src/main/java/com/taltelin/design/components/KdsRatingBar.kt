/*
 * Draws a row of five star views with a description label and a review-count label, and turns a
 * float rating into per-star fill values, label text and accessibility descriptions. Setting rate,
 * mode, componentSize or numberOfReviews runs the matching configure or reload steps at once, so
 * those setters need the kds_rating_group layout already inflated, which init does before it
 * assigns any property through its setter. In interactive mode the stars take taps that set rate
 * to the tapped position and report it through clickCallback. In read-only mode the stars are not
 * clickable and the rating may show a half star. The description label shows the number in
 * read-only mode and one of the five rating texts in interactive mode.
 */
package com.taltelin.design.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.util.AccessibilityUtil

class KdsRatingBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied to the styled attributes
     * read in init.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Current rating value
     */
    var rate: Float = 0f
        set(value) {
            field = value
            // Stars are updated before the text because configureRates may reassign rate in
            // interactive mode, and reloadText must read the final value.
            configureRates()
            reloadText()
        }

    /**
     * Whether the rating description text is shown
     */
    var descriptiveMode: Boolean = false
        set(value) {
            field = value
            // Only visibility changes here; reloadText keeps the label text current whether it is
            // shown or not.
            findViewById<TextView>(R.id.tv_rate_describe).visibility = if (value) VISIBLE else GONE
        }
    private var ratingStepSize: Float = 1.0f
    /**
     * The first argument is the zero-based index of the tapped star, not a view id, and the second
     * is the rate after the tap: tapping the third star gives (2, 3.0).
     */
    var clickCallback: ((viewId: Int, rate: Float) -> Unit)? = null

    /**
     * The five texts label interactive ratings up to 1, 2, 3, 4 and 5 in reloadText. Changing one
     * does not refresh the label until rate, mode or numberOfReviews is set again.
     */
    var ratingPoorText: String =
        resources.getString(R.string.rating_poor)
    var ratingFairText: String =
        resources.getString(R.string.rating_fair)
    var ratingGoodText: String =
        resources.getString(R.string.rating_good)
    var ratingVeryGoodText: String =
        resources.getString(R.string.rating_very_good)
    var ratingOutstandingText: String =
        resources.getString(R.string.rating_outstanding)
    var shouldShowNumberOfReviews: Boolean = false
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_number_of_reviews).visibility = if (value) VISIBLE else GONE
        }
    var numberOfReviewsLinkable: Boolean = true
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_number_of_reviews).setTextColor(
                context.resolveColorAttribute(if (value) R.attr.inkAction else R.attr.inkDefault)
            )
            // The label is always dropped from accessibility here, and
            // setOnTotalReviewsClickedListener sets it back to important, so whichever of the two
            // runs last decides the final state.
            findViewById<TextView>(R.id.tv_number_of_reviews).importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    var numberOfReviews: Int = 0
        set(value) {
            field = value
            val totalReviews = findViewById<TextView>(R.id.tv_number_of_reviews)
            totalReviews.text = resources.getString(R.string.rating_review_format, value)
            totalReviews.contentDescription = "Total reviews of $value"
            // Rebuilds the bar's own description so that it carries the new count when
            // shouldShowNumberOfReviews is on.
            reloadText()
        }

    /**
     * Mode of kds_rating_group
     */
    var mode: KdsRatingMode = KdsRatingMode.READ_ONLY
        set(value) {
            field = value
            configureKdsRatingMode()
            // Re-running the rate setter rebuilds fills, label and description for the new mode: a
            // read-only 3.5 shown with a half star becomes 3.0 once mode is interactive.
            this.rate = rate // update rates based on rate mode
        }

    /**
     * KdsRatingSingle list
     */
    var ratingList: List<KdsRatingSingle>
        private set

    /**
     * Used in the "x out of 5" description text and as the upper bound of the unfill loop; indexes
     * past the list end are skipped by getOrNull.
     */
    private var ratingSize = 5

    private fun reloadText() {
        val rateDescribeTextView = findViewById<TextView>(R.id.tv_rate_describe)
        // In interactive mode a rate of 2.0 gives ratingFairText, 0 gives ratingPoorText, and
        // anything above 5 falls through to the number; in read-only mode 3.5 gives "3.5".
        val rateText = when {
            mode == KdsRatingMode.READ_ONLY -> rate.toString()
            mode == KdsRatingMode.INTERACTIVE && rate <= 1 -> ratingPoorText
            mode == KdsRatingMode.INTERACTIVE && rate <= 2 -> ratingFairText
            mode == KdsRatingMode.INTERACTIVE && rate <= 3 -> ratingGoodText
            mode == KdsRatingMode.INTERACTIVE && rate <= 4 -> ratingVeryGoodText
            mode == KdsRatingMode.INTERACTIVE && rate <= 5 -> ratingOutstandingText
            else -> rate.toString()
        }
        // Read-only descriptions get the review count appended only while the count label is
        // shown; interactive ones carry the rating word in place of the empty second argument.
        if (mode != KdsRatingMode.INTERACTIVE) {
            val ratingCurrentRating =
                resources.getString(R.string.rating_current_rating, "$rate out of $ratingSize", "")
            contentDescription =
                ratingCurrentRating + if (shouldShowNumberOfReviews) {
                    "Total reviews of $numberOfReviews"
                } else {
                    ""
                }
        } else {
            contentDescription = resources.getString(
                R.string.rating_current_rating,
                "$rate out of $ratingSize", rateText
            )
        }

        rateDescribeTextView.typeface =
            if (mode == KdsRatingMode.READ_ONLY) readOnlyTypeface else interactiveTypeface
        rateDescribeTextView.text = rateText

        // Outside touch mode the new description is set but not announced.
        if (isInTouchMode) {
            AccessibilityUtil.announcementNow(context, contentDescription.toString())
        }
    }

    /**
     * Sets step to rating bar value
     */
    private fun setRatingStepSize(value: Float) {
        ratingStepSize = if (value > 0f && value < 1f) {
            0.5f
        } else {
            1.0f
        }
    }

    var componentSize: ComponentSize = ComponentSize.STANDARD
        set(value) {
            field = value
            configureKdsRatingMode()
            configureSpacing()
        }

    private fun configureKdsRatingMode() {
        val starSize: Int =
            when {
                // Interactive stars are 40 whatever componentSize is, and only read-only stars
                // drop to 16 for COMPACT, otherwise 24. getDimensionPixelSize rounds and keeps at
                // least one pixel, while getDimensionPixelOffset truncates.
                mode == KdsRatingMode.INTERACTIVE -> {
                    resources.getDimensionPixelSize(R.dimen.kds_size_40)
                }
                componentSize == ComponentSize.COMPACT -> {
                    resources.getDimensionPixelOffset(R.dimen.kds_size_16)
                }
                else -> {
                    resources.getDimensionPixelOffset(R.dimen.kds_size_24)
                }
            }

        ratingList.forEachIndexed { index, view ->
            if (mode == KdsRatingMode.INTERACTIVE) {
                view.setOnClickListener {
                    rate = index + 1f
                    clickCallback?.invoke(index, rate)
                }
                view.isClickable = true
            } else {
                view.setOnClickListener(null)
                view.isClickable = false
            }
            view.setMode(mode)
            configureSize(view, starSize)
        }
    }

    private fun configureSize(view: KdsRatingSingle, value: Int) {
        view.layoutParams.apply {
            width = value
            height = value
            // Assigning the mutated params back makes the star request a new layout; the star must
            // already hold layout params from the inflated layout.
            view.layoutParams = this
        }
    }

    private fun configureSpacing() {
        val spaceBetween =
            if (componentSize == ComponentSize.STANDARD || mode == KdsRatingMode.INTERACTIVE) {
                resources.getDimensionPixelSize(R.dimen.kds_space_8)
            } else {
                resources.getDimensionPixelSize(R.dimen.kds_space_4)
            }
        val rateText = findViewById<TextView>(R.id.tv_rate_describe)
        rateText.setPadding(spaceBetween, rateText.paddingTop, rateText.paddingRight, rateText.paddingBottom)
        val totalReviews = findViewById<TextView>(R.id.tv_number_of_reviews)
        totalReviews.setPadding(spaceBetween, totalReviews.paddingTop, totalReviews.paddingRight, totalReviews.paddingBottom)
    }

    /**
     * These are declared before init, so both typefaces exist by the time init's setters reach
     * reloadText.
     */
    private val readOnlyTypeface = Typeface.create(READ_ONLY_FONT_FAMILY, Typeface.NORMAL)
    private val interactiveTypeface = Typeface.create(INTERACTIVE_FONT_FAMILY, Typeface.NORMAL)

    private fun configureRates() {
        // This is the index of the last fully filled star: rate 3.5 gives (2.5).toInt() = 2, so
        // indexes 0 to 2 fill and index 3 becomes the half star. For rate 0 it is -1, and the fill
        // loop is empty.
        val filledStarCount = (rate - 1).toInt()
        // In interactive mode a fractional rate is replaced by filledStarCount + 1 through the
        // setter, which re-enters this method: 2.5 becomes 2.0 and 0.5 becomes 1.0, since toInt
        // truncates toward zero. The outer call then goes on with its old locals but reads the new
        // rate.
        val starRateRemainder = rate % 1

//        fill stars
        if (starRateRemainder != 0f && mode == KdsRatingMode.INTERACTIVE) rate = filledStarCount + 1.0f

        (0..filledStarCount).forEach { index ->
            ratingList.getOrNull(index)?.setRate(1f)
            (ratingList.getOrNull(index))?.contentDescription = setStarContentDescription(index, 1f)
        }

        // Below 1 the start moves back one, so the star filled above at index 0 is cleared again.
        // For rate 0.5 in read-only mode, index 0 fills, indexes 0 to 5 unfill, then index 0 gets
        // the half.
        val start = if (rate < 1) {
            filledStarCount - 1
        } else {
            filledStarCount
        }

//        unfill others
        (start + 1..ratingSize).forEach { index ->
            ratingList.getOrNull(index)?.setRate(0f)
            ratingList.getOrNull(index)?.contentDescription = setStarContentDescription(index, 0f)
        }

        // The half star appears only in read-only mode; in interactive mode the fraction was
        // already removed above.
        if (starRateRemainder != 0f && mode == KdsRatingMode.READ_ONLY) {
            ratingList.getOrNull(start + 1)?.setRate(0.5f)
            ratingList.getOrNull(start + 1)?.contentDescription =
                setStarContentDescription(start + 1, 0.5f)
        }
    }

    private fun setStarContentDescription(itemId: Int, rating: Float): CharSequence? {
        var contentDescription: String = ""
        when (mode) {
            // Read-only stars keep an empty description, and the bar's own description speaks the
            // rating.
            KdsRatingMode.READ_ONLY -> contentDescription
            else -> {
                when (itemId) {
                    // Interactive indexes 0 to 4 get a position word and the star's fill, so index
                    // 2 at full fill formats "Third" with 1.0; any higher index gets the fixed
                    // text.
                    0 -> {
                        contentDescription =
                            resources.getString(R.string.rating_single_content_description, "First", rating)
                    }
                    1 -> {
                        contentDescription =
                            resources.getString(R.string.rating_single_content_description, "Second", rating)
                    }
                    2 -> {
                        contentDescription =
                            resources.getString(R.string.rating_single_content_description, "Third", rating)
                    }
                    3 -> {
                        contentDescription =
                            resources.getString(R.string.rating_single_content_description, "Forth", rating)
                    }
                    4 -> {
                        contentDescription =
                            resources.getString(R.string.rating_single_content_description, "Fifth", rating)
                    }
                    else -> {
                        contentDescription = "Out of 5 stars"
                    }
                }
            }
        }
        return contentDescription
    }

    /**
     * Sets on rate clicked listener
     * @param l callback listener
     */
    fun setOnRateClickedListener(l: ((viewId: Int, rate: Float) -> Unit)?) {
        clickCallback = l
        // This binds on every star whatever the mode, and setOnClickListener makes a star
        // clickable, so read-only stars respond too until a mode or componentSize set rebinds
        // them. The listeners still change rate on a tap even after the callback is cleared.
        ratingList.forEachIndexed { index, view ->
            view.setOnClickListener {
                rate = index + 1f
                clickCallback?.invoke(index, rate)
            }
        }
    }

    /**
     * Removes on rate clicked listener
     */
    fun removeOnRateClickedListener() {
        // Star listeners bound by setOnRateClickedListener read clickCallback when tapped, so
        // clearing it stops the callback.
        clickCallback = null
    }

    /**
     * Sets on reviews clicked listener
     * @param l callback listener
     */
    fun setOnTotalReviewsClickedListener(l: ((reviews: Int) -> Unit)?) {
        setOnClickListener {
            // A tap anywhere on a read-only bar is forwarded to the reviews label so the same
            // callback fires; in interactive mode a tap on the bar itself does nothing.
            if (mode == KdsRatingMode.READ_ONLY) findViewById<TextView>(R.id.tv_number_of_reviews).performClick()
        }
        findViewById<TextView>(R.id.tv_number_of_reviews).importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_YES
        findViewById<TextView>(R.id.tv_number_of_reviews).setOnClickListener {
            // The count is read at tap time, so later changes to numberOfReviews are what gets
            // reported.
            l?.invoke(numberOfReviews)
        }
    }

    fun getDisplayText(): String {
        // Returns what reloadText last wrote: the number in read-only mode or the rating word in
        // interactive mode.
        return findViewById<TextView>(R.id.tv_rate_describe).text.toString()
    }

    @VisibleForTesting
    fun getDisplayNumOfReviews(): String {
        return findViewById<TextView>(R.id.tv_number_of_reviews).text.toString()
    }

    companion object {
        const val INTERACTIVE_FONT_FAMILY = "sans-serif-medium"
        const val READ_ONLY_FONT_FAMILY = "sans-serif-medium"
    }

    init {
        ratingList = listOf(
            findViewById(R.id.rate1),
            findViewById(R.id.rate2),
            findViewById(R.id.rate3),
            findViewById(R.id.rate4),
            findViewById(R.id.rate5)
        )
        LayoutInflater.from(context).inflate(R.layout.kds_rating_group, this, true)
        val xml = context.obtainStyledAttributes(
            attrs, R.styleable.KdsRatingBar, defStyleAttr, 0
        )

        // Built after inflation, so each entry is a star view from kds_rating_group, which the
        // mode and componentSize setters below configure.
        ratingList = listOf(
            findViewById(R.id.rate1),
            findViewById(R.id.rate2),
            findViewById(R.id.rate3),
            findViewById(R.id.rate4),
            findViewById(R.id.rate5)
        )

        // init configs
        if (mode == KdsRatingMode.INTERACTIVE) setOnRateClickedListener(null)

        // An unknown ratingMode value makes fromInt yield null and the current mode is kept.
        // Setting mode before rate lets the rate set next apply that mode's rounding and half-star
        // rule.
        mode = KdsRatingMode.fromInt(
            xml.getInt(R.styleable.KdsRatingBar_ratingMode, mode.mode)
        ) ?: mode
        rate = xml.getFloat(R.styleable.KdsRatingBar_rate, 0f)
        descriptiveMode = xml.getBoolean(R.styleable.KdsRatingBar_descriptiveMode, false)
        ratingPoorText =
            xml.getString(R.styleable.KdsRatingBar_ratingPoorText) ?: ratingPoorText
        ratingFairText =
            xml.getString(R.styleable.KdsRatingBar_ratingFairText) ?: ratingFairText
        ratingGoodText =
            xml.getString(R.styleable.KdsRatingBar_ratingGoodText) ?: ratingGoodText
        ratingVeryGoodText =
            xml.getString(R.styleable.KdsRatingBar_ratingVeryGoodText) ?: ratingVeryGoodText
        ratingOutstandingText =
            xml.getString(R.styleable.KdsRatingBar_ratingOutstandingText) ?: ratingOutstandingText
        shouldShowNumberOfReviews =
            xml.getBoolean(R.styleable.KdsRatingBar_shouldShowNumberOfReviews, false)
        // Set after shouldShowNumberOfReviews, so the reloadText it triggers already appends the
        // count to a read-only description.
        numberOfReviews = xml.getInt(R.styleable.KdsRatingBar_numberOfReviews, 0)

        // Any nonzero componentSize attribute means COMPACT; 0 or an absent attribute means
        // STANDARD.
        componentSize = if (xml.getInt(R.styleable.KdsRatingBar_componentSize, 0) != 0) {
            ComponentSize.COMPACT
        } else {
            ComponentSize.STANDARD
        }
        // Applied last, so the reviews label starts out left out of accessibility until
        // setOnTotalReviewsClickedListener is called.
        numberOfReviewsLinkable = xml.getBoolean(R.styleable.KdsRatingBar_numberOfReviewsLinkable, true)
        // Every attribute is read before the TypedArray is recycled, and it must not be read after
        // this.
        xml.recycle()
    }

    // Function forms of the rate setter, for callers that pass the rating through a call; the
    // whole-number form takes a rating in whole stars.

    @JvmName("applyRate")
    fun setRate(rate: Float) {
        // The JvmName keeps this function from clashing on the JVM with the property's generated
        // setRate(Float). The Int overload below needs no rename because its signature differs.
        this.rate = rate
    }

    fun setRate(rate: Int) {
        this.rate = rate.toFloat()
    }

    @JvmName("applyShouldShowNumberOfReviews")
    fun setShouldShowNumberOfReviews(show: Boolean) {
        // Renamed on the JVM for the same clash with the property's generated setter, as is the
        // numberOfReviews form below.
        shouldShowNumberOfReviews = show
    }

    @JvmName("applyNumberOfReviews")
    fun setNumberOfReviews(count: Int) {
        numberOfReviews = count
    }
}

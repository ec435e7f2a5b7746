package com.taltelin.mobile.circular.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.WeeklyAdCarouselImageBinding
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.visibleIf
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * The carousel of a store's weekly ads: one page per ad, showing its cover and, for an ad that
 * starts today or later, the "new" mark. A tap on a page and a swipe to another ad go to the
 * [listener].
 *
 * @property pageMargin the space between pages, given to the pager by its view holder.
 */
class WeeklyAdCircularsAdapter(
    private val listener: WeeklyAdCarouselItemListener,
    val pageMargin: Int
) : PagerAdapter() {

    private var circulars: List<WeeklyAd> = emptyList()

    /**
     * The pager this adapter reports page changes of: the one it last built pages for. Held
     * weakly, as the screen keeps the adapter longer than its views.
     */
    private var observedPager: WeakReference<ViewPager>? = null

    /**
     * The id of the ad the screen shows now. A page change to this ad is not reported as a new
     * selection.
     */
    var selectedCircularId: Long? = null

    /**
     * The page the pager showed last, kept so a rebuilt pager opens on it again.
     */
    var currentIndex: Int = 0
        private set

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentIndex = position
            val weeklyAd = circulars.getOrNull(position) ?: return
            if (weeklyAd.circularId != selectedCircularId) {
                selectedCircularId = weeklyAd.circularId
                listener.onCarouselItemSelected(weeklyAd, position)
            }
        }
    }

    /**
     * Shows [circulars] in their order; the current page stays within the new list.
     */
    fun setCirculars(circulars: List<WeeklyAd>) {
        this.circulars = circulars.toList()
        currentIndex = currentIndex.coerceIn(0, (circulars.size - 1).coerceAtLeast(0))
        notifyDataSetChanged()
    }

    /**
     * The ad at [index], or null when there is none.
     */
    fun getCircular(index: Int): WeeklyAd? = circulars.getOrNull(index)

    override fun getCount(): Int = circulars.size

    /**
     * Every page is rebuilt when the list changes, as pages show the ad they were built for.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        observe(container as? ViewPager)
        val weeklyAd = circulars[position]
        val binding = WeeklyAdCarouselImageBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            false
        )
        binding.weeklyAdGinormousImage.loadImage(weeklyAd.imageFile)
        binding.weeklyAdGinormousImage.contentDescription = weeklyAd.title
        binding.weeklyAdNewIndicator.visibleIf(isNew(weeklyAd))
        binding.weeklyAdNewIndicator.setText(R.string.weekly_ad_new_indicator)
        binding.root.setOnClickListener { listener.onCarouselItemClicked(weeklyAd, position) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun observe(pager: ViewPager?) {
        val observed = observedPager?.get()
        if (pager == null || pager === observed) return
        observed?.removeOnPageChangeListener(pageChangeListener)
        pager.addOnPageChangeListener(pageChangeListener)
        observedPager = WeakReference(pager)
    }

    /**
     * True for an ad that starts today or later.
     */
    private fun isNew(weeklyAd: WeeklyAd): Boolean {
        val startOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        return !weeklyAd.startDate.before(startOfToday)
    }

    /**
     * The screen showing the carousel.
     */
    interface WeeklyAdCarouselItemListener {
        /** The page of [weeklyAd], at [position], was tapped. */
        fun onCarouselItemClicked(weeklyAd: WeeklyAd, position: Int)

        /** The carousel moved to [weeklyAd], at [position], which the screen did not show yet. */
        fun onCarouselItemSelected(weeklyAd: WeeklyAd, position: Int)
    }
}

package com.taltelin.mobile.home.carousels

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment

/**
 * A generic Fragment that contains a [ViewPager].  The more specific classes
 * requirements (like how many views there are) are deferred until extending
 * children.
 */
abstract class CarouselFragment : AbstractFragment() {

    /**
     * This is kept only as a fragment field and never written to savedInstanceState, so a
     * recreated fragment starts again at 0.
     */
    var lastSelectedPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.carousel_fragment
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binds the tabs to whatever adapter the pager has now. setViewPagerAdapter binds
        // them again after it sets an adapter.
        requireView()
            .findViewById<TabLayout>(R.id.carousel_tabs)
            .setupWithViewPager(requireView().findViewById(R.id.carousel_view_pager))
        requireView().findViewById<TextView>(R.id.carousel_action_button).setOnClickListener {
            onActionButtonClick()
        }
        requireView().findViewById<ImageView>(R.id.cta_arrow).setOnClickListener {
            onActionButtonClick()
        }

        // Initial state call
        onPageViewerSelected(0)
        // The pager does not report its first page, so page 0 is reported by the direct call
        // above. This listener only reports later changes.
        requireView().findViewById<ViewPager>(R.id.carousel_view_pager)
            .addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        this@CarouselFragment.onPageViewerScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        // Remembered so onResume can re-select the current page
                        lastSelectedPosition = position
                        this@CarouselFragment.onPageViewerSelected(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        this@CarouselFragment.onPageViewerScrollStateChanged(state)
                    }
                }
            )
    }

    @CallSuper
    override fun onResume() {
        // On first show, onPageViewerSelected runs here after already running in onViewCreated, so
        // implementations must handle being called again with the same position.
        super.onResume()
        // Re-select the last shown page
        onPageViewerSelected(lastSelectedPosition)
    }

    /**
     * Like the other setters, this needs a live view: requireView throws before onViewCreated or
     * after the view is destroyed.
     */
    internal fun setViewPagerAdapter(adapter: FragmentPagerAdapter) {
        // Keeping every page alive means no page is torn down while swiping. The count is read
        // once, so pages added later are not covered. ViewPager raises a limit below 1 (for
        // example an empty adapter) to 1.
        requireView()
            .findViewById<ViewPager>(R.id.carousel_view_pager).offscreenPageLimit = adapter.count
        requireView()
            .findViewById<ViewPager>(R.id.carousel_view_pager).adapter = adapter
        requireView()
            .findViewById<TabLayout>(R.id.carousel_tabs)
            .setupWithViewPager(requireView().findViewById(R.id.carousel_view_pager))
    }

    internal fun setHeaderText(header: String) {
        requireView().findViewById<TextView>(R.id.header_text).text = header
    }

    /**
     * The header is a string resource id, not a number to display.
     */
    internal fun setHeaderText(header: Int) {
        requireView().findViewById<TextView>(R.id.header_text).setText(header)
    }

    internal fun setActionButtonText(buttonText: String) {
        requireView().findViewById<TextView>(R.id.carousel_action_button).text = buttonText
    }

    /**
     * The button text is a string resource id, not a number to display.
     */
    internal fun setActionButtonText(textRes: Int) {
        requireView().findViewById<TextView>(R.id.carousel_action_button).setText(textRes)
    }

    /**
     * Called when the click action is hit for the CTA button.
     */
    abstract fun onActionButtonClick()

    /**
     * Called when the currently presented view in the carousel is changed by scrolling
     * to a new view.  This is called with the index of the one that is now presented.
     */
    abstract fun onPageViewerSelected(position: Int)

    open fun onPageViewerScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Optional override
    }

    open fun onPageViewerScrollStateChanged (state : Int) {
        //optional override
    }
}

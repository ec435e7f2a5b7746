/*
 * Hosts a ViewPager carousel of circulars in a recycler row and wires it to the adapter that bind
 * receives; a pager that already has an adapter keeps its earlier setup and only gets the new
 * adapter.
 */
package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.adapter.WeeklyAdCircularsAdapter
import com.taltelin.mobile.components.animation.ZoomOutPageTransformer
import com.taltelin.mobile.ui.util.GUIUtil

class WeeklyAdPagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val carouselView: ViewPager = view.findViewById(R.id.weekly_ads_carousel)

    fun bind(carouselAdapter: WeeklyAdCircularsAdapter) {
        // Configure margin, transformer and offscreen limit only when no adapter is attached yet
        if (carouselView.adapter === null) {
            carouselView.apply {
                adapter = carouselAdapter
                // pageMargin is taken as dp and converted to pixels for this screen.
                pageMargin = GUIUtil.dpToPx(context, carouselAdapter.pageMargin)
                setPageTransformer(true, ZoomOutPageTransformer())
                // Four pages on each side of the current one stay built.
                offscreenPageLimit = 4
            }
        } else {
            carouselView.adapter = carouselAdapter
        }
    }
}

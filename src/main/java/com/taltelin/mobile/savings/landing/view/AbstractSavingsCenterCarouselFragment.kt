package com.taltelin.mobile.savings.landing.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment

/**
 * A carousel of the savings center (weekly ad, coupons, cash back): a header, a "view all" link to
 * the full section, and the horizontal list of the section's items.
 */
abstract class AbstractSavingsCenterCarouselFragment : AbstractFragment() {

    /** The title of the carousel. */
    abstract val carouselHeaderText: String

    /** The text of the link to the full section. */
    abstract val carouselViewAllButtonText: String

    /** What screen readers say for the link to the full section. */
    abstract val carouselViewAllButtonAccessibility: String

    /** The background colour of the carousel. */
    @get:ColorInt
    abstract val carouselBackground: Int

    /** The colour of the header and the link. */
    @get:ColorInt
    abstract val carouselTextColor: Int

    /** The items of the carousel. */
    abstract val carouselItemsRecyclerAdapter: RecyclerView.Adapter<*>

    /** The link to the full section was tapped. */
    abstract fun onViewAllClick()

    override fun getLayoutId(): Int = R.layout.savings_center_carousel_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.savings_center_carousel_container).setBackgroundColor(carouselBackground)
        view.findViewById<TextView>(R.id.savings_center_carousel_header).apply {
            text = carouselHeaderText
            setTextColor(carouselTextColor)
        }
        view.findViewById<TextView>(R.id.savings_center_carousel_view_all).apply {
            text = carouselViewAllButtonText
            contentDescription = carouselViewAllButtonAccessibility
            setTextColor(carouselTextColor)
            setOnClickListener { onViewAllClick() }
        }
        view.findViewById<RecyclerView>(R.id.savings_center_carousel_recycler).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = carouselItemsRecyclerAdapter
        }
    }
}

/*
 * Shows a weekly ad's title and date range in a recycler row; both views are found once when the
 * holder is created and refilled on every bind.
 */
package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.util.time.DateTimeUtil
import com.taltelin.mobile.weeklyads.entity.WeeklyAd

class WeeklyAdPagerInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.weekly_ad_title)
    private val dateRangeView: TextView = view.findViewById(R.id.weekly_ad_date_range)

    fun bind(weeklyAd: WeeklyAd) {
        titleView.text = weeklyAd.title
        // Start and end are formatted together into a single range string.
        dateRangeView.text = DateTimeUtil.formatDateRange(weeklyAd.startDate, weeklyAd.endDate)
    }
}

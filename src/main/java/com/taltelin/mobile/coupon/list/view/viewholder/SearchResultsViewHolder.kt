package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder

/**
 * Full-span view holder for coupon search results.
 *
 */
class SearchResultsViewHolder(view: View) : AbstractFullSpanViewHolder(view)

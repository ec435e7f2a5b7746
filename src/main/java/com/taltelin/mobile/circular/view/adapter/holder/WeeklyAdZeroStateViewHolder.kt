package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder for the zero state of Weekly Ad
 */
class WeeklyAdZeroStateViewHolder(view: View) : RecyclerView.ViewHolder(view)

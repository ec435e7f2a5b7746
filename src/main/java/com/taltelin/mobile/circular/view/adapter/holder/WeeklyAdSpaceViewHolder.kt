package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder for a spacing item in the adapter
 */
class WeeklyAdSpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

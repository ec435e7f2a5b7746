/*
 * A RecyclerView adapter that lists store departments by name, one text row each with the subtitle
 * hidden. setItems replaces the whole list and redraws every row. An attached list that has no
 * layout manager gets a vertical LinearLayoutManager.
 */
package com.taltelin.mobile.orderAhead.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.model.StoreDepartment

/**
 * The departments of a store's details, one name a row.
 */
class StoreDepartmentAdapter : RecyclerView.Adapter<StoreDepartmentAdapter.DepartmentHolder>() {

    private var items: List<StoreDepartment> = listOf()

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show only when
     * rows are rebound.
     */
    fun setItems(departments: List<StoreDepartment>) {
        items = departments
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentHolder =
        DepartmentHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_oh_text, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * The lists of these screens are plain vertical lists; a list without a layout manager gets
     * one here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onBindViewHolder(holder: DepartmentHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.oh_row_title).text = items[position].name
        // The row layout has a subtitle line, but a department has only a name, so the subtitle is
        // hidden on every bind.
        holder.itemView.findViewById<TextView>(R.id.oh_row_subtitle).visibility = View.GONE
    }

    class DepartmentHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

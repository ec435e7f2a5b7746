package com.taltelin.mobile.orderAhead.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * The plain rows of the order-ahead lists: a title and an optional second line a row, a tap
 * handler and, where rows can be removed, a long-press handler.
 */
class TextRowAdapter<T>(
    private val title: (T) -> String,
    private val subtitle: (T) -> String?,
    private val onClick: ((position: Int, item: T) -> Unit)? = null,
    private val onLongClick: ((position: Int, item: T) -> Unit)? = null
) : RecyclerView.Adapter<TextRowAdapter.RowHolder>() {

    var items: List<T> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_oh_text, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * The lists of these screens are plain vertical lists; a list without a layout manager gets
     * one here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.oh_row_title).text = title(item)
        val second = subtitle(item)
        holder.itemView.findViewById<TextView>(R.id.oh_row_subtitle).apply {
            text = second
            visibility = if (second.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onClick?.invoke(current, items[current])
        }
        holder.itemView.setOnLongClickListener {
            val current = holder.bindingAdapterPosition
            val handler = onLongClick
            if (handler != null && current != RecyclerView.NO_POSITION) {
                handler(current, items[current])
                true
            } else false
        }
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

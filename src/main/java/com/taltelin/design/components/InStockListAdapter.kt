/*
 * Builds each list row in code rather than from a layout: a horizontal LinearLayout holding an
 * icon and a title, padded by one spacing size, with the theme's selectable background when the
 * theme has one. Rows are built once per holder in onCreateViewHolder and refilled in
 * onBindViewHolder, which asks the item adapter for title, icon and listener on every bind.
 * Holders are reused across positions, so every bind sets each of these again.
 */
package com.taltelin.design.components

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/**
 * List adapter showing each item as a row with a leading icon and a title; [itemAdapter] gives
 * each row's content and click listener, and compares items when a new list is submitted.
 */
class InStockListAdapter<T : Any>(
    private val itemAdapter: ItemAdapter<T>
) : ListAdapter<T, InStockListAdapter.ViewHolder>(itemAdapter) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val spacing = context.resources.getDimensionPixelSize(R.dimen.kds_space_16)
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.kds_size_image_icon_utility_medium)
        val icon = ImageView(context).apply {
            id = R.id.kds_list_item_icon
            layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply { marginEnd = spacing }
        }
        val title = TextView(context).apply {
            id = R.id.kds_list_item_header
            // A width of 0 with weight 1 lets the title take all the width the icon and its end
            // margin leave.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            setTextColor(context.resolveColorAttribute(R.attr.inkDefault))
        }
        val row = LinearLayout(context).apply {
            id = R.id.kds_list_item
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(spacing, spacing, spacing, spacing)
            val ripple = TypedValue()
            // resolveAttribute returns false when the theme lacks the attribute, and the row then
            // gets no background; passing true resolves references, so resourceId names the
            // drawable itself.
            if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
                setBackgroundResource(ripple.resourceId)
            }
            addView(icon)
            addView(title)
        }
        return ViewHolder(row, icon, title)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = itemAdapter.title(item)
        val icon = itemAdapter.icon(item)
        holder.icon.setImageDrawable(icon)
        // GONE rather than INVISIBLE, so LinearLayout skips the icon together with its margin and
        // the title starts at the row's padding.
        holder.icon.visibility = if (icon != null) View.VISIBLE else View.GONE
        // Each bind sets a new listener, replacing the one left from whatever item a reused row
        // showed before.
        holder.itemView.setOnClickListener(itemAdapter.listener(item))
    }

    /**
     * Holds one row's views.
     */
    class ViewHolder(
        view: View,
        val icon: ImageView,
        val title: TextView
    ) : RecyclerView.ViewHolder(view)
}

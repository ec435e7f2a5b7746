/*
 * Adapts a single fixed row, built in code rather than inflated, that holds an optional header
 * text and a radio group of two sort options. The current choice lives in sortItem, and
 * setSortItem replaces it and rebinds the row. onBindViewHolder checks the matching button without
 * reporting it. Only later changes by the user reach onSortItemSelected, as the id of the checked
 * button.
 */
package com.taltelin.mobile.search.filter.adapters

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.filter.model.SortItem

/**
 * The first row of the sort and filter screen: what is being filtered (the category or the
 * searched term) and the sort options. Picking a sort reports the id of its option,
 * [R.id.relevance] or [R.id.alphabetical].
 */
class SortByAndHeaderAdapter(
    private val headerText: String?,
    private val onSortItemSelected: (selectedItemResourceId: Int) -> Unit,
    private var sortItem: SortItem
) : RecyclerView.Adapter<SortByAndHeaderAdapter.SortByViewHolder>() {

    /** Shows [sortItem] as the sort picked. */
    fun setSortItem(sortItem: SortItem) {
        // Equal items return early, so the row is not rebound when nothing changed.
        if (this.sortItem == sortItem) return
        this.sortItem = sortItem
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortByViewHolder {
        val context = parent.context
        // Converts 16 dp to pixels for the current screen, e.g. 32 px at a density of 2.0; toInt
        // drops any fraction.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, context.resources.displayMetrics
        ).toInt()
        val header = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, HEADER_TEXT_SP)
        }
        val group = RadioGroup(context).apply {
            orientation = RadioGroup.VERTICAL
            // Fixed ids let onBindViewHolder check a button by id and let the listener report that
            // same id to the caller.
            addView(RadioButton(context).apply { id = R.id.relevance; text = SortItem.relevance.displayName })
            addView(RadioButton(context).apply { id = R.id.alphabetical; text = SortItem.alphabetic.displayName })
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(header)
            addView(group)
        }
        return SortByViewHolder(root, header, group)
    }

    override fun onBindViewHolder(holder: SortByViewHolder, position: Int) {
        holder.header.text = headerText.orEmpty()
        holder.header.visibility = if (headerText.isNullOrBlank()) TextView.GONE else TextView.VISIBLE
        // The listener is cleared before check(), otherwise binding the row would report the
        // stored sort as a new pick by the user.
        holder.sortOptions.setOnCheckedChangeListener(null)
        // Any sort item other than alphabetic, relevance included, checks the relevance button.
        holder.sortOptions.check(if (sortItem == SortItem.alphabetic) R.id.alphabetical else R.id.relevance)
        // A checked id of -1 means the group was cleared with no button checked, which is not
        // reported.
        holder.sortOptions.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) onSortItemSelected(checkedId)
        }
    }

    class SortByViewHolder(
        root: LinearLayout,
        val header: TextView,
        val sortOptions: RadioGroup
    ) : RecyclerView.ViewHolder(root)

    private companion object {
        const val PADDING_DP = 16f
        const val HEADER_TEXT_SP = 18f
    }
}

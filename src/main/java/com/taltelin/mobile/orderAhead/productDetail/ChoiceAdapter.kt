/*
 * Backs a RecyclerView of CheckedTextView rows and keeps the checked items in a set apart from the
 * shown list. setItems replaces both. Each tap updates the set, rebinds every row and reports the
 * checked items in list order through onChange. Only taps call onChange; setItems does not.
 */
package com.taltelin.mobile.orderAhead.productDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of named choices that can be checked: one at a time, or any number when [multiSelect].
 * [onChange] gets the checked items after each tap.
 */
class ChoiceAdapter<T>(
    private val name: (T) -> String,
    private val multiSelect: Boolean,
    private val onChange: (List<T>) -> Unit
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceHolder>() {

    private var items: List<T> = listOf()
    /**
     * A linked set ignores duplicates and tests membership with equals, so data class items match
     * by value.
     */
    private val checked = linkedSetOf<T>()

    fun setItems(choices: List<T>, selected: Collection<T>) {
        items = choices
        checked.clear()
        // Selected items that are not among the choices are dropped. With choices [A, B] and
        // selected [C], nothing is checked.
        checked.addAll(selected.filter { it in choices })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceHolder {
        val layout = if (multiSelect) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice
        return ChoiceHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false) as CheckedTextView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The lists of these screens are plain vertical lists; a list without a layout manager gets
     * one here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onBindViewHolder(holder: ChoiceHolder, position: Int) {
        val item = items[position]
        holder.view.text = name(item)
        holder.view.isChecked = item in checked
        holder.view.setOnClickListener {
            // The position is read at tap time, not captured at bind, so a moved row still maps to
            // its item; a row being removed reports NO_POSITION and the tap is ignored.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val tapped = items[current]
            if (multiSelect) {
                // Toggle: remove returns false when the item was unchecked, and only then is it
                // added.
                if (!checked.remove(tapped)) checked.add(tapped)
            } else {
                // Single choice: tapping the checked row keeps it checked, so after any tap
                // exactly one item is chosen.
                checked.clear()
                checked.add(tapped)
            }
            notifyDataSetChanged()
            // Filtering items instead of copying the set reports choices in list order, not tap
            // order.
            onChange(items.filter { it in checked })
        }
    }

    class ChoiceHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)
}

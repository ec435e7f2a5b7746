/*
 * Provides a ConstraintLayout that inflates a layout containing a vertical RecyclerView and shows
 * KdsListItem rows through an InStockListAdapter. The adapter is built once in init from an
 * ItemAdapter that maps each item to its title and icon, and assigning itemList submits the new
 * list to it.
 */
package com.taltelin.design.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.R

class KdsList @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0 ): ConstraintLayout(context, attributeSet, defStyle) {
    private val TAG = KdsList::class.java.simpleName
    val listAdapter: InStockListAdapter<KdsListItem>

    /**
     * Each assignment submits the list for diffing and reattaches the same adapter to the
     * RecyclerView. A null value is passed straight to submitList.
     */
    var itemList: List<KdsListItem>? = null
        set(value) {
            field = value
            listAdapter.submitList(value)
            val rv = findViewById<RecyclerView>(R.id.kds_list_recyclerView)
            rv.adapter = listAdapter
        }

    init {
        // Attaching to this layout has to happen before the findViewById calls, which would
        // otherwise find no RecyclerView.
        LayoutInflater.from(context).inflate(R.layout.kds_list, this, true)

        val rv = findViewById<RecyclerView>(R.id.kds_list_recyclerView)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        listAdapter = InStockListAdapter(object : ItemAdapter<KdsListItem>() {
            override fun title(item: KdsListItem): String = item.title

            // Row clicks only write a debug log entry.
            override fun listener(item: KdsListItem) = View.OnClickListener {
                Log.d(TAG, "Item Clicked!!!")
            }

            override fun icon(item: KdsListItem): Drawable? = item.icon

            // Two rows count as the same item only when they are equal, and their content counts
            // as unchanged when the titles match, so edits to other fields alone do not change the
            // content check.
            override fun areItemsTheSame(oldItem: KdsListItem, newItem: KdsListItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: KdsListItem, newItem: KdsListItem): Boolean = oldItem.title == newItem.title

        })
    }
}

/*
 * Hosts a vertical RecyclerView whose MultiLevelAccordionAdapter renders the sections, and tracks
 * the current selection across rows. Construction inflates the layout, reads singleSectionExpanded
 * and countSubItems from XML, then builds the adapter through initialize, passing this view as the
 * selection callback. Rows report picks back through onSectionSelect, which unchecks the
 * previously selected row, records the new holder and notifies both listener styles. sectionPair
 * and accordionLevel forward their values to whichever adapter is current when they are assigned.
 */
package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.R

class KdsMultiLevelAccordion @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    MultiLevelAccordionAdapter.OnSectionSelectListener {

    interface OnSelectListener {
        fun onSelect(viewholders: HashSet<MultiLevelAccordionAdapter.ViewHolder>)
    }

    private var adapter: MultiLevelAccordionAdapter? = null
    /**
     * Holds the selected row holders; in single-selection mode it keeps at most one, and this same
     * set instance is handed to OnSelectListener rather than a copy.
     */
    private val selectedViewHolderList = HashSet<MultiLevelAccordionAdapter.ViewHolder>()
    /**
     * Starts true and changes only through initialize; the construction path passes it through
     * unchanged.
     */
    private var singleSelection = true
    private var singleSectionExpanded = true
    private var onSelectListener: OnSelectListener? = null
    private var onItemSelectListener: ((selectedTitle: String, level: Int) -> Unit)? = null

    private fun setAdapter(adapter: MultiLevelAccordionAdapter) {
        this.adapter = adapter
        findViewById<RecyclerView>(R.id.rv_multi_level_accordion).adapter = this.adapter
    }

    private var countSubItems: Boolean = false

    // Section
    var sectionPair: List<Pair<String, Any>> = arrayListOf<Pair<String,Any>>()
        set(value) {
            // Stored as a mutable copy and pushed to the adapter; with no adapter yet the value is
            // only stored.
            field = value.toMutableList()
            adapter?.setDataSet(field)
        }

    init {
        // Inflation must come first, since the lookups below and in the accordionLevel setter
        // search these child views.
        LayoutInflater.from(context).inflate(R.layout.kds_multi_level_accordion_layout, this, true)
        findViewById<RecyclerView>(R.id.rv_multi_level_accordion).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@KdsMultiLevelAccordion.adapter
        }

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.KdsMultiLevelAccordion, 0, 0)
        singleSectionExpanded = a.getBoolean(R.styleable.KdsMultiLevelAccordion_singleSectionExpanded, true)
        countSubItems = a.getBoolean(R.styleable.KdsMultiLevelAccordion_countSubItems, false)
        a.recycle()
        initialize(singleSectionExpanded, singleSelection, countSubItems)
    }

    fun initialize(singleSectionExpanded: Boolean, singleSelection: Boolean, countSubItems: Boolean) {
        this.singleSelection = singleSelection
        this.singleSectionExpanded = singleSectionExpanded
        // A new adapter on each call; it receives the current accordionLevel but not sectionPair,
        // and this view as its OnSectionSelectListener.
        setAdapter(
            MultiLevelAccordionAdapter(
                context,
                singleSectionExpanded,
                singleSelection,
                countSubItems,
                accordionLevel,
                this
            )
        )
    }

    fun closeAllSection() {
        adapter?.closeAllViewHolders()
    }

    var accordionLevel: Int = 0
    set(value) {
        field = value
        adapter?.setMLevel(field)
        val topDivider = findViewById<View>(R.id.multi_level_accordion_top_divider)
        // Level 0 shows both dividers; any other level, such as 1, hides them.
        topDivider.visibility = if(value == 0) View.VISIBLE else View.GONE
        val bottomDivider = findViewById<View>(R.id.multi_level_accordion_bottom_divider)
        bottomDivider.visibility = if(value == 0) View.VISIBLE else View.GONE
    }

    override fun onSectionSelect(viewHolder: MultiLevelAccordionAdapter.ViewHolder) {
        // Only single-selection mode updates the set and notifies listeners; otherwise this
        // callback changes nothing.
        if (singleSelection) {
            if (selectedViewHolderList.size > 0) {
                val selectedHolder = selectedViewHolderList.first()
                // Picking another row unchecks the old row's radio button and empties the set;
                // reselecting the same holder keeps it, and the add below leaves the set
                // unchanged.
                if(selectedHolder != viewHolder) {
                    if (selectedHolder.radioButton.isChecked)
                        selectedViewHolderList.elementAt(0).radioButton.isChecked = false

                    selectedViewHolderList.clear()
                }
            }

            selectedViewHolderList.add(viewHolder)
            onSelectListener?.run {
                this.onSelect(selectedViewHolderList)
            }
            onItemSelectListener?.run {
                //Passes the title and the level index of the selected item:
                //the selectable section title for the parent level,
                //the section title for the child level.
                this(selectedViewHolderList.first().titleText.text.toString(), selectedViewHolderList.first().currentLevel)
            }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        onSelectListener = listener
    }

    fun setOnItemSelectListener(listener: (selectedTitle: String, level: Int) -> Unit) {
        onItemSelectListener = listener
    }

    fun closeInnerAccordionSections() {
        adapter?.closePrevHolder()
    }
}

package com.taltelin.design.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.R

/**
 * Serves as the adapter's CloseOpenedListener, so every collapse goes through onClick here.
 */
class KdsAccordion : LinearLayout, AccordionAdapter.CloseOpenedListener {

    /**
     * Changing this or sectionPair builds a new adapter, which discards the expansion state of
     * every section.
     */
    var singleSectionExpanded: Boolean = false
        set(value) {
            field = value
            updateAccordion()
        }
    var sectionPair: List<Pair<String, View>> = ArrayList()
        set(value) {
            // Stores a copy, so later changes to the caller's list are not seen.
            field = value.toMutableList()
            updateAccordion()
        }
    /**
     * Read only when updateAccordion builds an adapter; setting it alone does not rebuild.
     */
    var shouldShowBorder: Boolean = true
    /**
     * Reaches an adapter only when updateAccordion runs, so registerCallback and
     * unregisterCallback affect the next rebuild, not the current adapter.
     */
    private var callback: ((Int, Boolean) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
            .inflate(R.layout.kds_accordion_layout, this, true)
        val rv: RecyclerView = findViewById(R.id.rv_accordion)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.KdsAccordion, 0, 0
        )
        // This setter already runs updateAccordion, so an adapter with an empty section list is
        // built during construction.
        singleSectionExpanded = ta.getBoolean(R.styleable.KdsAccordion_singleSectionExpanded, false)
        shouldShowBorder = ta.getBoolean(R.styleable.KdsAccordion_shouldShowBorder, true)
        ta.recycle()
    }

    override fun onClick(position: Int) {
        // The holder is null when the position has no bound view; then nothing is removed and no
        // animation runs.
        val holder = findViewById<RecyclerView>(R.id.rv_accordion).findViewHolderForAdapterPosition(position) as AccordionAdapter.ViewHolder?
        if (holder != null) {
            holder.sectionView?.removeAllViews()
        }
        if (holder != null) {
            holder.sectionView?.setPadding(
                holder.sectionView.paddingLeft,
                0,
                holder.sectionView.paddingRight,
                0
            )
        }
        // Must run before the flag reset, as the description and animation only depend on the
        // holder being present.
        closeAnimation(holder)
        if (holder != null) {
            holder.isAccordionExpanded = false
        }
    }

    private fun closeAnimation(holder: AccordionAdapter.ViewHolder?) {
        val collapsedDesc: String = context.getString(R.string.kds_collapsed_button)
        val closeAccordionAnimation =
            AnimationUtils.loadAnimation(
                context,
                R.anim.rotate_chevron_anticlockwise_to_down
            )
        closeAccordionAnimation.fillAfter = true
        holder?.chevronView?.startAnimation(closeAccordionAnimation)
        holder?.titleText?.contentDescription = holder?.titleText?.text.toString() + collapsedDesc
        holder?.titleText?.announceForAccessibility(
            holder.titleText?.contentDescription
        )
    }

    private fun updateAccordion() {
        sectionPair.forEach { (it.second.parent as? ViewGroup)?.removeView(it.second) }
        val adapter = AccordionAdapter(
            sectionPair,
            context,
            this,
            singleSectionExpanded,
            shouldShowBorder
        )
        adapter.registerCallback(callback)
        val rv: RecyclerView = findViewById(R.id.rv_accordion)
        rv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Triggers a section click from outside
     *
     * @param position Position of the section to be clicked
     */
    fun performSectionClick(position: Int) {
        // Positions in range but without a bound holder are silently ignored.
        if (position in 0 until sectionPair.size) {
            (findViewById<RecyclerView>(R.id.rv_accordion).findViewHolderForAdapterPosition(
                position
            )?.itemView?.findViewById<TextView>(R.id.accordion_header_tv))?.performClick()
        }
    }

    /**
     * Expands the section by clicking its header if it is collapsed
     *
     * @param position Position of the section to be expanded
     */
    fun expandSection(position: Int) {
        if (position in 0 until sectionPair.size) {
            val holder = findViewById<RecyclerView>(R.id.rv_accordion).findViewHolderForAdapterPosition(
                position
            ) as? AccordionAdapter.ViewHolder
            // A null holder compares unequal to false, so no click happens.
            if (holder?.isAccordionExpanded == false) {
                holder.itemView.findViewById<TextView>(R.id.accordion_header_tv)?.performClick()
            }
        }
    }

    /**
     * Collapses the section by clicking its header if it is expanded
     *
     * @param position Position of the section to be collapsed
     */
    fun collapseSection(position: Int) {
        if (position in 0 until sectionPair.size) {
            ((findViewById<RecyclerView>(R.id.rv_accordion).findViewHolderForAdapterPosition(
                position
            ) as? AccordionAdapter.ViewHolder)?.let {
                if (it.isAccordionExpanded) {
                    it.itemView.findViewById<TextView>(R.id.accordion_header_tv)?.performClick()
                }
            })
        }
    }

    /**
     * Check whether the section is expanded or not
     *
     * @param position Position of the section to be checked
     *
     * @return True if expanded else false
     */
    @Throws(Exception::class)
    fun isSectionExpanded(position: Int): Boolean {
        // Throws both for an out-of-range position and for a position with no bound holder.
        return if (position in 0 until sectionPair.size) {
            (findViewById<RecyclerView>(R.id.rv_accordion).findViewHolderForAdapterPosition(
                position
            ) as? AccordionAdapter.ViewHolder)?.isAccordionExpanded
                ?: throw Exception("Input out of adapter size")
        } else {
            throw Exception("Input out of adapter size")
        }
    }

    /**
     * This is to get a callback if any particular section is expanded or not
     */
    fun registerCallback(callback: ((Int, Boolean) -> Unit)) {
        this.callback = callback
    }

    /**
     * This is to unregister any callback that was previously set
     */
    fun unregisterCallback() {
        callback = null
    }

    // Function form of the sectionPair setter, for callers that set the sections through a call.
    // Its JVM name differs from the property setter's, which Java callers keep using.
    @JvmName("applySectionPair")
    fun setSectionPair(sections: List<Pair<String, View>>) {
        sectionPair = sections
    }
}

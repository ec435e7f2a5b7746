/*
 * Shows each titled section as a row whose header toggles the section open or closed. Expanding
 * adds the section's view to the row's body frame, rotates the chevron and updates the spoken
 * description. Collapsing is handed to the listener, which is expected to empty the body and reset
 * the holder. The adapter tracks the last expanded position in pos. With singleSectionExpanded
 * set, opening a row asks the listener to close the previously opened one. Binding always resets a
 * row to the collapsed state.
 */
package com.taltelin.design.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

class AccordionAdapter(
    private val sectionList: List<Pair<String, View>>,
    private val context: Context,
    private val listener: CloseOpenedListener,
    private val singleSectionExpanded: Boolean,
    private val shouldShowBorder: Boolean = true
) : RecyclerView.Adapter<AccordionAdapter.ViewHolder>() {
    /**
     * -1 means no expanded row is tracked; otherwise it holds the adapter position of the most
     * recently expanded row.
     */
    private var pos: Int = -1
    private var listenerInternal: CloseOpenedListener = listener
    private var callback: ((Int, Boolean) -> Unit)? = null
    inner class ViewHolder(view: View, shouldShowBorder: Boolean) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.accordion_header_tv)
        val sectionView: FrameLayout = view.findViewById(R.id.accordion_body_layout)
        val chevronView: ImageView = view.findViewById(R.id.expand_accordion_iv)
        /**
         * Set true only by the expand branch below and reset by binding; the collapse branch
         * leaves clearing it to the listener.
         */
        var isAccordionExpanded: Boolean = false
        val accordionBottomDivider: View = view.findViewById(R.id.accordion_bottom_divider)

        init {
            val icTintColor = chevronView.context.resolveColorAttribute(R.attr.inkDefault)
            chevronView.setColorFilter(icTintColor)
            // Divider visibility is fixed when the holder is created and is not re-evaluated on
            // bind.
            accordionBottomDivider.visibility = if (shouldShowBorder) View.VISIBLE else View.GONE
        }
    }

    fun interface CloseOpenedListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val expandDesc = context.getString(R.string.kds_expanded_button)
        val view = LayoutInflater.from(context).inflate(R.layout.kds_accordion_section, parent, false)
        val holder = ViewHolder(view, shouldShowBorder)
        holder.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Runs before the toggle, so a false state here means the row is about to expand.
                callback?.invoke(holder.adapterPosition, holder.isAccordionExpanded)
                if (!holder.isAccordionExpanded) {
                    holder.isAccordionExpanded = true
                    val openAccordionAnimation =
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.rotate_chevron_clockwise_to_top
                        )
                    // Keeps the chevron at its rotated end position after the animation finishes.
                    openAccordionAnimation.fillAfter = true
                    holder.chevronView.startAnimation(openAccordionAnimation)
                    holder.titleText.contentDescription =
                        holder.titleText.text.toString() + expandDesc
                    holder.titleText.announceForAccessibility(holder.titleText.contentDescription)
                    // Android allows a view only one parent, so this relies on binding having
                    // emptied the body first.
                    holder.sectionView.addView(sectionList[holder.adapterPosition].second)
                    holder.sectionView.setPadding(
                        holder.sectionView.paddingLeft,
                        0,
                        holder.sectionView.paddingRight,
                        context.resources.getDimension(R.dimen.kds_space_8).toInt()
                    )
                    // Example: with pos = 2 and single mode on, tapping row 4 closes row 2 through
                    // the listener and sets pos to 4. With single mode off, row 2 stays open and
                    // pos simply becomes 4.
                    pos = if (pos == -1) {
                        holder.adapterPosition
                    } else {
                        if (singleSectionExpanded) {
                            listenerInternal.onClick(pos)

                        }
                        holder.adapterPosition
                    }
                } else {
                    listenerInternal.onClick(holder.adapterPosition)
                    // Reset even when other rows are still open in multi-section mode.
                    pos = -1
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val collapsedDesc:String = context.getString(R.string.kds_collapsed_button)
        // Emptying the body, clearing the flag and stopping the chevron animation keeps a recycled
        // holder from showing a previous row's expanded state.
        holder.sectionView.removeAllViews()
        holder.isAccordionExpanded = false
        holder.chevronView.clearAnimation()
        holder.titleText.text = sectionList[position].first
        holder.titleText.contentDescription = holder.titleText.text.toString() + collapsedDesc
        holder.titleText.announceForAccessibility(
            holder.titleText.contentDescription
        )
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    fun registerCallback(callback: ((Int, Boolean) -> Unit)?) {
        this.callback = callback
    }
}

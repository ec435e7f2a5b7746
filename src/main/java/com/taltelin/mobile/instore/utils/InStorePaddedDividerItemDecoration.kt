package com.taltelin.mobile.instore.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.util.GUIUtil

/**
 * This divider decoration allows for a drawn padding between - said as an int dimension,
 * of the divider (dp) - that is left unmodified or colored an alpha color (fill color)
 */
internal class InStorePaddedDividerItemDecoration : RecyclerView.ItemDecoration {

    /** A class that provides information to the item decoration about the adapter.*/
    internal interface DecorationAdapter {
        /**
         * Determines whether the item at the given [adapterPos] is a section header.
         *
         * @param adapterPos AdapterView position in the AdapterView.
         * Needed when the RecyclerView has other containers
         * such as a header and or footer views/layouts.
         * @return Case identification decision is implemented by the custom consumer.
         */
        fun isHeader(adapterPos: Int): Boolean

        /**
         * Determines whether the adapter view or header should be decorated.
         *
         * @param viewType View type given by the adapter.
         * @param adapterPos AdapterView position in the AdapterView.
         * Needed when the RecyclerView has other containers
         * such as a header and or footer views/layouts.
         */
        fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean

        /**
         * Checks whether the item at the given [adapterPos]
         * is the last one in its section.
         *
         * @param adapterPos AdapterView position in the AdapterView.
         * @return Case identification decision is implemented by the custom consumer.
         */
        fun isLastItemForSection(adapterPos: Int): Boolean

        /**
         * Determines whether drawing the fill color background
         * for a header in the RecyclerView should happen.
         *
         * @param adapterPos AdapterView position in the AdapterView.
         * @return Case identification decision is implemented by the custom consumer.
         */
        fun shouldDrawFillUpForWholeLine(adapterPos: Int): Boolean

        /** Determines whether to have the boundaries setup for this item.
         * This should be false only if you want to hide the divider.
         *
         * @param adapterPos AdapterView position in the AdapterView.
         * @return Case identification decision is implemented by the custom consumer.
         */
        fun shouldDrawBoundsForHeader(adapterPos: Int): Boolean
    }

    /** The drawable handle to be drawn as a divider in the RecyclerView. */
    private val mDivider: Drawable?

    /**
     * One alternative feasible option to the divider uses another drawable to its left
     * to act as a spacer - (e.g. fill up with background color etc..).
     */
    private val mFill: Drawable?

    /** Size attribute of the divider calculated (height). */
    private val dividerHeight: Int

    /** The padded space (in pixels) to be filled in at the start of a division. */
    private val startPadding: Int

    /** Decoration feedback from the adapter.*/
    private val mAdapter: DecorationAdapter?

    /**
     * Custom constructor all requirements passed in.
     *
     * @param context DividerItemDecoration context passed in through parent.
     * @param mAdapter DecorationAdapter object to discern custom outcomes.
     * @param startingPaddingRes The quantity of padded space to be set
     * at the start of the [mDivider]
     */
    internal constructor(
        context: Context,
        mAdapter: DecorationAdapter?,
        @DimenRes startingPaddingRes: Int
    ) {
        this.mAdapter = mAdapter
        mDivider = ContextCompat.getDrawable(
            context,
            R.drawable.line_divider_in_store_list
        )
        mFill = ContextCompat.getDrawable(
            context,
            R.drawable.line_divider_in_store_front_fill_up
        )
        // The reserved space is 1dp, while the drawn line takes its height from the divider
        // drawable's intrinsic height.
        dividerHeight = GUIUtil.dpToPx(context, 1)
        // Converts the dimension to whole pixels by rounding, e.g. 16.5px becomes 17.
        startPadding = Math.round(context.resources.getDimension(startingPaddingRes))
    }

    /**
     * Reserves space below each item for the divider.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Sets left, top and right to 0 and bottom to dividerHeight, so space is added only below
        // each item.
        outRect[0, 0, 0] = dividerHeight
    }

    /**
     * Implemented method that executes the decoration.
     *
     * @param c Custom canvas object given by framework.
     * @param parent Parent container object.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, so decorations are drawn just for laid-out rows.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // getChildAdapterPosition can be NO_POSITION (-1) for a row being removed, and that
            // value is passed on to the adapter unchanged.
            if (!shouldShowHeader(child, parent)) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin, inside the space reserved by
            // getItemOffsets.
            val top = child.bottom + params.bottomMargin
            // Requires the divider drawable to have loaded; the !! throws otherwise.
            val bottom = top + mDivider!!.intrinsicHeight
            // Without an adapter every check returns true, so each child takes the header branch
            // and gets a full-width fill. Otherwise the order is: header, then last item of a
            // section, then an ordinary row.
            if (isAdapterSectionHeader(child, parent)) {
                // The whole-line fill takes priority over the header divider. If the fill drawable
                // is null, nothing is drawn for that header.
                if (shouldFillUpWholeLine(child, parent)) {
                    if (mFill != null) {
                        // Spans the full canvas width, not the parent's padded content area.
                        mFill.setBounds(0, top, c.width, bottom)
                        mFill.draw(c)
                    }
                } else if (shouldSetUpBoundsForHeader(child, parent)) {
                    mDivider.setBounds(0, top, c.width, bottom)
                    mDivider.draw(c)
                }
            } else if (isLastItemForSection(child, parent)) {
                // The last item of a section gets an unindented divider, marking the section
                // boundary.
                mDivider.setBounds(0, top, c.width, bottom)
                mDivider.draw(c)
            } else {
                // The padding strip is filled first and the divider drawn after it. For example,
                // startPadding 48 on a 1080px canvas gives a fill over 0–48 and a divider over
                // 48–1080.
                if (mFill != null) {
                    mFill.setBounds(0, top, startPadding, bottom)
                    mFill.draw(c)
                }
                mDivider.setBounds(startPadding, top, c.width, bottom)
                mDivider.draw(c)
            }
        }
    }

    /**
     * Determines whether the boundary details should be setup for this header.
     *
     * @param divNow Child view of the RecyclerView.
     * @param parent Parent container object.
     * @return True if the divider should be drawn for the header.
     */
    private fun shouldSetUpBoundsForHeader(divNow: View, parent: RecyclerView): Boolean =
        mAdapter == null || (mAdapter!!.shouldDrawBoundsForHeader(parent.getChildAdapterPosition(divNow)))

    /**
     * Checks whether the view is the last item of its section.
     *
     * @param divNow Child view of the RecyclerView.
     * @param parent Parent container object.
     * @return True if the view is the last item of its section.
     */
    private fun isLastItemForSection(divNow: View, parent: RecyclerView): Boolean =
        mAdapter == null || mAdapter!!.isLastItemForSection(parent.getChildAdapterPosition(divNow))

    /**
     * Decides if the fill color is to be used for the whole line or not.
     *
     * @param divNow Child view of the RecyclerView.
     * @param parent Parent container object.
     * @return Case identification decision is implemented by the custom consumer.
     */
    private fun shouldFillUpWholeLine(divNow: View, parent: RecyclerView): Boolean =
        mAdapter == null || mAdapter!!.shouldDrawFillUpForWholeLine(
            parent.getChildAdapterPosition(divNow)
        )

    /**
     * Checks whether the given [divNow] is a section header.
     *
     * @param parent Parent container object.
     * @param divNow Child view of the RecyclerView.
     * @return Case identification decision is implemented by the custom consumer.
     */
    private fun isAdapterSectionHeader(divNow: View, parent: RecyclerView): Boolean =
        mAdapter == null || mAdapter!!.isHeader(parent.getChildAdapterPosition(divNow))

    /**
     * Decides whether the given view item should be decorated.
     *
     * @param divNow Child view of the RecyclerView.
     * @param parent Parent container object.
     * @return True if the decoration should be drawn for the view.
     */
    private fun shouldShowHeader(divNow: View, parent: RecyclerView): Boolean =
        mAdapter == null ||
            mAdapter!!.shouldShowDecoration(
                parent.getChildViewHolder(divNow).itemViewType,
                parent.getChildAdapterPosition(divNow)
            )
}

/*
 * Shows a vertical list of programs, with each row giving a display name and a description.
 * Assigning programs passes the list to a private adapter, which replaces its data and redraws
 * every row, and hides the recycler when the list is empty. The adapter is lazy, but init attaches
 * it during construction, so it exists before any assignment.
 */
package com.taltelin.mobile.coupon.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.inflate
import com.taltelin.mobile.R
import com.taltelin.mobile.digitalcoupons.domain.Program

/**
 * A view to display [Program]s.
 */
class CouponProgramView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val programAdapter by lazy { CouponProgramAdapter() }

    var programs: List<Program>
        get() = programAdapter.programs
        set(value) {
            programAdapter.programs = value
            // An empty list sets the recycler to GONE so it collapses, and a non-empty list shows
            // it again.
            findViewById<RecyclerView>(R.id.coupon_detail_program_recycler).isVisible =
                value.isNotEmpty()
        }

    init {
        inflate(context, R.layout.coupon_detail_programs, this)
        findViewById<RecyclerView>(R.id.coupon_detail_program_recycler).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = programAdapter
            // Turns off nested scrolling, so the recycler does not pass its scrolls on to a
            // scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    private class CouponProgramAdapter : RecyclerView.Adapter<CouponProgramViewHolder>() {
        var programs: List<Program> = emptyList()
            set(value) {
                field = value

                // Every row is rebound, even if only one program changed. For example, swapping a
                // 3-item list for a 4-item list redraws all 4 rows.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = programs.count()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponProgramViewHolder =
            CouponProgramViewHolder(parent.inflate(R.layout.coupon_detail_program))

        override fun onBindViewHolder(holder: CouponProgramViewHolder, position: Int) {
            // getOrNull guards against a position past the current list, leaving that row as it
            // was instead of throwing.
            programs.getOrNull(position)?.let(holder::bind)
        }
    }

    private class CouponProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(program: Program) {
            itemView.findViewById<TextView>(R.id.program_title).run {
                text = program.displayName
                // The content description puts the display name into the
                // coupon_special_savings_type string, so screen readers announce more than the
                // bare title.
                contentDescription = context.getString(
                    R.string.coupon_special_savings_type,
                    program.displayName
                )
            }

            // Each bind sets both text views, so a recycled row never keeps a previous program's
            // text.
            itemView.findViewById<TextView>(R.id.program_description).text = program.description
        }
    }
}

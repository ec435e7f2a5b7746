/*
 * Shows one collection of rewards transactions as a scrolling list, read from a view model shared
 * with the hosting activity. The collection travels as an enum name in the fragment arguments,
 * written by build and parsed back each time it is needed. Every state update from the view model
 * replaces the whole list, which redraws all rows. A tapped row hands its transaction back to the
 * same view model.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.rewards.domain.displayDate
import javax.inject.Inject

/**
 * All fuel points transactions of one collection (a month, or both), newest first; a tap shows a
 * transaction's details.
 */
class ViewAllTransactionsFragment : AbstractFragment() {

    /**
     * Must be injected before viewModel is first read in onViewCreated, since the delegate builds
     * the view model through this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Scoped to the activity, so this fragment sees the same instance and state as the activity's
     * other rewards screens.
     */
    private val viewModel: LoyaltyRewardsViewModel by activityViewModels { viewModelFactory }

    /**
     * Parsed on every read. With no arguments or no stored name it falls back to ALL, while a name
     * matching no constant makes valueOf throw.
     */
    private val transactionCollection: TransactionCollection
        get() = arguments?.getString(ARG_TRANSACTION_COLLECTION)
            ?.let(TransactionCollection::valueOf)
            ?: TransactionCollection.ALL

    /**
     * The view is a bare RecyclerView filling its parent; onViewCreated casts the view to
     * RecyclerView, so a different root view would fail there.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_all_transactions_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TransactionAdapter()
        (view as RecyclerView).adapter = adapter
        // The emitted state is ignored: each update re-reads the list for this collection, and the
        // observer stops with the view's lifecycle.
        viewModel.stateUpdates().observe(viewLifecycleOwner) {
            adapter.transactions = viewModel.transactions(transactionCollection)
        }
    }

    private inner class TransactionAdapter : RecyclerView.Adapter<TransactionViewHolder>() {

        var transactions: List<RewardsProgramTransaction> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws all rows, with no diffing of the old and new lists.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
            TransactionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_rewards_list_item, parent, false)
            )

        override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
            holder.bind(transactions[position])
        }

        override fun getItemCount(): Int = transactions.size
    }

    private inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(transaction: RewardsProgramTransaction) {
            itemView.findViewById<TextView>(R.id.transaction_date).text = transaction.displayDate()
            // A transaction that adds no points is a redemption, shown as a deduction.
            val amount = itemView.findViewById<TextView>(R.id.transaction_amount)
            // For example, pointsAdded 0 with pointsDeducted 150 shows -150, and pointsAdded 200
            // shows +200; with both at 0 the row reads -0.
            amount.text = if (transaction.pointsAdded == 0) {
                "-${transaction.pointsDeducted}"
            } else {
                "+${transaction.pointsAdded}"
            }
            // Uses the same test as the text, so the colour, resolved from a theme attribute,
            // always agrees with the sign.
            amount.setTextColor(
                itemView.context.resolveColorAttribute(
                    if (transaction.pointsAdded == 0) com.taltelin.mobile.rewards.R.attr.inkNegative
                    else com.taltelin.mobile.rewards.R.attr.inkPositive
                )
            )
            itemView.findViewById<TextView>(R.id.points_balance).text = transaction.pointsBalance.toString()
            // Set on every bind, so a recycled row reports the transaction it now shows.
            itemView.setOnClickListener { viewModel.transactionClicked(transaction) }
        }
    }

    companion object {
        private const val ARG_TRANSACTION_COLLECTION = "ARG_TRANSACTION_COLLECTION"

        /**
         * Stores the enum name, which transactionCollection parses back with valueOf.
         */
        fun build(transactionCollection: TransactionCollection) = ViewAllTransactionsFragment().apply {
            arguments = Bundle().apply { putString(ARG_TRANSACTION_COLLECTION, transactionCollection.name) }
        }
    }
}

/*
 * Shows the quick links as a horizontal RecyclerView and turns taps into screens. The list comes
 * from QuickLinksViewModel.quickLinks. A tap goes through the adapter's callback to
 * onQuickLinkClicked, which records analytics and emits navigationEvent. The fragment answers that
 * event by starting the activity for the link. Both observers are tied to the view's lifecycle,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.taltelin.mobile.home.quicklinks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.databinding.FragmentHomeQuickLinksBinding
import com.taltelin.mobile.databinding.ItemHomeQuickLinkBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import javax.inject.Inject

/**
 * The home screen's row of quick links (coupons, weekly ad, sale items); a tap opens the linked
 * screen.
 */
class QuickLinksFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy: the view model, and so viewModelFactory, is first read in
     * onViewCreated, after injection has run.
     */
    private val viewModel by viewModels<QuickLinksViewModel> { viewModelFactory }

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is null outside
     * onCreateView to onDestroyView.
     */
    private var binding: FragmentHomeQuickLinksBinding? = null

    /**
     * Created once with the fragment and kept across view re-creations; each new RecyclerView is
     * given it again in onViewCreated.
     */
    private val quickLinksAdapter = QuickLinksAdapter { quickLink, position ->
        viewModel.onQuickLinkClicked(quickLink, position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val quickLinksBinding = FragmentHomeQuickLinksBinding.inflate(inflater, container, false)
        binding = quickLinksBinding
        return quickLinksBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.quickLinksRecycler?.apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = quickLinksAdapter
        }
        // Observed with viewLifecycleOwner, not the fragment, so both observers go away with the
        // view and are not added twice when the view is made again.
        viewModel.quickLinks.observe(viewLifecycleOwner) { quickLinksAdapter.quickLinks = it }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { open(it) }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first to keep it from holding on to the
        // old RecyclerView; the binding is cleared after that.
        binding?.quickLinksRecycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun open(quickLink: QuickLink) {
        val context = context ?: return
        // The when is exhaustive over QuickLink, so a new enum value does not compile until it
        // gets a branch here.
        startActivity(
            when (quickLink) {
                QuickLink.COUPONS -> CouponActivity.build(context)
                QuickLink.WEEKLY_AD -> Intent(context, WeeklyAdCircularsActivity::class.java)
                QuickLink.SALE_ITEMS -> Intent(context, YellowTagItemsActivity::class.java)
            }
        )
    }

    private class QuickLinksAdapter(
        private val onQuickLinkClick: (QuickLink, Int) -> Unit
    ) : RecyclerView.Adapter<QuickLinksAdapter.QuickLinkViewHolder>() {

        /**
         * Setting the list rebinds every row through notifyDataSetChanged; there is no per-item
         * diff.
         */
        var quickLinks: List<QuickLink> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickLinkViewHolder =
            QuickLinkViewHolder(ItemHomeQuickLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: QuickLinkViewHolder, position: Int) {
            val quickLink = quickLinks[position]
            holder.binding.apply {
                quickLinkHeader.setText(quickLink.headerRes)
                quickLinkDetails.setText(quickLink.detailsRes)
                quickLickIcon.setImageResource(quickLink.iconRes)
                root.setOnClickListener {
                    // The position is read at tap time rather than captured in onBindViewHolder,
                    // because rows can move after binding. NO_POSITION means the row is no longer
                    // in the adapter, and the tap is then ignored.
                    val adapterPosition = holder.bindingAdapterPosition
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The position passed is 0-based and the view model adds 1, so a tap on
                        // WEEKLY_AD, second in the list, is reported as item 2.
                        onQuickLinkClick(quickLinks[adapterPosition], adapterPosition)
                    }
                }
            }
        }

        override fun getItemCount(): Int = quickLinks.size

        class QuickLinkViewHolder(val binding: ItemHomeQuickLinkBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

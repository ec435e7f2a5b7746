/*
 * Shows one actionable substitution from the activity-scoped SubstitutionsViewModel and records
 * whether the user accepts it. onAttach requires the hosting context to implement
 * SubstitutionsHost and keeps it until onDetach. onViewCreated then binds the expiry countdown,
 * the ordered item card, one inflated row per replacement, the page index and the section headers,
 * all read from the view model's current actionable substitution. Radio changes write straight
 * into that substitution's accepted flag, and the next button hands control back to the host's
 * nextStep.
 */
package com.taltelin.mobile.substitutions.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsTags
import com.taltelin.design.extensions.inflate
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.extensions.AccessibleUtil
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.ActionableSubstitution
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Fragment where the currently offered substitution is viewed and the user accepts or rejects the
 * substitution.
 *
 */
class SubstitutionsActionFragment : BaseFragment(
    R.layout.fragment_substitutions_action
) {

    /**
     * Must be injected before viewModel is first read, because activityViewModels builds the view
     * model lazily through this factory.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    val viewModel: SubstitutionsViewModel by activityViewModels { viewModelFactory }
    /**
     * Set in onAttach and cleared in onDetach, so callers use safe calls and do nothing while the
     * fragment is detached.
     */
    var host: SubstitutionsHost? = null

    /**
     * Read once, on first access. If the view model later points at another substitution, this
     * fragment keeps the old one. When it is null, nearly all item binding is skipped.
     */
    private val actionableViewModel by lazy {
        viewModel.currentActionableSubstitution
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the timer, the ordered item and the replacement items.
        bindTimeOutView()
        bindRequestedItem()
        bindReplacementItems()

        // The page label is filled only when a substitution exists. For example, pageIndex 2 and
        // pageIndexFullCount 5 are passed in that order to the index template.
        actionableViewModel?.run {
            requireView().findViewById<TextView>(R.id.subs_page_num).let {
                it.setText(
                    getString(
                        R.string.substitutions_index_template,
                        pageIndex, pageIndexFullCount
                    )
                )
            }
        }
        // A null substitution fails this check, so it gets the partially-out-of-stock headers.
        if (actionableViewModel?.outOfStock == true) {
            requireView().findViewById<TextView>(R.id.subs_action_section_1_header)
                .setText(R.string.substitutions_out_of_stock)
            requireView().findViewById<TextView>(R.id.subs_action_section_2_header)
                .setText(R.string.substitutions_action_replace_with)
        } else {
            requireView().findViewById<TextView>(R.id.subs_action_section_1_header)
                .setText(R.string.substitutions_partially_out_of_stock)
            requireView().findViewById<TextView>(R.id.subs_action_section_2_header)
                .setText(R.string.partial_replacement)
        }

        // Registered after bindReplacementItems has already checked the saved choice, so that
        // initial check does not pass through this listener.
        requireView().findViewById<RadioGroup>(R.id.subs_accept_reject_group).setOnCheckedChangeListener { _, checkedId ->
            actionableViewModel?.run {
                // Any id other than the accept button's sets accepted to false, including -1 when
                // the group is cleared.
                accepted = checkedId == requireView().findViewById<RadioButton>(R.id.accept_sub_radio_button).id
            }
        }

        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            host?.nextStep()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so later calls to host can rely on the interface.
        if (context !is SubstitutionsHost) {
            throw IllegalStateException("Substitutions Action Fragment needs context to implement Substitutions Host")
        }
        host = context
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    private fun bindTimeOutView() {
        // The second element of the pair, the full count, is used as the quantity that picks the
        // plural form of the header.
        val pluralValue = viewModel.actionableSubstitutionIndexAndFullCount.second
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. Each
        // emitted countdown rewrites only the link text, while the label is set once below.
        viewModel.expiryCountdownPretty.observe(viewLifecycleOwner, Observer<String> { countdown ->
            requireView().findViewById<KdsMessage>(R.id.subs_timer_message).let {
                it.setMessageLink(getString(R.string.substitutions_time_remaining, countdown))
            }
        })
        requireView().findViewById<KdsMessage>(R.id.subs_timer_message).let {
            it.setMessageLabel(
                GUIUtil.getQuantityString(
                    context,
                    R.plurals.substitutions_time_out_text_header,
                    pluralValue,
                    viewModel.expiryTime
                )
            )
        }
    }

    private fun bindRequestedItem() {
        // Running on the card keeps these lookups within the ordered item card's own children.
        requireView().findViewById<CardView>(R.id.ordered_item_card_view).run {
            actionableViewModel?.run {
                findViewById<TextView>(R.id.item_moniker).setText(description)
                findViewById<TextView>(R.id.item_moniker).contentDescription = AccessibleUtil.formatContentDesc(description)
                findViewById<TextView>(R.id.requested).apply {
                    setText(
                        R.string.substitutions_requested,
                        orderedQuantity
                    )
                    contentDescription = AccessibleUtil.formatAccessibleQuantity(orderedQuantity, context)
                }
                findViewById<TextView>(R.id.fulfilled).setText(
                    R.string.substitutions_fulfilled,
                    fulfilledQuantity
                )
                // The ordered card hides the quantity and keeps the requested and fulfilled lines.
                // bindSubItem does the reverse for replacement rows.
                findViewById<TextView>(R.id.quantity).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.item_image).loadImage(imageUri)
            }
        }
    }

    private fun bindReplacementItems() {
        actionableViewModel?.run {
            // One row is inflated per replacement. Adding it at position index keeps list order
            // ahead of any existing children, and only the first row (index 0) shows the indicator
            // tag.
            substitutions?.forEachIndexed { index, substitution ->
                requireView().findViewById<LinearLayout>(R.id.subs_replacements_container).inflate(
                    R.layout.subs_action_item_node
                ).apply {
                    this.bindSubItem(substitution, index == 0)
                    requireView().findViewById<LinearLayout>(R.id.subs_replacements_container).addView(
                        this, index
                    )
                }
            }
        }
        // Restores the stored choice. A null substitution, or accepted false, selects reject.
        requireView().findViewById<RadioGroup>(R.id.subs_accept_reject_group).check(
            if (actionableViewModel?.accepted == true) R.id.accept_sub_radio_button else R.id.reject_sub_radio_button
        )
    }

    /**
     * An extension on the inflated row, so every lookup finds that row's own views rather than the
     * fragment's.
     */
    private fun View.bindSubItem( item: ActionableSubstitution, isFirst: Boolean ) {
        findViewById<KdsTags>(R.id.substitutions_indicator_tag).setVisibility(
            if (isFirst) { View.VISIBLE } else { View.GONE }
        )
        findViewById<TextView>(R.id.item_moniker).run {
            setText(item.description)
            contentDescription = AccessibleUtil.formatContentDesc(item.description)
        }
        findViewById<TextView>(R.id.quantity).run {
            setText(R.string.substitutions_qty_format, item.substitutedQuantity)
            contentDescription = AccessibleUtil.formatAccessibleQuantityReplacement(item.substitutedQuantity, context)
        }
        findViewById<ImageView>(R.id.item_image).loadImage(item.imageUrl)
        findViewById<TextView>(R.id.requested).setVisibility(View.GONE)
        findViewById<TextView>(R.id.fulfilled).setVisibility(View.GONE)
    }

    /**
     * Throws a plain Exception when no host is attached, instead of returning null.
     */
    private fun getActivityHandler(): Handler = host?.handler
        ?: throw Exception("Fragment not attached to host")
}

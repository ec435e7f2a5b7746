/*
 * Hosts the add-items step of order modification: a tab bar over a ViewPager2 whose pages come
 * from ModifyAddPagerAdapter, plus a toolbar showing running totals. The activity-scoped
 * ModifyOrderViewModel is shared with the pages. The fragment turns the view model's LiveData into
 * toolbar state, and its events into a date-of-birth dialog, navigation to payment or a checkout
 * handoff. Observers and the proceed listener are wired in onResume, and the observers are removed
 * again in onPause.
 */
package com.taltelin.mobile.modifyorder.view.additems

import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modifyorder.datamodel.ModifyOrderEvent
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.view.ModifyDateOfBirthCaptureFragment
import com.taltelin.mobile.modifyorder.view.ModifyToolbar
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ModifyAddItemsTabbedFragment : AbstractFragment() {

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: ModifyOrderScenarios

    @Inject
    lateinit var configComponent: ConfigurationComponent

    /**
     * Built lazily through the injected vmFactory, so injection must finish before viewModel is
     * first read.
     */
    private val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    override fun onResume() {
        super.onResume()

        // Returning early from this let still yields Unit, so the run branch below fires only when
        // no activity is attached, and then it hides the pager.
        activity?.let {
            // onResume runs on every return to the screen, and an existing adapter means the tabs
            // are already built, so they are not rebuilt.
            if (requireView().findViewById<ViewPager2>(R.id.modify_add_items_view_pager).adapter != null) return@let
            val isRecentFeatureToggleEnabled = configComponent.isFeatureToggleEnabled(
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_ADD_RECENT_MODIFY
            )

            // Pages are children of this fragment and follow its lifecycle. The feature flag
            // decides whether a third, recent items tab exists.
            val pagerAdapter = ModifyAddPagerAdapter(
                it, isRecentFeatureToggleEnabled, childFragmentManager, lifecycle
            )

            requireView().findViewById<ViewPager2>(R.id.modify_add_items_view_pager).apply {
                adapter = pagerAdapter
            }

            // Each tab takes the adapter title at the same position; for example, position 2 gets
            // the recent items title when that tab is enabled.
            TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.modify_add_items_tabs),
                requireView().findViewById<ViewPager2>(R.id.modify_add_items_view_pager)
            ) { tab, position ->
                tab.text = pagerAdapter.titles[position]
            }.attach()
        } ?: run {
            requireView().findViewById<ViewPager2>(R.id.modify_add_items_view_pager).gone()
        }

        // Proceed only calls the view model, and the fragment moves on when an event arrives on
        // eventStream.
        requireView().findViewById<ModifyToolbar>(R.id.modify_add_items_toolbar)
            .setProceedClickListener { viewModel.proceedToPayment() }
        // Observers are registered here on each resume and removed in onPause, so one set is
        // active per resume.
        setupObservers()
    }

    private fun setupObservers() {
        // Each runningTotal value is destructured into cost and quantity for the bottom bar.
        viewModel.runningTotal.observe(viewLifecycleOwner) { (cost, quantity) ->
            requireView().findViewById<ModifyToolbar>(R.id.modify_add_items_toolbar)
                .setBottomBarTotals(cost, quantity)
        }
        // The right toolbar button is enabled only while isDirty is true.
        viewModel.isDirty.observe(viewLifecycleOwner) { isDirty ->
            requireView().findViewById<Button>(R.id.modify_toolbar_right_button).setEnabledState(isDirty)
        }
        // Only three events are handled here, and any other value is ignored.
        viewModel.eventStream.observe(viewLifecycleOwner) {
            if (it == ModifyOrderEvent.DOBDialog) {
                promptForDOBDialog()
            } else if (it == ModifyOrderEvent.ShowPayment) {
                // The confirm-changes analytics is recorded before the fragment navigates to the
                // payment screen.
                analytics.confirmChanges()
                findNavController().navigate(
                    ModifyAddItemsTabbedFragmentDirections
                        .actionModifyAddItemsTabbedFragmentToModifyPaymentFragment()
                )
            } else if (it == ModifyOrderEvent.HandoffToCheckoutV2) {
                // Checkout starts only while a context is attached; its result comes back with
                // request code CHECKOUT_V2_MODIFY_REQUEST.
                context?.let { safeContext ->
                    val intent = NewCheckoutActivity.buildCheckoutActivityFromModifyOrderFlow(
                        safeContext,
                        null,
                        viewModel.getModifyOrderV2Details()
                    )
                    startActivityForResult(intent, NewCheckoutActivity.CHECKOUT_V2_MODIFY_REQUEST)
                }
            }
        }
    }

    private fun promptForDOBDialog() {
        // The dialog is skipped when no activity is attached.
        activity?.let {
            ModifyDateOfBirthCaptureFragment.build().showDialogInActivity(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // This removal pairs with setupObservers in onResume, so the next resume can register
        // fresh observers without duplicates.
        viewModel.eventStream.removeObservers(viewLifecycleOwner)
        viewModel.runningTotal.removeObservers(viewLifecycleOwner)
        viewModel.isDirty.removeObservers(viewLifecycleOwner)
    }

    override fun getLayoutId() = R.layout.modify_add_items_tabbed_fragment

    companion object {
        const val FRAGMENT_TAG = "MODIFY_ADD_ITEMS_TABBED_FRAGMENT"

        fun buildFragment() = ModifyAddItemsTabbedFragment()
    }
}

package com.taltelin.mobile.newcart.ui.tabs

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.newcart.CartActivityViewModel
import com.taltelin.mobile.newcart.ui.items.CartListFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.cart_tabs_layout.view.*

/**
 * Holds the cart's tabs, one a fulfillment type, each with the list of the items to be fulfilled
 * that way. A guest sees a prompt to sign in instead; pulling down syncs the cart.
 */
class CartTabsContainerFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CartTabViewModel by viewModels { viewModelFactory }

    private val cartViewModel: CartActivityViewModel by activityViewModels { viewModelFactory }

    private var tabs: List<CartTabViewModel.CartTab> = emptyList()

    /** True while the tabs are rebuilt, when the tab layout selects tabs on its own. */
    private var rebuildingTabs = false

    override fun getLayoutId(): Int = R.layout.cart_tabs_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = CartPagerAdapter()
        view.cart_tab_pager.adapter = pagerAdapter
        view.cart_tab_layout.setupWithViewPager(view.cart_tab_pager)
        view.cart_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (!rebuildingTabs) {
                    tabs.getOrNull(tab.position)?.let { cartViewModel.onTabSelected(it.modalityType) }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        view.swipe_refresh_layout.setOnRefreshListener {
            val shown = tabs.getOrNull(view.cart_tab_pager.currentItem)
            if (shown != null) viewModel.onRefresh(shown.modalityType) else viewModel.onRefresh()
        }
        view.cart_sign_in_button.setOnClickListener {
            startActivity(AuthenticationActivity.buildIntent(requireContext()))
        }

        viewModel.isSignedIn.observe(viewLifecycleOwner) { signedIn ->
            view.cart_sign_in_group.isVisible = !signedIn
            view.cart_tab_layout.isVisible = signedIn
            view.cart_tab_pager.isVisible = signedIn
            view.swipe_refresh_layout.isEnabled = signedIn
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { refreshing ->
            view.swipe_refresh_layout.isRefreshing = refreshing
        }
        viewModel.tabs.observe(viewLifecycleOwner) { newTabs ->
            view.cart_progress_bar.isVisible = false
            val typesChanged = newTabs.map { it.modalityType } != tabs.map { it.modalityType }
            tabs = newTabs
            if (typesChanged) {
                rebuildingTabs = true
                pagerAdapter.notifyDataSetChanged()
                // Back on the tab that was chosen before the rebuild, if it is still there.
                val index = newTabs.indexOfFirst { it.modalityType == viewModel.selectedModalityType.value }
                if (index >= 0) {
                    view.cart_tab_pager.currentItem = index
                }
                rebuildingTabs = false
            }
            newTabs.forEachIndexed { index, tab ->
                view.cart_tab_layout.getTabAt(index)?.let { tabView ->
                    tabView.text = tab.modalityType.displayName
                    // The badge shows how many units the tab holds; an empty tab has none.
                    if (tab.itemCount > 0) {
                        tabView.orCreateBadge.number = tab.itemCount
                    } else {
                        tabView.removeBadge()
                    }
                }
            }
        }
        viewModel.selectedModalityType.observe(viewLifecycleOwner) { type ->
            val index = tabs.indexOfFirst { it.modalityType == type }
            if (index >= 0 && view.cart_tab_pager.currentItem != index) {
                view.cart_tab_pager.currentItem = index
            }
        }
    }

    /** One page a tab: the list of the items of the tab's fulfillment type. */
    private inner class CartPagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment =
            CartListFragment.newInstance(tabs[position].modalityType)

        override fun getPageTitle(position: Int): CharSequence = tabs[position].modalityType.displayName

        // Pages are rebuilt when the set of fulfillment types changes.
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE
    }

    companion object {
        const val TAG = "CartTabsContainerFragment"
    }
}

package com.taltelin.mobile.ui.navigation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.navigation.NavigationViewModel
import com.taltelin.mobile.ui.navigation.analytics.NavigationAnalytics
import javax.inject.Inject

/**
 * The navigation drawer's content, hosted by res/layout/nav_drawer.xml: the menu rows of the
 * activity's [NavigationViewModel] (group headers, entries, footer) in a list. A tapped entry is
 * launched and reported by [NavigationDrawerAdapter]; the drawer then closes.
 */
class NavigationDrawerFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Scoped to the activity, which refreshes it when the menus change and selects its screen's
     * entry on resume. Lazy, so the factory injected in onAttach exists before first use.
     */
    private val viewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(NavigationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NavigationDrawerAdapter(
            requireContext(),
            banner,
            navigationAnalytics,
            viewLifecycleOwner.lifecycleScope
        ) { closeDrawer() }
        (view as RecyclerView).adapter = adapter
        viewModel.menuItems.observe(viewLifecycleOwner) { rows ->
            if (rows != null) {
                adapter.items = rows
            }
        }
    }

    /**
     * Closes the drawer that holds this fragment, once its entry was launched.
     */
    private fun closeDrawer() {
        var parent = view?.parent
        while (parent != null && parent !is DrawerLayout) {
            parent = parent.parent
        }
        (parent as? DrawerLayout)?.closeDrawer(GravityCompat.START)
    }
}

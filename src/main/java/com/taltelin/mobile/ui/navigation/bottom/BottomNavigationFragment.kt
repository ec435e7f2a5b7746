/*
 * Shows the bottom navigation bar as a five-column grid of items supplied by the activity-scoped
 * NavigationViewModel. onAttach injects the factory, and onCreate observes item lists and passes
 * them to the adapter. onViewCreated wires the RecyclerView and stores the container view.
 * Selections go back to the view model after a short delay, and hide and show toggle the
 * container's visibility.
 */
package com.taltelin.mobile.ui.navigation.bottom

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.navigation.NavigationViewModel
import com.taltelin.mobile.ui.navigation.Selectable
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class BottomNavigationFragment :
    BaseFragment(R.layout.fragment_bottom_nav),
    BottomNavigationAdapter.BottomNavigationAdapterHost {

    private lateinit var bottomNavContainer: TaltelinBottomNavigation
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so every fragment using that activity shares one
     * NavigationViewModel. It is first read in onCreate, which runs after onAttach has set
     * viewModelFactory.
     */
    private val viewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(NavigationViewModel::class.java)
    }
    private val navigationAdapter: BottomNavigationAdapter by lazy {
        BottomNavigationAdapter(this, lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inject only when no factory has been provided yet
        if (!this::viewModelFactory.isInitialized) {
            (context.applicationContext as HasAndroidInjector).androidInjector().inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle rather than its view's. Null emissions are skipped, so
        // the adapter only receives non-null lists.
        viewModel.bottomNavigationItems.observe(this, {
            if (it != null) {
                handleUpdates(it)
            }
        })
    }

    private fun handleUpdates(list: List<Selectable<BottomNavigation.Item>>) {
        navigationAdapter.updateNavigationItems(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Five columns, one per item, so a list of NAV_ITEM_COUNT entries fills a single row.
        val layoutManager = GridLayoutManager(activity, NAV_ITEM_COUNT)

        requireView().findViewById<RecyclerView>(R.id.bottom_nav_recycler_view).let {
            it.layoutManager = layoutManager
        }
        requireView().findViewById<RecyclerView>(R.id.bottom_nav_recycler_view).let {
            it.adapter = navigationAdapter
        }
        // Must be assigned before onNavSelected, hide or show run, or the lateinit access throws.
        bottomNavContainer = requireView().findViewById(R.id.bottomNav)
    }

    override fun onNavSelected(navItem: BottomNavigation.Item) {
        // The launch is posted to run 35 ms later through the container's handler instead of
        // inside the click callback.
        bottomNavContainer.postDelayed(
            { viewModel.launchBottomItem(navItem) },
            35L
        )
    }

    fun hide() {
        bottomNavContainer.visibility = View.GONE
    }

    fun show() {
        bottomNavContainer.visibility = View.VISIBLE
    }

    companion object {
        const val NAV_ITEM_COUNT = 5
    }
}

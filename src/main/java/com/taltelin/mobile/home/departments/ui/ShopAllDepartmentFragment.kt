/*
 * Shows a four-column grid of departments and routes taps out of it. The adapter calls back
 * onCategoryClick, which sends analytics through the home view model and opens that department's
 * search. The shop-all text and its arrow both lead to the full department list. The view model is
 * shared with the hosting activity and is made lazily with the injected factory. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.taltelin.mobile.home.departments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.taltelin.mobile.databinding.FragmentShopDepartmentsBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.departments.adapters.ShopAllDepartmentsAdapter
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.search.category.ui.CategoryClickListener
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import javax.inject.Inject

/**
 * The home screen's "shop by department" section: a grid of the main departments, each opening
 * its products, and a link to the list of all departments.
 */
class ShopAllDepartmentFragment : AbstractFragment(), CategoryClickListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so it is the same HomeActivityViewModel instance the home screen
     * uses; viewModelFactory must be injected before this is first read.
     */
    private val viewModel by activityViewModels<HomeActivityViewModel> { viewModelFactory }

    /**
     * Null outside the view's lifetime; onDestroyView clears it so the fragment holds no destroyed
     * views.
     */
    private var binding: FragmentShopDepartmentsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val departmentsBinding = FragmentShopDepartmentsBinding.inflate(inflater, container, false)
        binding = departmentsBinding
        return departmentsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // SPAN_COUNT of 4 puts four departments in each row; for example, eight departments
            // would fill two rows.
            shopDepartmentRecyclerView.layoutManager = GridLayoutManager(view.context, SPAN_COUNT)
            shopDepartmentRecyclerView.adapter = ShopAllDepartmentsAdapter(view.context, this@ShopAllDepartmentFragment)
            shopAllDepartments.setOnClickListener { openAllDepartments() }
            ctaArrow.setOnClickListener { openAllDepartments() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Analytics is sent before the activity starts, with the position and name exactly as the
     * adapter passes them; the search opens with SourceView.HOME as its source.
     */
    override fun onCategoryClick(categoryId: String, categoryName: String, position: Int) {
        viewModel.sendSelectCategoryAnalytics(position, categoryName)
        startActivity(
            CategorySearchActivity.Args(
                categoryId = categoryId,
                categoryName = categoryName,
                sourceView = SourceView.HOME
            ).intent(requireContext())
        )
    }

    private fun openAllDepartments() {
        // The analytics label is the link's displayed text; if the binding is already gone, it
        // falls back to an empty string.
        viewModel.sendAnalyticsForNavigateToViewAllDepartments(binding?.shopAllDepartments?.text?.toString().orEmpty())
        startActivity(CategoryListActivity.buildIntent(requireContext()))
    }

    companion object {
        private const val SPAN_COUNT = 4

        fun newInstance(): ShopAllDepartmentFragment = ShopAllDepartmentFragment()
    }
}

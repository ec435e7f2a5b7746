/*
 * Builds a three-column grid of store categories in code, with no layout file, and opens a
 * category search for the tile tapped. In onCreate it connects the adapter to the view model's
 * categories, then asks for a load with no modality so the view model uses the active one. The
 * grid fills once cached or freshly fetched categories arrive.
 */
package com.taltelin.mobile.search.category.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * All categories of the customer's store on a screen of their own; tapping one opens its
 * products.
 */
class CategoryListActivity : BaseActivity(), CategoryClickListener {

    /**
     * Must be injected before viewModel is first read in onCreate; reading a lateinit property
     * that has not been set throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<CategoryListViewModel> { viewModelFactory }

    /**
     * Created with the activity as its listener, so taps come back to onCategoryClick.
     */
    private val categoryListAdapter = CategoryListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutManager = GridLayoutManager(this@CategoryListActivity, SPAN_COUNT)
            adapter = categoryListAdapter
        }
        setContentView(list)
        supportActionBar?.apply {
            setTitle(R.string.all_departments)
            setDisplayHomeAsUpEnabled(true)
        }
        viewModel.categories.observe(this) { categoryListAdapter.submit(it) }
        // Null makes the view model fall back to the repository's active modality.
        viewModel.loadCategories(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves exactly like the back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onCategoryClick(categoryId: String, categoryName: String, position: Int) {
        // Only the id and name are passed; the other Args parameters keep their defaults, unlike
        // the fragment's fuller call.
        startActivity(
            CategorySearchActivity.Args(categoryId = categoryId, categoryName = categoryName)
                .intent(this)
        )
    }

    companion object {
        private const val SPAN_COUNT = 3

        fun buildIntent(context: Context): Intent = Intent(context, CategoryListActivity::class.java)
    }
}

/*
 * Shows a list of dietary tag strings in a horizontal row. buildFragment stores the list in the
 * fragment arguments, onCreate reads it back into a DietaryAdapter and sets the layout id, and
 * onViewCreated attaches a horizontal layout manager and that adapter to the RecyclerView.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.adapter.DietaryAdapter

/**
 * This class is used to display the list of Dietary items
 *
 */
class DietaryListFragment : AbstractFragment() {
    /**
     * Holds -1 until onCreate assigns the real layout, so getLayoutId returns a usable id only
     * after onCreate has run.
     */
    @LayoutRes
    private var layoutId = -1

    private lateinit var dietaryAdapter: DietaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // The adapter is created only when arguments exist, and onViewCreated reads it, so the
        // fragment relies on being built through buildFragment.
        if (bundle != null) {
            val dietaryTagItems = bundle.getStringArrayList(EXTRA_DIETARY_LIST)
            dietaryAdapter = DietaryAdapter(dietaryTagItems)
        }
        layoutId = R.layout.dietary_tags
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dietaryTags = requireView().findViewById<RecyclerView>(R.id.dietaryTags)
        dietaryTags.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.dietaryTags).adapter = dietaryAdapter
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        private const val EXTRA_DIETARY_LIST = "EXTRA_DIETARY_LIST"

        const val FRAGMENT_TAG = "DietaryListFragment"

        /**
         * build the fragment and arguments
         *
         * @param dietaryTagItems dietary list
         * @return DietaryListFragment instance
         */
        @JvmStatic
        fun buildFragment(dietaryTagItems: List<String>): DietaryListFragment {
            val dietaryListFragment = DietaryListFragment()
            val bundle = Bundle()
            // The cast succeeds only when the list passed in is an ArrayList at runtime.
            bundle.putStringArrayList(EXTRA_DIETARY_LIST, dietaryTagItems as ArrayList<String>)
            dietaryListFragment.arguments = bundle
            return dietaryListFragment
        }
    }
}

/*
 * Shows collapsible nutritional-info sections in a RecyclerView. Titles and contents arrive as
 * string lists in the arguments Bundle set by buildFragment, are read in onCreate and are passed
 * to the adapter in onViewCreated. Clicks on a section are sent back through the listener callback
 * to the ProductDetailFragment tagged "Primary" for analytics.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.fragments.common.FragmentHelper

/**
 * Product details nutritional facts fragment
 */
class ProductDetailsCollapsibleFragment : AbstractFragment(),
    ProductDetailsNutritionalInfoCollapsibleSectionAdapter.ProductDetailsNutritionalInfoClickListener {

    /**
     * Titles and contents are matched by position in the adapter. Both stay empty when no
     * arguments were set.
     */
    var title = listOf<String>()
    var content = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty list instead of null.
            title = it.getStringArrayList(EXTRA_TITLE) ?: listOf()
            content = it.getStringArrayList(EXTRA_CONTENT) ?: listOf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_collapsible_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProductDetailsNutritionalInfoCollapsibleSectionAdapter(
            title,
            content,
            this,
            requireContext()
        )
        requireView().findViewById<RecyclerView>(R.id.product_nutritional_fact_view).adapter = adapter
        // The adapter and layout manager are set on the same RecyclerView found by id.
        requireView().findViewById<RecyclerView>(R.id.product_nutritional_fact_view).layoutManager =
            LinearLayoutManager(this.context)
    }

    /**
     * The title is forwarded only when the fragment tagged "Primary" is a ProductDetailFragment.
     * Otherwise the call does nothing.
     */
    override fun sendAnalyticsForNutritionalInfo(title: String) {
        (FragmentHelper.getFragmentByTag(requireActivity(),
            "Primary") as? ProductDetailFragment)
            ?.sendAnalyticsForNutritionalInfo(title)
    }

    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_CONTENT = "EXTRA_CONTENT"

        const val FRAGMENT_TAG = "Product Details Collapsible Fragment"

        /**
         * Build the fragment through this method so that onCreate can read the two lists back from
         * the Bundle.
         */
        @JvmStatic
        fun buildFragment(title: ArrayList<String>, content: ArrayList<String>) =
            ProductDetailsCollapsibleFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(EXTRA_TITLE, title)
                    putStringArrayList(EXTRA_CONTENT, content)
                }
            }
    }
}

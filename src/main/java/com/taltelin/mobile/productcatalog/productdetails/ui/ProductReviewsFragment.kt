package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.productcatalog.productdetails.ui.adapter.BazaarVoiceAdapter
import com.taltelin.mobile.productcatalog.productdetails.viewmodel.ProductReviewsViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * A product's ratings and reviews. On the product details page ([isDedicatedPage] false) it shows
 * the rating statistics and the top reviews loaded by the details page, with a link to all
 * reviews; the page of all reviews ([isDedicatedPage] true) loads them itself, page by page as
 * the list is scrolled to its end, and starts at the review that was tapped.
 */
class ProductReviewsFragment : BaseFragment(), BazaarVoiceAdapter.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the details page, which starts the loading of its reviews.
     */
    private val viewModel: ProductReviewsViewModel by activityViewModels { viewModelFactory }

    private var isDedicatedPage = false
    private var upc: String? = null
    private var scrollPosition = RecyclerView.NO_POSITION

    private lateinit var adapter: BazaarVoiceAdapter
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isDedicatedPage = it.getBoolean(EXTRA_IS_DEDICATED_PAGE, false)
            upc = it.getString(EXTRA_UPC)
            scrollPosition = it.getInt(EXTRA_SCROLL_POSITION, RecyclerView.NO_POSITION)
        }
        adapter = BazaarVoiceAdapter(isDedicatedPage, this)
        if (isDedicatedPage) {
            lifecycle.addObserver(viewModel)
            viewModel.initBazaarVoice(true)
            upc?.let { viewModel.loadForProductReviewsFragment(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (isDedicatedPage) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = LinearLayoutManager(inflater.context)
        // On the details page the list grows with its rows inside the page's own scrolling.
        isNestedScrollingEnabled = isDedicatedPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as RecyclerView
        recyclerView = list
        list.adapter = adapter
        viewModel.showView.observe(viewLifecycleOwner) { show ->
            list.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.pageViewData.observe(viewLifecycleOwner) { rows ->
            adapter.viewTypes = rows
            adapter.notifyDataSetChanged()
            // The tapped review is scrolled to once, when the rows first arrive.
            if (scrollPosition != RecyclerView.NO_POSITION && scrollPosition < rows.size) {
                list.scrollToPosition(scrollPosition)
                scrollPosition = RecyclerView.NO_POSITION
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    override fun loadMoreReviews() {
        upc?.let { viewModel.loadMoreReviews(it) }
    }

    /**
     * Opens the page of all reviews over the current page, starting at [scrollPosition] (a tapped
     * review; none for the "view all" link).
     */
    override fun viewAll(scrollPosition: Int?) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                getInstance(true, upc, scrollPosition ?: RecyclerView.NO_POSITION),
                DEDICATED_PAGE_TAG
            )
            .addToBackStack(DEDICATED_PAGE_TAG)
            .commit()
    }

    companion object {
        private const val EXTRA_IS_DEDICATED_PAGE = "EXTRA_IS_DEDICATED_PAGE"
        private const val EXTRA_UPC = "EXTRA_UPC"
        private const val EXTRA_SCROLL_POSITION = "EXTRA_SCROLL_POSITION"
        private const val DEDICATED_PAGE_TAG = "ProductReviewsFragment"

        /**
         * The reviews of the product [upc]; on the page of all reviews, scrolled to
         * [scrollPosition] (-1: the top).
         */
        @JvmStatic
        fun getInstance(isDedicatedPage: Boolean, upc: String?, scrollPosition: Int): ProductReviewsFragment =
            ProductReviewsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_DEDICATED_PAGE, isDedicatedPage)
                    putString(EXTRA_UPC, upc)
                    putInt(EXTRA_SCROLL_POSITION, scrollPosition)
                }
            }
    }
}

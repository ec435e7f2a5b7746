/*
 * Shows the coupon list for one group by extending AbstractCouponListFragment and supplying its
 * page, action bar and view model. The group title travels in the arguments that build sets. It is
 * read once, lazily, and then feeds the action bar title and, from onAttach, the view model's
 * category query.
 */
package com.taltelin.mobile.coupon.list.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.CouponActionBarSupport
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.view.adapter.CouponGroupEspotAdapter
import com.taltelin.mobile.coupon.list.vm.CouponGroupViewModel
import javax.inject.Inject

class CouponGroupFragment : AbstractCouponListFragment<CouponPage.ToaCouponsList,
    CouponGroupViewModel,
    CouponGroupEspotAdapter.CouponGroupActionListener,
    CouponGroupEspotAdapter>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Cached on first read, so the arguments must be set before then; a missing argument yields
     * null.
     */
    private val couponCategoryTitle by lazy {
        arguments?.getString(ARG_COUPON_GROUP_TITLE)
    }

    override val page: CouponPage.ToaCouponsList by lazy {
        CouponGroupPageInitializer
    }

    /**
     * Needs an attached context because of requireContext. A null title passes through orEmpty, so
     * the format string never receives null.
     */
    override val actionBarSupport: CouponActionBarSupport by lazy {
        val title =
            requireContext().getString(
                R.string.category_coupons,
                couponCategoryTitle.orEmpty()
            )
        CouponActionBarSupport.Title(
            title = title,
            useVerticalLogo = false,
            useContrastLogo = true,
            showSearchIcon = false
        )
    }

    override val couponViewModel: CouponGroupViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * couponViewModel is created on this first access, which reads viewModelFactory, so the
     * factory must already be injected when this line runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        couponViewModel.setCouponCategoryQuery(couponCategoryTitle)
    }

    companion object {

        private const val ARG_COUPON_GROUP_TITLE = "ARG_COUPON_GROUP_TITLE"

        const val TAG_COUPON_TOA = "TAG_COUPON_TOA"

        @JvmStatic
        fun build(
            couponGroupTitle: String?,
            analytics: CouponAnalytics? = null
        ) =
            CouponGroupFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_COUPON_GROUP_TITLE, couponGroupTitle)
                    // The analytics value goes in under a literal key rather than a constant of
                    // this class, and it may be null, which is its default.
                    putParcelable("ARG_COUPON_ANALYTICS", analytics)
                }
            }
    }
}

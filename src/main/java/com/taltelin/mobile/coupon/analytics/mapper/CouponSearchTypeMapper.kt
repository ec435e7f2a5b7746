/*
 * Translates the shared analytics SearchType into the search-type value of each coupon event: load
 * coupon, view coupon, view product, add to cart and add to list. Every mapping follows one table.
 * Historical, Predictive and MktgAttribute keep their own kind, CouponSearch is reported as
 * Predictive, Scan carries no term, and any other type falls back to Natural. The functions are
 * extensions, so callers bring them into scope with with(CouponSearchTypeMapper).
 */
package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.SearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType

object CouponSearchTypeMapper {
    /**
     * For example, CouponSearch with term "eggs" becomes Predictive("eggs"), and Scan with "eggs"
     * becomes Scan, dropping the term.
     */
    fun SearchType.toLoadCouponSearchType(term: String): LoadCouponSearchType = when (this) {
        SearchType.Historical -> LoadCouponSearchType.Historical(term)
        SearchType.Predictive -> LoadCouponSearchType.Predictive(term)
        SearchType.Scan -> LoadCouponSearchType.Scan
        SearchType.CouponSearch -> LoadCouponSearchType.Predictive(term)
        SearchType.MktgAttribute -> LoadCouponSearchType.MktgAttribute(term)
        else -> LoadCouponSearchType.Natural(term)
    }
    /**
     * Same table as the load-coupon mapping, producing view-coupon types.
     */
    fun SearchType.toViewCouponSearchType(term: String): ViewCouponSearchType = when (this) {
        SearchType.Historical -> ViewCouponSearchType.Historical(term)
        SearchType.Predictive -> ViewCouponSearchType.Predictive(term)
        SearchType.Scan -> ViewCouponSearchType.Scan
        SearchType.CouponSearch -> ViewCouponSearchType.Predictive(term)
        SearchType.MktgAttribute -> ViewCouponSearchType.MktgAttribute(term)
        else -> ViewCouponSearchType.Natural(term)
    }

    /**
     * Same table again, producing view-product types.
     */
    fun SearchType.toViewProductSearchType(term: String): ViewProductSearchType = when (this) {
        SearchType.Historical -> ViewProductSearchType.Historical(term)
        SearchType.Predictive -> ViewProductSearchType.Predictive(term)
        SearchType.Scan -> ViewProductSearchType.Scan
        SearchType.CouponSearch -> ViewProductSearchType.Predictive(term)
        SearchType.MktgAttribute -> ViewProductSearchType.MktgAttribute(term)
        else -> ViewProductSearchType.Natural(term)
    }

    /**
     * Same table again, producing add-to-cart types.
     */
    fun SearchType.toAddToCartSearchType(term: String): AddToCartSearchType = when (this) {
        SearchType.Historical -> AddToCartSearchType.Historical(term)
        SearchType.Predictive -> AddToCartSearchType.Predictive(term)
        SearchType.Scan -> AddToCartSearchType.Scan
        SearchType.CouponSearch -> AddToCartSearchType.Predictive(term)
        SearchType.MktgAttribute -> AddToCartSearchType.MktgAttribute(term)
        else -> AddToCartSearchType.Natural(term)
    }

    /**
     * The only mapping that also carries productSearchId, which every term-bearing result
     * receives. Scan keeps neither the term nor the id.
     */
    fun SearchType.toAddToListSearchType(term: String, productSearchId: String?): AddToListSearchType =
        when (this) {
            SearchType.Historical ->
                AddToListSearchType.Historical(term, productSearchId)
            SearchType.Predictive ->
                AddToListSearchType.Predictive(term, productSearchId)
            SearchType.Scan ->
                AddToListSearchType.Scan
            SearchType.CouponSearch ->
                AddToListSearchType.Predictive(term, productSearchId)
            SearchType.MktgAttribute ->
                AddToListSearchType.MktgAttribute(term, productSearchId)
            else ->
                AddToListSearchType.Natural(term, productSearchId)
    }
}

/*
 * Forwards search screen events to analytics. Most calls go straight to the search analytics
 * wrapper, and some also go to the alert, modality drawer or coupon managers. Several methods
 * first derive values the targets need: page and component names from the search type and
 * category, a coupon page scope from the page type, and a basket id from stored preferences. The
 * class holds no state beyond its injected collaborators. Coupon events reuse getProductAnalytic
 * to build the product payload before sending.
 */
package com.taltelin.mobile.home.search.viewmodel.usecase

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** A helper facade class to send different types of search related analytics. */
class UseCaseSearchAnalytics@Inject constructor(
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper,
    private val engageModalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager,
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {

    /**
     * The tap event is sent before the scenario for the product list pages is started.
     */
    fun sendEspotTappedAnalytics(espot: Espot) {
        searchAnalyticsWrapper.onEspotTappedScenario(espot)
        searchAnalyticsWrapper.initAppScenario(AnalyticsPageName.Products.ListOfProductListPages)
    }

    @Suppress("LongParameterList")
    fun sendDeepSearchAnalytics(
        searchResultData: ProductSearchResultData,
        eventSource: String? = null,
        categoryName: String? = null,
        isBroaderCategorySearch: Boolean = false,
        empathyClickEvent: EmpathyClickEvent? = null,
        isFromSuggestions: Boolean = false,
        isFromShoppingList: Boolean = false,
        isFromMapSearch: Boolean = false
    ) {
        // The results scenario is started before the deep search event goes out. The empathy click
        // event is forwarded only when isFromSuggestions is true; a click event passed with
        // isFromSuggestions false is sent as null.
        searchAnalyticsWrapper.initAppScenario(AnalyticsPageName.Search.ProductSearchResults)
        searchAnalyticsWrapper.sendDeepSearchAnalytics(
            productSearchId = searchResultData.productSearchId,
            searchType = searchResultData.searchType,
            searchTerm = searchResultData.searchTerm,
            categoryName = categoryName,
            foundCount = searchResultData.resultsCount,
            isBroaderCategorySearch = isBroaderCategorySearch,
            eventSource = eventSource,
            empathyClickEvent = if (isFromSuggestions) empathyClickEvent else null,
            isFromMapSearch = isFromMapSearch,
            isFromShoppingList = isFromShoppingList
        )
    }

    /** Sends clear previous search analytics */
    fun sendClearPreviousSearchAnalytics() = searchAnalyticsWrapper.sendClearPreviousSearchAnalytics()

    /**
     * Component and page name are both derived by the search wrapper from searchType, with the
     * category also used for the page name, and are then handed to the alert wrapper.
     */
    fun sendMaxQtyReachedAnalytics(searchType: Int, categoryName: String?) {
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
            scenarioComponentName = searchAnalyticsWrapper.getComponentName(searchType),
            scenarioPageName = searchAnalyticsWrapper
                .getAnalyticsPageName(searchType, categoryName)
        )
    }

    @Suppress("LongParameterList")
    fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        isBroaderCategorySearch: Boolean,
        searchType: Int,
        categoryName: String?,
        productSearchId: String?,
        searchTerm: String,
        modalityType: ModalityType?,
        filterData: SortAndFilterData?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromMapSearch: Boolean = false
    ) {
        // Only a view from the options control adds a modality drawer expand event, sent before
        // the product view event. The product view event is sent in both cases.
        if (fromViewOptions) {
            val componentNameForViewOptions = searchAnalyticsWrapper.getComponentNameForViewOptions(searchType,
                isBroaderCategorySearch)
            engageModalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
                pageName = searchAnalyticsWrapper.getAnalyticsPageName(searchType, categoryName),
                product = product,
                productIndex = itemPosition,
                componentName = componentNameForViewOptions,
                categoryName = categoryName
            )
        }
        // Arguments are passed by position, so their order must match the wrapper's parameter list
        // exactly.
        searchAnalyticsWrapper.sendViewProductAnalytics(
            product,
            itemPosition,
            productSearchId,
            searchType,
            categoryName,
            searchTerm,
            modalityType,
            filterData,
            empathyClickEvent,
            isFromMapSearch
        )
    }

    /**
     * Sends a subcom limit event for the product, keyed by search type, category and modality
     * type.
     */
    fun sendSubcomLimitAnalytics(
        searchType: Int,
        categoryName: String?,
        product: CartProduct,
        modalityType: ModalityType,
        sourceView: SourceView
    ) {
        searchAnalyticsWrapper.sendSubcomLimitAnalytics(searchType, categoryName, product,
            modalityType)
    }

    @Suppress("LongParameterList")
    fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?,
        isBroaderCategorySearch: Boolean,
        filterDataResult: FilterDataResult?,
        sourceView: SourceView,
        categoryName: String?,
        searchPageType: SearchPageType
    ) {
        // Nothing is sent when cartProduct is null.
        cartProduct?.let { product ->
            val couponPageScope: CouponPage.ProductCardPage = when (searchPageType) {
                // A category search maps to AllDepartmentSearch when broader and CategorySearch
                // otherwise, with a null category turned into an empty string; for example,
                // CATEGORY_SEARCH, broader true and category null give AllDepartmentSearch("").
                // Every other page type maps to ProductInternalSearch.
                SearchPageType.CATEGORY_SEARCH -> {
                    if (isBroaderCategorySearch) {
                        CouponPage.AllDepartmentSearch(categoryName ?: "")
                    } else {
                        CouponPage.CategorySearch(categoryName ?: "")
                    }
                }
                else -> {
                    CouponPage.ProductInternalSearch
                }
            }
            // The cart product is accepted where an EnrichedProduct is expected. orderId keeps its
            // default of null.
            val productAnalytic =
                getProductAnalytic(
                    searchType,
                    searchTerm,
                    product,
                    itemPosition,
                    productSearchId,
                    filterDataResult,
                    sourceView,
                    categoryName
                )
            // A null action sends no event, even though the product analytic has already been
            // built.
            action?.let {
                productCouponAnalyticActionManager.sendAnalyticEvent(
                    analyticsScope = couponPageScope,
                    action = it,
                    product = product,
                    productAnalytic = productAnalytic,
                    position = itemPosition
                )
            }
        }
    }

    /**
     * Builds the product payload shared by coupon analytics and other callers.
     */
    @Suppress("LongParameterList")
    fun getProductAnalytic(
        searchType: Int,
        searchTerm: String,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        filterDataResult: FilterDataResult?,
        sourceView: SourceView,
        categoryName: String?,
        orderId: String? = null,
        isListItemClick: Boolean = false
    ): ProductAnalytic {
        // The basket id is looked up through the preferences manager using the basket type of the
        // source view, so different source views can yield different basket ids for the same
        // product.
        return searchAnalyticsWrapper.getProductAnalytic(searchType, searchTerm, sourceView,
            filterDataResult, categoryName, product, itemPosition, productSearchId, orderId,
            basketId = CartUtils.getBasketId(sourceView.getBasketType(), taltelinPreferencesManager)
        )
    }

    fun sendSearchErrorAnalytics(
        searchErrorData: SearchErrorData?,
        errorMessage: String,
        errorCategory: AnalyticsObject.ErrorCategory = AnalyticsObject.ErrorCategory.Search,
        componentName: ComponentName = ComponentName.InternalSearch
    ) {
        // A missing or unparseable URL is sent as null, and a missing status code as -1; with null
        // searchErrorData, both fall back together.
        searchAnalyticsWrapper.sendSearchErrorAnalytics(
            httpUrl = searchErrorData?.url?.toHttpUrlOrNull(),
            httpStatusCode = searchErrorData?.statusCode ?: -1,
            errorDescription = errorMessage,
            errorCategory = errorCategory,
            componentName = componentName
        )
    }

    /**
     * The term and result count are forwarded unchanged, with no scenario started first.
     */
    fun sendShoppingListSearchAnalytics(searchTerm: String, resultsCount: Int) {
        searchAnalyticsWrapper.sendShoppingListSearchAnalytics(searchTerm, resultsCount)
    }

    /**
     * The usage context string is passed through as given.
     */
    fun sendUserEngagementAnalytics(usageContext: String) {
        searchAnalyticsWrapper.sendUserEngagementAnalytics(usageContext)
    }
}

/*
 * Turns search-screen events into analytics scenario objects and hands each one to the injected
 * telemeter through its record call. Each public send method takes screen state: a raw Int
 * search-type code or a SearchType value, a product, a zero-based position, filter data and an
 * optional empathy click event. It maps that state onto one scenario, usually shifting positions
 * to one-based. Shared helpers pick the page name (getAnalyticsPageName, isCategorySearch) and the
 * component name (getComponentName). Three private builders attach an empathy payload only when
 * the click event carries a predictive option. Nothing is cached, so modality, user ids and
 * environment are read fresh on every call.
 */
package com.taltelin.mobile.home.search.analytics

import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticSearchType
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartFilter
import com.taltelin.mobile.analytics.events.transforms.addToCartSearchComponent
import com.taltelin.mobile.analytics.events.transforms.addToListFilter
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.toInternalSearchAnalyticsObject
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.viewProductComponent
import com.taltelin.mobile.analytics.events.transforms.viewProductSearchType
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject.UserConstraint
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AlertType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder.Add2Cart
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder.Click
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder.Query
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterAndSortScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ItemType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectCategoryScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.ProductCouponAnalytics
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.util.AnalyticsUtil
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.util.getEmpathyTaggingUrl
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.user.domain.UserScopeIds
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import okhttp3.HttpUrl
import java.util.Locale
import javax.inject.Inject

/**
 * Every constructor dependency is only read. The preferences manager supplies the basket id, the
 * modality manager, user ids, banner, environment and context feed the empathy payloads, and
 * coupon events are handed to productCouponAnalytics.
 */
class SearchAnalyticsWrapper @Inject constructor(
    private val telemeter: Telemeter,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val userScopeIds: UserScopeIds,
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent,
    private val taltelinBanner: TaltelinBanner,
    private val userModalityManager: UserModalityManager,
    private val context: Context,
    private val productCouponAnalytics: ProductCouponAnalytics
) {
    /**
     * Records an espot click on the product search results page with a single monetization entry.
     * A null espot name becomes an empty string, and the espot position is sent unchanged as the
     * ad location, without the one-based shift other methods apply.
     */
    fun onEspotTappedScenario(espot: Espot) {
        telemeter.record(
            EspotClickScenario(
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                component = EspotComponent.Espot,
                kpm = EspotKpm.True(
                    listOf(
                        MonetizationValueBuilder.EspotMonetization(
                            adId = espot.espotId,
                            adName = espot.name ?: "",
                            impressionId = espot.impressionId
                        )
                    )
                ),
                adLocation = espot.position
            )
        )
    }

    /**
     * Records only the given page name. No search or product data is attached.
     */
    fun initAppScenario(pageName: AnalyticsPageName) {
        telemeter.record(InitAppScenario(pageName))
    }

    /**
     * Sends nothing unless the user has filtered results or the search itself is a filter search.
     * For example, an unfiltered natural search returns without recording. When it does record,
     * the sort name is lowercased with the default locale. An empathy payload is added only for
     * predictive clicks.
     */
    fun sendSortAndFilterAnalytics(
        sortAndFilterData: SortAndFilterData,
        searchType: Int,
        totalHits: Int,
        empathyClickEvent: EmpathyClickEvent?
    ) {
        // searchType arrives as an Int code, so FILTER_SEARCH is converted with
        // toCficEventSearchType before comparing. Either condition alone is enough to record.
        if (sortAndFilterData.isFiltered() || SearchType.FILTER_SEARCH.toCficEventSearchType() == searchType) {
            telemeter.record(
                FilterAndSortScenario(
                    componentName = ComponentName.InternalSearch,
                    pageName = AnalyticsPageName.Search.SearchFilter,
                    filterChoiceList = AnalyticsUtil.getFilterChoicesList(
                        sortAndFilterData.departments,
                        sortAndFilterData.toSearchFilter()
                    ),
                    filterOptionsList = AnalyticsUtil.getFilterOptionsList(
                        sortAndFilterData.departments,
                        sortAndFilterData.toSearchFilter()
                    ),
                    sortMethod = sortAndFilterData.sortItem.displayName.lowercase(Locale.getDefault()),
                    empathy = buildEmpathyData(totalHits, empathyClickEvent)
                )
            )
        }
    }

    /**
     * Brand names become the filter choices under the single option "Brands". sortMethod is passed
     * through exactly as given, not lowercased as in sendSortAndFilterAnalytics. An empty brand
     * list records an empty choice list, and no empathy data is attached.
     */
    fun sendSelectAndClearAllFilterAnalytics(brandsList: List<Brand>, sortMethod: String) {
        telemeter.record(
            FilterAndSortScenario(
                componentName = ComponentName.InternalSearch,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                filterChoiceList = ArrayList<String>().apply {
                    // Names are copied in list order. Duplicate brand names are kept, not merged.
                    addAll(brandsList.map { it.name })
                },
                filterOptionsList = listOf("Brands"),
                sortMethod = sortMethod
            )
        )
    }

    /**
     * Records one modality choice under the MODALITY option label on the results page. sortItem is
     * sent unchanged, and an empathy payload is attached only for predictive clicks.
     */
    fun sendQuickFiltersEvent(
        modalityChoice: String,
        sortItem: String,
        totalHits: Int,
        empathyClickEvent: EmpathyClickEvent?
    ) {
        telemeter.record(
            FilterAndSortScenario(
                componentName = ComponentName.InternalSearch,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                filterChoiceList = listOf(modalityChoice),
                filterOptionsList = listOf(MODALITY),
                sortMethod = sortItem,
                empathy = buildEmpathyData(totalHits, empathyClickEvent)
            )
        )
    }

    /**
     * @param isFromMapSearch determines whether this event should use Wayfinder specific component name
     */
    @Suppress("LongParameterList")
    fun sendViewProductAnalytics(
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        categoryName: String?,
        searchTerm: String,
        modalityType: ModalityType?,
        filterData: SortAndFilterData?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromMapSearch: Boolean = false
    ) {
        // Map searches always get a WayfinderSearch component. A search code that SearchType does
        // not recognise falls back to a Natural search type carrying the search term. Other
        // searches use the mapped component, or BrowseProducts when the code is unknown. The index
        // is one-based in every branch, so itemPosition 0 is sent as 1.
        val viewProductComponent =
            if (isFromMapSearch) {
                ViewProductComponent.WayfinderSearch(
                    wayfinderSearch = ViewProductSearch(
                        productSearchId = productSearchId,
                        viewProductSearchType = SearchType.fromCficSearchEvent(searchType)?.let {
                            viewProductSearchType(
                                searchType = it,
                                searchTerm = searchTerm
                            )
                        } ?: ViewProductSearchType.Natural(searchTerm = searchTerm)
                    ),
                    index = itemPosition + 1
                )
            } else {
                // A null result from fromCficSearchEvent means the code matched no SearchType, and
                // the event is then reported as browsing at the shifted position.
                SearchType.fromCficSearchEvent(searchType)?.let { searchType ->
                    viewProductComponent(
                        searchType = searchType,
                        itemPosition = itemPosition + 1,
                        productSearchId = productSearchId,
                        searchTerm = searchTerm
                    )
                } ?: ViewProductComponent.BrowseProducts(itemPosition + 1)
            }

        // Both filter lists stay null for category searches or when filterData is null, so the
        // scenario then carries no filter fields. The same guard is repeated for the options list
        // below.
        val filterChoiceList = filterData?.takeIf { !isCategorySearch(searchType) }?.let {
            AnalyticsUtil.getFilterChoicesList(it.departments, it.toSearchFilter())
        }

        val filterOptionsList = filterData?.takeIf { !isCategorySearch(searchType) }?.let {
            AnalyticsUtil.getFilterOptionsList(it.departments, it.toSearchFilter())
        }
        // The promo-price flag is false when modalityType is null, because
        // product.isPromoPriceAvailable needs a modality. The page name is computed twice from the
        // same inputs, once for the scenario and once for the empathy click. The click receives
        // the one-based position.
        telemeter.record(
            ViewProductScenario(
                pageName = getAnalyticsPageName(searchType, categoryName),
                component = viewProductComponent,
                viewProduct = listOf(
                    viewProductAnalyticProduct(
                        enrichedProduct = product,
                        isPromoPriceAvailable = modalityType?.let { product.isPromoPriceAvailable(it) } ?: false,
                        isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                        isRecipe = ProductRecipe.IsNotRecipe,
                        null,
                        categoryName,
                        null
                    )
                ),
                filterChoiceList = filterChoiceList,
                filterOptionsList = filterOptionsList,
                empathy = buildEmpathyDataForViewProduct(
                    itemPosition + 1,
                    empathyClickEvent,
                    product,
                    getAnalyticsPageName(searchType, categoryName)
                )
            )
        )
    }

    /**
     * Records a completed search with its result count. The search term, index and search type
     * depend on whether the search came from a related tag, a predictive click, the shopping list
     * or a plain query.
     */
    @Suppress("LongParameterList")
    fun sendDeepSearchAnalytics(
        productSearchId: String?,
        searchType: Int,
        searchTerm: String,
        categoryName: String?,
        foundCount: Int,
        isBroaderCategorySearch: Boolean,
        eventSource: String?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromShoppingList: Boolean = false,
        isFromMapSearch: Boolean = false,
        isFromRelatedTag: Boolean = false
    ) {
        // Chooses the term to report. A related tag with a click term uses that term. A predictive
        // click with an item index uses the text the user originally typed. Anything else uses
        // searchTerm. For example, a predictive click with originalSearchTerm "mil" reports "mil"
        // even if searchTerm is "milk".
        val originalSearchTerm = when {
            isFromRelatedTag && empathyClickEvent?.searchTerm != null -> empathyClickEvent.searchTerm
            empathyClickEvent?.predictiveOption != null && empathyClickEvent.itemIndex != null ->
                empathyClickEvent.originalSearchTerm
            else -> searchTerm
        }
        // For related tags the click's zero-based itemIndex becomes one-based, for example 2
        // becomes 3, and a missing index becomes 1. Other clicks keep the raw index, defaulting to
        // 0.
        val indexNumber = when {
            isFromRelatedTag -> (empathyClickEvent?.itemIndex ?: 0) + 1
            empathyClickEvent != null -> empathyClickEvent.itemIndex ?: 0
            else -> 0
        }

        // The component follows a fixed precedence: broader category search wins over map search,
        // which wins over plain internal search. A null productSearchId is sent as an empty
        // string, and the count argument is always 0.
        telemeter.record(
            InternalSearchScenario(
                componentName = when {
                    isBroaderCategorySearch -> InternalSearchComponent.AllDepartmentSearch(0)
                    isFromMapSearch -> InternalSearchComponent.WayfinderSearch(productSearchId.orEmpty(), 0)
                    else -> InternalSearchComponent.InternalSearch(productSearchId.orEmpty(), 0)
                },
                usageContext = if ("see more results" == eventSource) {
                    InternalSearchUsage.SeeMoreResults
                } else {
                    InternalSearchUsage.Search
                },
                pageName = getAnalyticsPageName(searchType, categoryName),
                searchResultsProducts = foundCount,
                searchTerm = originalSearchTerm,
                previousSearchTerm = if (isFromRelatedTag && empathyClickEvent != null) {
                    empathyClickEvent.originalSearchTerm
                } else {
                    null
                },
                searchType = when {
                    isFromShoppingList -> InternalSearchType.List
                    isFromRelatedTag -> InternalSearchType.Predictive(
                        predictiveOption = PredictiveOption.RelatedTag,
                        previousSearchTerm = empathyClickEvent?.previousSearchTerm.orEmpty(),
                        itemIndex = indexNumber
                    )
                    else -> getInternalSearchType(
                        SearchType.fromCficSearchEvent(searchType) ?: SearchType.NATURAL_SEARCH,
                        empathyClickEvent
                    )
                },
                empathy = buildEmpathyData(foundCount, empathyClickEvent)
            )
        )
    }

    /**
     * Records a max-order-quantity alert for one cart product with a fixed message. The component
     * comes from getComponentName, so unknown search codes report InternalSearch.
     */
    fun sendSubcomLimitAnalytics(
        searchType: Int,
        categoryName: String?,
        product: CartProduct,
        modalityType: ModalityType
    ) {
        telemeter.record(
            DisplayAlertScenario(
                scenarioComponentName = getComponentName(searchType),
                scenarioPageName = getAnalyticsPageName(searchType, categoryName),
                displayAlertMessage = DisplayAlertMessage.Message(
                    "limited item more information"
                ),
                alert = AlertType.MaxOrderQuantity(
                    listOf(
                        ProductAnalyticBuilder.buildDisplayAlertProductAnalytic(
                            product, modalityType
                        )
                    )
                )
            )
        )
    }

    /**
     * Takes a SearchType value but converts it once to its Int code, because the shared page and
     * category helpers compare codes. Quantity is always 1 and the source and target modality are
     * the same, so a change of modality is never reported here.
     */
    @Suppress("LongParameterList")
    fun sendAddToCartScenario(
        searchType: SearchType,
        searchTerm: String,
        categoryName: String?,
        updateProduct: EnrichedProduct,
        initialAdd: Boolean,
        activeModality: ModalityType,
        position: Int,
        isBroaderCategorySearch: Boolean,
        productSearchId: String?,
        filterDataResult: FilterDataResult?,
        empathyClickEvent: EmpathyClickEvent?,
        isFromShoppingList: Boolean = false
    ) {
        val searchTypeNumber = searchType.toCficEventSearchType()
        // The basket id is read from preferences for the fulfillable basket on every call and
        // paired with the active modality below.
        val basketId = CartUtils.getBasketId(BasketType.FULFILLABLE, taltelinPreferencesManager)
        // Filters are dropped for category searches, and a missing filterDataResult also yields
        // IsNotFromFilter, so the field is never null.
        val filter = filterDataResult?.takeIf { !isCategorySearch(searchTypeNumber) }?.let {
            addToCartFilter(it)
        }
            ?: AddToCartFilter.IsNotFromFilter

        // Broader category search overrides the shopping list, and both override the component
        // derived from the search type.
        val component = when {
            isBroaderCategorySearch -> AddToCartComponentName.AllDepartmentSearch
            isFromShoppingList -> AddToCartComponentName.ListSearch
            else -> addToCartSearchComponent(searchType)
        }
        // This flag is true only when addToCartSearchComponent returns BrowseProducts. It then
        // drops the search details and keeps the category name on the product.
        val isBrowseProducts = component == AddToCartComponentName.BrowseProducts
        // The selected category is sent only for category searches or browsing, otherwise null.
        // Shopping-list adds use the List search type with the term. Index and empathy both use
        // position + 1, so position 4 is reported as 5.
        telemeter.record(
            AddToCartScenario(
                addToCartComponentName = component,
                addToCartPageName = getAnalyticsPageName(searchTypeNumber, categoryName, isFromShoppingList),
                addToCartProduct = listOf(
                    addToCartAnalyticProduct(
                        enrichedProduct = updateProduct,
                        initialAdd = initialAdd,
                        isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                        fromModality = activeModality,
                        toModality = activeModality,
                        quantity = 1,
                        isRecipe = ProductRecipe.IsNotRecipe,
                        selectedCategory = if (isCategorySearch(searchTypeNumber) || isBrowseProducts) {
                            categoryName
                        } else {
                            null
                        }
                    )
                ),
                addToCartBasketIDType = toFulfillmentBasketIDType(activeModality, basketId),
                addToCartSearch = if (isBrowseProducts) AddToCartSearch.IsNotFromSearch else AddToCartSearch.IsFromSearch(
                    productSearchId = productSearchId,
                    addToCartSearchType = if (isFromShoppingList) AddToCartSearchType.List(searchTerm) else addToCartAnalyticSearchType(searchType, searchTerm)
                ),
                addToCartFilter = filter,
                addToCartPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
                addToCartCoupon = addToCartCouponsFromProduct(updateProduct),
                index = position + 1,
                empathy = buildEmpathyDataForAddToCart(position + 1, empathyClickEvent, updateProduct, getAnalyticsPageName(searchTypeNumber, categoryName, isFromShoppingList))
            )
        )
    }

    /**
     * Records adding a product to a list. Freeform items override both component and page with the
     * list-search values, whatever search produced them.
     */
    @Suppress("LongParameterList")
    fun sendAddToListScenario(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        searchType: SearchType,
        searchTerm: String,
        isBroaderCategorySearch: Boolean,
        categoryName: String?,
        filterDataResult: FilterDataResult?,
        isFreeformItem: Boolean,
        modalityType: ModalityType,
        initialAdd: Boolean,
        isFromShoppingList: Boolean = false
    ) {
        // Broader category search wins over the component derived from searchType.
        val event =
            if (isBroaderCategorySearch) {
                AddToListComponentName.AllDepartmentSearch
            } else {
                searchType.getAddToListComponentName()
            }

        // Both branches report the add as coming from a search. The shopping list uses a List type
        // carrying the term and id, and other sources let searchType derive the type.
        val search = if (isFromShoppingList) {
            AddToListSearch.IsFromSearch(
                addToListSearchType = AddToListSearchType.List(
                    searchTerm,
                    productSearchId
                )
            )
        } else {
            AddToListSearch.IsFromSearch(
                addToListSearchType = searchType.getAddToListSearchType(
                    searchTerm,
                    productSearchId
                )
            )
        }

        // This compares the SearchType value directly rather than its Int code. Category searches
        // and missing filter data both give IsNotFromFilter.
        val filter = filterDataResult
            ?.takeIf {
                SearchType.CATEGORY_SEARCH != searchType
            }
            ?.let {
                addToListFilter(
                    filterData = it
                )
            } ?: AddToListFilter.IsNotFromFilter

        // The index is wrapped as a one-based AnalyticsObject.Index value, so position 0 becomes
        // 1. Post-order and weekly-ad markers are always negative here.
        telemeter.record(
            AddToListScenario(
                addToListEvent = AddToListEvent.AddToList,
                addToListComponentName = if (isFreeformItem) {
                    AddToListComponentName.ListSearch
                } else {
                    event
                },
                addToListPageName = if (isFreeformItem) {
                    AnalyticsPageName.CartAndList.List
                } else {
                    getAnalyticsPageName(searchType.toCficEventSearchType(), categoryName)
                },
                addToListProduct = listOf(
                    product.toAnalyticsAddToListProduct(
                        initialAdd = initialAdd,
                        modalityType = modalityType
                    )
                ),
                addToListSearch = search,
                addToListFilter = filter,
                addToListPostOrder = AddToListPostOrder.IsNotFromPostOrder,
                addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                index = AnalyticsObject.Index.Value(
                    position + 1
                )
            )
        )
    }

    /**
     * Records a search made inside the shopping list, with a fixed ListSearch component count of
     * 0. There is no previous term or empathy data.
     */
    fun sendShoppingListSearchAnalytics(searchTerm: String, resultsCount: Int) {
        telemeter.record(
            InternalSearchScenario(
                componentName = InternalSearchComponent.ListSearch(0),
                usageContext = InternalSearchUsage.Search,
                pageName = AnalyticsPageName.CartAndList.List,
                searchResultsProducts = resultsCount,
                searchTerm = searchTerm,
                previousSearchTerm = null,
                searchType = InternalSearchType.List
            )
        )
    }

    /**
     * Wraps the caller's free-form string as a custom usage context on the results page. The
     * string is not validated or normalised.
     */
    fun sendUserEngagementAnalytics(usageContext: String) {
        telemeter.record(StartNavigateScenario(
            pageName = AnalyticsPageName.Search.ProductSearchResults,
            componentName = ComponentName.InternalSearch,
            usageContext = UsageContext.Custom(usageContext),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
        ))
    }

    /**
     * A category search wins over the shopping-list flag. A null category name becomes an empty
     * page suffix. For example, the category code with "Dairy" gives CategoryPages("Dairy"), a
     * list search gives List, and any other search gives ProductSearchResults.
     */
    fun getAnalyticsPageName(searchType: Int, categoryName: String?, isFromShoppingList: Boolean = false): AnalyticsPageName = when {
        isCategorySearch(searchType) -> AnalyticsPageName.Departments.CategoryPages(categoryName.orEmpty())
        isFromShoppingList -> AnalyticsPageName.CartAndList.List
        else -> AnalyticsPageName.Search.ProductSearchResults
    }

    /**
     * Falls back to InternalSearch when the code matches no SearchType or when the lookup throws
     * IllegalArgumentException, so callers always get a component.
     */
    fun getComponentName(searchType: Int): ComponentName {
        return try {
            val searchTypeValue = SearchType.fromCficSearchEvent(searchType)
            searchTypeValue?.getScenarioComponentName() ?: ComponentName.InternalSearch
        } catch (e: IllegalArgumentException) {
            ComponentName.InternalSearch
        }
    }

    /**
     * Broader category search gives AllDepartmentSearch. A category search gives InternalSearch
     * instead of whatever getComponentName would map it to. Every other code goes through
     * getComponentName.
     */
    fun getComponentNameForViewOptions(searchType: Int, isBroaderCategorySearch: Boolean = false): ComponentName {

        return when {
            isBroaderCategorySearch -> ComponentName.AllDepartmentSearch
            isCategorySearch(searchType = searchType) -> ComponentName.InternalSearch
            else -> getComponentName(searchType)
        }
    }

    /**
     * Records an announcement alert for the switch-to-ship education modal on the ship-to-home
     * page.
     */
    fun sendSwitchToShipModalShownAnalytics() {
        telemeter.record(
            DisplayAlertScenario(
                ComponentName.EducationModal,
                AnalyticsPageName.HomePages.ShipToHome,
                DisplayAlertMessage.Message("switch to ship"),
                AlertType.Announcement
            )
        )
    }

    /**
     * Records the user choosing switch to ship as a custom start-navigate usage. Item index and
     * action are explicitly null.
     */
    fun sendSwitchToShipSelectedAnalytics() {
        telemeter.record(StartNavigateScenario(
            pageName = AnalyticsPageName.HomePages.ShipToHome,
            componentName = ComponentName.EducationModal,
            usageContext = UsageContext.Custom("switch to ship"),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
            itemIndex = null,
            action = null
        ))
    }

    /**
     * Dispatches to productCouponAnalytics by action. Viewing detail and loading send the same
     * arguments, with categoryName forwarded as the selected category. A null action or any other
     * action records nothing.
     */
    fun sendCouponAnalytics(
        action: ProductCouponAnalyticAction?,
        product: CartProduct,
        position: Int,
        productSearchId: String,
        modalityType: ModalityType,
        searchTerm: String,
        categoryName: String,
        isBroaderCategorySearch: Boolean
    ) {
        when (action) {
            ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> {
                productCouponAnalytics.sendViewCouponAnalytics(
                    product = product,
                    position = position,
                    productSearchId = productSearchId,
                    selectedCategory = categoryName,
                    searchTerm = searchTerm,
                    modalityType = modalityType,
                    isBroaderCategorySearch = isBroaderCategorySearch
                )
            }

            ProductCouponAnalyticAction.LOAD -> {
                productCouponAnalytics.sendLoadCouponAnalytics(
                    product = product,
                    position = position,
                    productSearchId = productSearchId,
                    selectedCategory = categoryName,
                    searchTerm = searchTerm,
                    modalityType = modalityType,
                    isBroaderCategorySearch = isBroaderCategorySearch,
                )
            }
            else -> Unit
        }
    }

    /**
     * Builds a ProductAnalytic without recording anything. An unrecognised search code passes a
     * null search type to the builder. Non-category searches get an empty-string selected category
     * rather than null. Of the product, only its monetization details are used.
     */
    @Suppress("LongParameterList")
    fun getProductAnalytic(
        searchType: Int,
        searchTerm: String,
        sourceView: SourceView,
        filterDataResult: FilterDataResult?,
        categoryName: String?,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        basketId: String?
    ): ProductAnalytic {
        return ProductAnalytic.Builder()
            .withItemPosition(itemPosition)
            .withSearchTerm(searchTerm)
            .withBasketId(basketId)
            .withBasketType(sourceView.getBasketType())
            .withSearchType(
                SearchType.fromCficSearchEvent(searchType)
            )
            .withOrderId(orderId)
            .withMonetizationDetails(product.monetizationDetails)
            .withSelectedCategory(
                if (isCategorySearch(searchType)) categoryName else ""
            )
            .withProductSearchId(productSearchId)
            .withFilterDataResult(filterDataResult)
            .build()
    }

    /**
     * Records opening sort and filter from the results page, with StartNavigate given as the
     * action.
     */
    fun sendStartNavigateForSortAndFilter() {
        telemeter.record(StartNavigateScenario(
            pageName = AnalyticsPageName.Search.ProductSearchResults,
            componentName = ComponentName.InternalSearch,
            usageContext = UsageContext.FilterAndSort,
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
            itemIndex = null,
            action = UsageContext.StartNavigate
        ))
    }

    /**
     * itemIndex is sent as given, with no one-based shift, unlike sendSelectCategoryScenario.
     */
    fun sendStartNavigationForViewAllCategories(itemIndex: Int) {
        telemeter.record(StartNavigateScenario(
            pageName = AnalyticsPageName.Search.ProductSearchResults,
            componentName = ComponentName.InternalSearch,
            usageContext = UsageContext.Custom("view all departments"),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
            itemIndex = itemIndex
        ))
    }

    /**
     * The endpoint is the URL's path segments joined with "/", without a leading slash, so
     * "/api/search" becomes "api/search", and a null URL becomes an empty string. When no status
     * is given, the default of -1 is sent as the string "-1".
     */
    fun sendSearchErrorAnalytics(
        httpUrl: HttpUrl?,
        httpStatusCode: Int = -1,
        errorDescription: String,
        errorCategory: ErrorCategory,
        componentName: ComponentName
    ) {
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                component = componentName,
                pageName = AnalyticsPageName.Search.ProductSearchResults,
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = errorCategory,
                        description = errorDescription,
                        endpoint = httpUrl?.pathSegments?.takeIf { httpUrl != null }?.joinToString("/").orEmpty(),
                        responseCode = httpStatusCode.toString()
                    )

                )
            )
        )
    }

    /**
     * index.inc() turns a zero-based index into one-based, so 0 is reported as 1. The component
     * depends only on isInternalSearch.
     */
    fun sendSelectCategoryScenario(index: Int, categoryName: String, isInternalSearch: Boolean) {
        telemeter.record(
            SelectCategoryScenario(
                AnalyticsPageName.Search.ProductSearchResults,
                if (isInternalSearch) ComponentName.InternalSearch else ComponentName.Categories,
                index.inc(),
                categoryName
            )
        )
    }

    /**
     * Records the alert shown when predictive search returns no suggestions, using the fixed
     * message constant.
     */
    fun sendDisplayAlertScenarioForEmpathyError() {
        telemeter.record(
            DisplayAlertScenario(
                ComponentName.PredictiveSearch,
                AnalyticsPageName.Search.ProductSearchResults,
                DisplayAlertMessage.Message(EMPATHY_ERROR_ALERT_MESSAGE),
                AlertType.SearchResults
            )
        )
    }

    /**
     * Records the caller's message as a search user-constraint error. The two trailing fields are
     * always null.
     */
    fun sendMinimumSearchCharacterErrorAnalytics(errorMessage: String) {
        telemeter.record(
            UserConstraintErrorScenario(
                ComponentName.PredictiveSearch,
                AnalyticsPageName.Search.ProductSearchResults,
                listOf(
                    UserConstraint(
                        category = ErrorCategory.Search,
                        description = errorMessage,
                        null,
                        null
                    )
                )
            )
        )
    }

    /**
     * Records the user clearing every stored search term from predictive search.
     */
    fun sendClearPreviousSearchAnalytics() {
        telemeter.record(
            RemoveItScenario(
                AnalyticsPageName.Search.ProductSearchResults,
                component = RemoveItComponent.PredictiveSearch,
                itemType = ItemType.AllHistoricalSearchTerms
            )
        )
    }

    /**
     * Returns a payload only when there is a click event with a predictive option, otherwise null,
     * so ordinary searches carry no empathy data. Store and division come from the active modality
     * and are empty when there is none. A missing login guid becomes empty. The page is the fixed
     * constant, and pageType is the tagging URL for the current environment.
     */
    private fun buildEmpathyData(totalHits: Int, empathyClickEvent: EmpathyClickEvent?): Query? {
        return if (empathyClickEvent != null && empathyClickEvent.predictiveOption != null) {
            val environment = applicationEnvironmentComponent.getCurrentApplicationEnvironment()
            val empathyTaggingUrl: String = getEmpathyTaggingUrl(environment)
            Query(
                searchTerm = empathyClickEvent.searchTerm,
                storeNumber = userModalityManager.getActiveModality()?.storeNumber.orEmpty(),
                banner = taltelinBanner.bannerKey,
                divisionNumber = userModalityManager.getActiveModality()?.divisionNumber.orEmpty(),
                userGuid = userScopeIds.getUserLoginGuid().orEmpty(),
                sessionGuid = userScopeIds.getUserSessionGuid(),
                page = EMPATHY_DEFAULT_PAGE,
                pageType = empathyTaggingUrl,
                deviceType = LayoutTypeSpecifications.deviceType(context),
                isChatOpen = false,
                isBurstActive = false,
                numberOfListItems = totalHits
            )
        } else {
            null
        }
    }

    /**
     * Same gate and shared fields as buildEmpathyData, plus the page name value, product title and
     * UPC. position is used as given, and callers pass it already one-based.
     */
    private fun buildEmpathyDataForAddToCart(
        position: Int,
        empathyClickEvent: EmpathyClickEvent?,
        updateProduct: EnrichedProduct,
        analyticsPageName: AnalyticsPageName,
    ): Add2Cart? {
        return if (empathyClickEvent != null && empathyClickEvent.predictiveOption != null) {
            val environment = applicationEnvironmentComponent.getCurrentApplicationEnvironment()
            val empathyTaggingUrl: String = getEmpathyTaggingUrl(environment)
            Add2Cart(
                searchTerm = empathyClickEvent.searchTerm,
                storeNumber = userModalityManager.getActiveModality()?.storeNumber.orEmpty(),
                banner = taltelinBanner.bannerKey,
                divisionNumber = userModalityManager.getActiveModality()?.divisionNumber.orEmpty(),
                userGuid = userScopeIds.getUserLoginGuid().orEmpty(),
                sessionGuid = userScopeIds.getUserSessionGuid(),
                page = EMPATHY_DEFAULT_PAGE,
                pageType = empathyTaggingUrl,
                deviceType = LayoutTypeSpecifications.deviceType(context),
                isChatOpen = false,
                isBurstActive = false,
                pageName = analyticsPageName.getValue(),
                productName = updateProduct.title,
                productId = updateProduct.upc,
                indexNumber = position,
            )
        } else {
            null
        }
    }

    /**
     * Mirrors the add-to-cart builder field for field but returns a Click. position is expected to
     * be one-based already.
     */
    private fun buildEmpathyDataForViewProduct(
        position: Int,
        empathyClickEvent: EmpathyClickEvent?,
        updateProduct: EnrichedProduct,
        analyticsPageName: AnalyticsPageName
    ): Click? {
        return if (empathyClickEvent != null && empathyClickEvent.predictiveOption != null) {
            val environment = applicationEnvironmentComponent.getCurrentApplicationEnvironment()
            val empathyTaggingUrl: String = getEmpathyTaggingUrl(environment)
            Click(
                searchTerm = empathyClickEvent.searchTerm,
                storeNumber = userModalityManager.getActiveModality()?.storeNumber.orEmpty(),
                banner = taltelinBanner.bannerKey,
                divisionNumber = userModalityManager.getActiveModality()?.divisionNumber.orEmpty(),
                userGuid = userScopeIds.getUserLoginGuid().orEmpty(),
                sessionGuid = userScopeIds.getUserSessionGuid(),
                page = EMPATHY_DEFAULT_PAGE,
                pageType = empathyTaggingUrl,
                deviceType = LayoutTypeSpecifications.deviceType(context),
                isChatOpen = false,
                isBurstActive = false,
                pageName = analyticsPageName.getValue(),
                productName = updateProduct.title,
                productId = updateProduct.upc,
                indexNumber = position,
            )
        } else {
            null
        }
    }

    /**
     * If the click carries a predictive option and an item index, the result is always a
     * predictive search type, whatever searchType was passed. For example, NATURAL_SEARCH with a
     * predictive click at index 2 is reported as predictive. Otherwise searchType is mapped
     * directly.
     */
    private fun getInternalSearchType(
        searchType: SearchType,
        empathyClickEvent: EmpathyClickEvent?
    ): InternalSearchType {
        val itemIndex = empathyClickEvent?.itemIndex
        val predictiveOption = empathyClickEvent?.predictiveOption
        return if (empathyClickEvent != null && predictiveOption != null && itemIndex != null) {
            SearchType.PREDICTIVE_SEARCH.toInternalSearchAnalyticsObject(
                predictiveOption,
                empathyClickEvent.searchTerm,
                itemIndex
            )
        } else {
            searchType.toInternalSearchAnalyticsObject()
        }
    }

    /**
     * Compares Int codes, so callers holding a SearchType must convert it first, as the
     * add-to-cart path does.
     */
    private fun isCategorySearch(searchType: Int) =
        searchType == SearchType.CATEGORY_SEARCH.toCficEventSearchType()

    /**
     * MODALITY labels quick-filter options, EMPATHY_DEFAULT_PAGE is the page value in every
     * empathy payload, and EMPATHY_ERROR_ALERT_MESSAGE is the alert text for empty suggestions.
     */
    companion object {
        private const val MODALITY = "modality"
        private const val SWITCH_TO_SHIP_UC = "switch to ship"
        private const val EMPATHY_DEFAULT_PAGE = "1"
        private const val EMPATHY_ERROR_ALERT_MESSAGE = "zero search term suggestions"
    }
}

/*
 * Fetches product rating statistics and reviews through the Bazaar Voice Conversations SDK and
 * turns them into one flat list of row types, either for the product detail page or for the
 * dedicated reviews screen. initBazaarVoice must run first, because it builds the client and sets
 * the dedicated-page flag that the other methods read. Ratings arrive through
 * productRatingsCallBack and reviews through productReviewsCallBack or processBazaarVoiceRatings,
 * and both feed LiveData sources of a mediator, so every update rebuilds pageViewData in
 * createViews. Paging state is kept per instance, and the annotated methods react to lifecycle
 * events once the instance is registered as an observer.
 */
package com.taltelin.mobile.productcatalog.productdetails.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.PDPContentType
import com.bazaarvoice.bvandroidsdk.Product
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageRequest
import com.bazaarvoice.bvandroidsdk.ProductDisplayPageResponse
import com.bazaarvoice.bvandroidsdk.Review
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewStatistics
import com.bazaarvoice.bvandroidsdk.ReviewsRequest
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.productcatalog.productdetails.ui.utils.ProductDetailUtil

import javax.inject.Inject

/**
 * View model associated with Product Reviews screen and any Product review views within PDP.
 */
@Suppress("TooManyFunctions")
class ProductReviewsViewModel @Inject constructor(
    private val bazaarVoiceSdk: BVSDK,
    private val analyticsManager: AnalyticsManager
) : ViewModel(), LifecycleObserver {

    /**
     * Set only by initBazaarVoice; any request made before that call throws, because the lateinit
     * property is still uninitialized.
     */
    private lateinit var bvClient: BVConversationsClient
    /**
     * Posted by processBazaarVoiceRatings and watched by the mediator, so each new value rebuilds
     * the row list.
     */
    val productBVRatingStatistics = MutableLiveData<RatingStatistics>()

    // This is the raw data received from Bazaar Voice.
    private val productBVReviewStatistics = MutableLiveData<ReviewsStatisticsData>()

    // Dedicated Reviews paging logic and views of the reviews screen.
    private val isDedicatedReviewsPage = MutableLiveData<Boolean>()
    /**
     * Starts with no value, so loadMoreReviews, which needs exactly false, does nothing until a
     * first review request has finished.
     */
    private var isLoading = MutableLiveData<Boolean>()

    // Paging position of this instance's review requests.
    private var OFFSET = 0

    // Stores true if the review section will be visible (Contains at least one review)
    private val _showView = MutableLiveData<Boolean>()
    /**
     * Read-only view of the visibility flag; it is false when the code is invalid, when the rating
     * rounds to zero or when the ratings request fails.
     */
    val showView: LiveData<Boolean> = _showView

    // Logic to add Bazaar Voice Reviews to PDP page
    private val _pageViewData: MediatorLiveData<List<ReviewPageViewType>> = MediatorLiveData()
    /**
     * Rebuilt by createViews whenever the ratings or reviews source changes.
     */
    val pageViewData: LiveData<List<ReviewPageViewType>> = _pageViewData

    /**
     * Keeps the first product from the last ratings response, so loadForProductReviewsFragment can
     * reuse it without a new request.
     */
    private var bazaarProduct = MutableLiveData<Product>()

    private val productRatingsCallBack: ConversationsDisplayCallback<ProductDisplayPageResponse> =
        object : ConversationsDisplayCallback<ProductDisplayPageResponse> {
            override fun onSuccess(productDisplayPageResponse: ProductDisplayPageResponse) {
                // getOrNull yields null when there are no results, so the block below is skipped
                // and showView stays unchanged.
                bazaarProduct.value =
                    productDisplayPageResponse.results.getOrNull(0)
                bazaarProduct.value?.reviewStatistics?.let {
                    // The view is shown only when the rounded average rating is above zero.
                    if (ProductDetailUtil.roundUpRating(
                            it.averageOverallRating
                        ) > 0
                    ) {
                        processBazaarVoiceRatings(
                            it,
                            bazaarProduct.value!!
                        )
                    } else {
                        _showView.postValue(false)
                    }
                }
            }
            override fun onFailure(exception: ConversationsException) {
                _showView.postValue(false)
            }
        }

    private val productReviewsCallBack: ConversationsDisplayCallback<ReviewResponse> =
        object : ConversationsDisplayCallback<ReviewResponse> {
            override fun onSuccess(reviewResponse: ReviewResponse) {
                // OFFSET belongs to this instance, so each instance keeps its own paging
                // position. It advances by COMMENT_LIMIT on each successful page (0, 10, 20, ...)
                // and returns to 0 only when an observed lifecycle reaches ON_DESTROY.
                OFFSET += COMMENT_LIMIT

                // On later pages the new results are added to the existing list; an empty previous
                // list is swapped for a fresh ArrayList first. After two pages of ten, the list
                // holds 20 reviews.
                productBVReviewStatistics.value?.reviewsList?.let { prevReviewsList ->
                    val reviewsList = if (prevReviewsList.isEmpty()) {
                        arrayListOf<Review>()
                    } else {
                        prevReviewsList as ArrayList<Review>
                    }
                    reviewsList.addAll(reviewResponse.results)
                    productBVReviewStatistics.postValue(ReviewsStatisticsData(reviewsList))
                    // isLoading becomes false when the request finishes, so loadMoreReviews can
                    // request another page.
                    isLoading.value = false
                } ?: kotlin.run {
                    // This branch runs when there is no earlier value or its list is null, so the
                    // first page stands on its own.
                    productBVReviewStatistics.postValue(ReviewsStatisticsData(reviewResponse.results))
                    isLoading.value = false
                }
            }

            // Clearing the flag allows a retry, and because OFFSET was not advanced, the retry
            // asks for the same page.
            override fun onFailure(exception: ConversationsException) {
                isLoading.value = false
            }
        }

    init {
        // Each source triggers a full rebuild from the current values of both, so the order of
        // arrival does not matter.
        _pageViewData.addSource(productBVRatingStatistics) { createViews() }
        _pageViewData.addSource(productBVReviewStatistics) { createViews() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun sendAnalytics() {
        // Init analytics are sent on resume only for the dedicated reviews screen.
        if (isDedicatedReviewsPage.value == true) {
            sendReviewInitAnalytics()
        }
    }

    /**
     * Send analytics for a review page view. An optional scroll position can be included.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun sendReviewViewAnalytics(scrollPosition: Int?) {
        // itemIndex is one-based: a scroll position of 0 is sent as 1, and a null position stays
        // null.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Products.ItemDetails,
                componentName = ComponentName.ProductDetails,
                usageContext = UsageContext.Custom(REVIEW_RATINGS),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = scrollPosition?.plus(1)
            )
        )
    }

    /**
     * Send analytics for a init review page view.
     */
    fun sendReviewInitAnalytics() {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Products.ProductReviewRating))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun resetOffSetValue() {
        // Resetting means the next review request starts again at the first page.
        OFFSET = 0
    }

    /**
     * Row order is ratings group, then reviews, then the view-all row. On the PDP with ratings and
     * 3 reviews this gives RatingsStatistics, PdpDivider, three review rows and ViewAllReviews,
     * which is 6 rows. On the dedicated page with 10 reviews it gives Blank, RatingsStatistics,
     * DedicatedPageDivider and ten review rows, which is 13.
     */
    private fun createViews() {
        val currentRatings = productBVRatingStatistics.value
        val currentReviews = productBVReviewStatistics.value
        // A flag that was never set counts as the PDP layout.
        val showEntireReviewsList = isDedicatedReviewsPage.value == true

        _pageViewData.postValue(
            listOfNotNull(
                if (currentRatings != null) {
                    listOfNotNull(
                        if (showEntireReviewsList) ReviewPageViewType.Blank else null,
                        ReviewPageViewType.RatingsStatistics(currentRatings),
                        if (showEntireReviewsList) {
                            ReviewPageViewType.DedicatedPageDivider
                        } else {
                            ReviewPageViewType.PdpDivider
                        }
                    )
                } else null
            ).flatten() + listOfNotNull(
                if (currentReviews != null) {
                    // A null reviewsList adds no review rows.
                    currentReviews.reviewsList?.map { reviewDetails ->
                        ReviewPageViewType.ReviewsStatistics(reviewDetails)
                    }
                } else null
            ).flatten() + listOfNotNull(
                if (!showEntireReviewsList) ReviewPageViewType.ViewAllReviews else null
            )
        )
    }

    /**
     * Logic to initialize Bazaar Voice Client.
     */
    fun initBazaarVoice(isDedicatedReviewPage: Boolean) {
        // A new client is built on every call, replacing any earlier one.
        bvClient = BVConversationsClient.Builder(bazaarVoiceSdk).build()
        this.isDedicatedReviewsPage.value = isDedicatedReviewPage
    }

    /**
     * Loads a "top" set of product reviews.
     *
     * @param productUpc - The UPC used to load the reviews.
     */
    fun loadProductReviews(productUpc: String) {
        // The check digit is added here; a null or empty result hides the section and sends no
        // request.
        val correctlyFormattedCode = ProductDetailUtil.addCheckDigitToUpc(productUpc)
        if (correctlyFormattedCode.isNullOrEmpty()) {
            _showView.postValue(false)
        } else {
            initProductRatingRequest(correctlyFormattedCode)
            // The raw UPC is passed on, because initProductReviewRequest adds the check digit
            // itself.
            if (isDedicatedReviewsPage.value == true) {
                initProductReviewRequest(productUpc)
            }
        }
    }

    /**
     * Loads a "initial" set of product reviews for the dedicated Product Review Fragment
     * @param productUpc - The UPC used to load the reviews.
     */
    fun loadForProductReviewsFragment(productUpc: String) {
        val correctlyFormattedCode = ProductDetailUtil.addCheckDigitToUpc(productUpc)
        if (correctlyFormattedCode.isNullOrEmpty()) {
            _showView.postValue(false)
        } else {
            // Ratings come from the product already loaded; if none has been loaded yet, no
            // ratings are shown and showView is not changed.
            bazaarProduct.value?.let { bazaarVoiceProductDetail ->
                bazaarVoiceProductDetail.reviewStatistics?.let {
                    if (ProductDetailUtil.roundUpRating(it.averageOverallRating) > 0) {
                        processBazaarVoiceRatings(
                            it,
                            bazaarVoiceProductDetail
                        )
                    } else {
                        _showView.postValue(false)
                    }
                }
            }
            if (isDedicatedReviewsPage.value == true) {
                initProductReviewRequest(productUpc)
            }
        }
    }

    private fun initProductRatingRequest(correctedProductCode: String) {
        // Asks for review statistics plus up to MAX_REVIEWS_ON_PDP reviews, which
        // processBazaarVoiceRatings shows on the PDP.
        val productRequest =
            ProductDisplayPageRequest.Builder(correctedProductCode)
                .addIncludeStatistics(PDPContentType.Reviews)
                .addIncludeContent(PDPContentType.Reviews, MAX_REVIEWS_ON_PDP)
                .build()

        val call = bvClient.prepareCall(productRequest)

        call.loadAsync(productRatingsCallBack)
    }

    private fun initProductReviewRequest(productUpc: String) {
        val correctlyFormattedCode = ProductDetailUtil.addCheckDigitToUpc(productUpc)
        // Setting the flag before the call makes loadMoreReviews ignore further calls until a
        // callback clears it.
        isLoading.value = true

        if (correctlyFormattedCode.isNullOrEmpty()) {
            _showView.postValue(false)
        } else {
            // OFFSET is read when the request is built and is advanced only in the success
            // callback, so a page is never skipped on failure.
            val reviewsRequest =
                ReviewsRequest
                    .Builder(correctlyFormattedCode, COMMENT_LIMIT, OFFSET)
                    .build()
            val call = bvClient.prepareCall(reviewsRequest)
            call.loadAsync(productReviewsCallBack)
        }
    }

    fun loadMoreReviews(productUpc: String) {
        // Both checks are needed: paging happens only on the dedicated screen and only while no
        // request is in flight.
        if ((isDedicatedReviewsPage.value == true) &&
            isLoading.value == false
        ) {
            initProductReviewRequest(productUpc)
        }
    }

    private fun processBazaarVoiceRatings(
        results: ReviewStatistics,
        bazaarVoiceProductDetail: Product
    ) {
        // Posting true first makes the section visible before the rating rows arrive.
        _showView.postValue(true)
        // The rounded average is shown, and the star counts are null when the response carries no
        // rating distribution.
        val productBVRating = RatingStatistics(
            averageOverAllRating = ProductDetailUtil.roundUpRating(
                results.averageOverallRating
            ),
            noOfRatings = results.totalReviewCount,
            fiveStarRating = results.ratingDistribution?.fiveStarCount,
            fourStarRating = results.ratingDistribution?.fourStarCount,
            threeStarRating = results.ratingDistribution?.threeStarCount,
            twoStarRating = results.ratingDistribution?.twoStarCount,
            oneStarRating = results.ratingDistribution?.oneStarCount
        )
        productBVRatingStatistics.postValue(productBVRating)
        // Only an explicit false adds the product's embedded reviews; the dedicated screen gets
        // its reviews from paged requests instead.
        if (isDedicatedReviewsPage.value == false) {
            productBVReviewStatistics.postValue(ReviewsStatisticsData(bazaarVoiceProductDetail.reviews))
        }
    }

    companion object {
        /**
         * Page size for review requests, and also the step by which OFFSET moves after each
         * successful page.
         */
        private const val COMMENT_LIMIT: Int = 10
        /**
         * Number of reviews embedded in the ratings request and shown on the PDP.
         */
        private const val MAX_REVIEWS_ON_PDP = 3
        /**
         * Custom usage context sent with review view analytics.
         */
        const val REVIEW_RATINGS = "review rating"
    }
}

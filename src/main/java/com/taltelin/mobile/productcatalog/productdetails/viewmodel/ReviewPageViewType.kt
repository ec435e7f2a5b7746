package com.taltelin.mobile.productcatalog.productdetails.viewmodel

import com.bazaarvoice.bvandroidsdk.Review

/**
 * A row of a product's ratings and reviews, on its details page or on the page of all its
 * reviews.
 */
sealed class ReviewPageViewType {
    /**
     * Space at the top of the page of all reviews.
     */
    object Blank : ReviewPageViewType()

    data class RatingsStatistics(val data: RatingStatistics) : ReviewPageViewType()

    /**
     * The divider under the ratings on the details page.
     */
    object PdpDivider : ReviewPageViewType()

    /**
     * The divider under the ratings on the page of all reviews.
     */
    object DedicatedPageDivider : ReviewPageViewType()

    data class ReviewsStatistics(val data: Review) : ReviewPageViewType()

    /**
     * The link from the details page to the page of all reviews.
     */
    object ViewAllReviews : ReviewPageViewType()
}

package com.taltelin.mobile.productcatalog.productdetails.viewmodel

import com.bazaarvoice.bvandroidsdk.Review

/**
 * The reviews of a product loaded so far, oldest page first.
 */
data class ReviewsStatisticsData(
    val reviewsList: List<Review>?
)

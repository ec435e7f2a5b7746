package com.taltelin.mobile.productcatalog.productdetails.viewmodel

/**
 * A product's ratings as shown on its details: the average rating, how many customers rated it,
 * and how many gave it each number of stars.
 */
data class RatingStatistics(
    val averageOverAllRating: Double?,
    val noOfRatings: Int?,
    val fiveStarRating: Int?,
    val fourStarRating: Int?,
    val threeStarRating: Int?,
    val twoStarRating: Int?,
    val oneStarRating: Int?
) {
    val overallRating: Double?
        get() = averageOverAllRating

    val totalReviewsCount: Int?
        get() = noOfRatings

    val countFiveStar: Int?
        get() = fiveStarRating

    val countFourStar: Int?
        get() = fourStarRating

    val countThreeStar: Int?
        get() = threeStarRating

    val countTwoStar: Int?
        get() = twoStarRating

    val countOneStar: Int?
        get() = oneStarRating
}

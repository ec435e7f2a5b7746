package com.taltelin.mobile.home.hero.viewmodel

import com.taltelin.mobile.promotion.domain.PromotionImage

/**
 * What the home screen's hero carousel shows: its promotion images, and how many pages on each
 * side of the shown one are kept ready.
 */
data class HeroViewState(
    val promotionsList: List<PromotionImage>,
    val offScreenPageLimit: Int
)

/*
 * Keeps the hero carousel's promotion images in step with PromotionImageCache and publishes them
 * as a HeroViewState. A forever-observer registered at construction rebuilds the list on each
 * SUCCESS status from the notifier, and onCleared removes it. The private promotions list is
 * shared state: the change check compares against it, getHeroSize reports its size, and each
 * rebuild replaces it before a snapshot is posted.
 */
package com.taltelin.mobile.home.hero.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.taltelin.mobile.cache.PromotionImageCache
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.promotion.service.`is`.PromotionsDataNotifier

import javax.inject.Inject

public class HeroViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val promotionsDataNotifier: PromotionsDataNotifier
) : ViewModel() {

    private val mutableHeroLiveData = MutableLiveData<HeroViewState>()
    private val promotions: MutableList<PromotionImage> = ArrayList()

    /**
     * Observe on promotions notifier for successful data result
     */
    private val promotionsObserver = Observer<PromotionsDataNotifier.STATUS> {
        // Every other status is ignored, so failures leave the last posted state in place.
        if (it == PromotionsDataNotifier.STATUS.SUCCESS) {
            createPromotionList()
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        promotionsDataNotifier.promotionsNotifier.observeForever(promotionsObserver)
    }

    /**
     * Observe on the LiveData in order to update the view with HeroViewState
     *
     * @return LiveData
     */
    internal fun getHeroLiveData(): LiveData<HeroViewState> {
        return mutableHeroLiveData
    }

    override fun onCleared() {
        promotionsDataNotifier.promotionsNotifier.removeObserver(promotionsObserver)
    }

    /**
     * Generates a default promotion object when no cached promotions are available.
     * Otherwise it populates the promotions list and updates the hero view state
     */
    public fun createPromotionList() {
        val heroImages = mutableListOf<PromotionImage>()

        val newList = PromotionImageCache.getInstance().getCachedData(taltelinContext)

        // A null or empty cache never counts as unchanged, so every SUCCESS with no cached images
        // posts the placeholder again.
        if (!arePromotionsTheSame(newList)) {
            heroImages.clear()
            if (newList.isNullOrEmpty()) {
                // With one placeholder the posted list always has at least one entry, and
                // getHeroSize returns 1.
                val defaultPromo: PromotionImage = PromotionImage("", "", "", "")
                heroImages.add(defaultPromo)
            } else {
                heroImages.addAll(newList)
            }

            promotions.clear()

            promotions.addAll(heroImages)

            val heroViewState = HeroViewState(
                promotionsList = ArrayList(promotions),
                offScreenPageLimit = getOffscreenLimit()
            )

            // postValue works from any thread; if several values are posted before dispatch,
            // observers see only the latest.
            mutableHeroLiveData.postValue(heroViewState)
        }
    }

    /**
     * Number of promotion images currently held
     */
    public fun getHeroSize(): Int = promotions.size

    /**
     * The limit is capped at SCREEN_LIMIT_IMAGES: 5 images give 3, and 2 images give 2.
     */
    private fun getOffscreenLimit() = promotions.size.coerceAtMost(SCREEN_LIMIT_IMAGES)

    /**
     * The comparison ignores order, so a cache of [B, A] matches held promotions [A, B] and
     * nothing is posted.
     */
    private fun arePromotionsTheSame(imagesList: List<PromotionImage>?) =
        (imagesList != null) && (imagesList.size == promotions.size) && promotions.containsAll(
            imagesList
        ) && imagesList.isNotEmpty()

    public companion object {
        internal const val SCREEN_LIMIT_IMAGES = 3
    }
}

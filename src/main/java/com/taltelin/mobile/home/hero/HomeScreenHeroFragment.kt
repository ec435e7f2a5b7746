/*
 * Shows promotion images from HeroViewModel in a ViewPager with a page indicator. onViewCreated
 * attaches heroAdapter to the pager, observes the hero LiveData with the view's lifecycle, and
 * then asks createPromotionList to publish. Each HeroViewState replaces the adapter's list, which
 * rebuilds every page and sets the pager card's and indicator's visibility. A tap on a page goes
 * through the adapter's callback to openPromotion, which starts DeepLinkingActivity with the
 * promotion's URL. The binding exists only between onCreateView and onDestroyView, while the
 * adapter lives as long as the fragment, so the adapter is detached from the pager before the
 * binding is dropped.
 */
package com.taltelin.mobile.home.hero

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.taltelin.mobile.databinding.FragmentHomeScreenHeroBinding
import com.taltelin.mobile.databinding.FragmentHomeScreenHeroItemBinding
import com.taltelin.mobile.deeplink.DeepLinkingActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.hero.viewmodel.HeroViewModel
import com.taltelin.mobile.home.hero.viewmodel.HeroViewState
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp
import javax.inject.Inject

/**
 * The home screen's hero carousel: the cached promotion images, one page each, with a page
 * indicator. Tapping an image opens its link through the app's deep link handling.
 */
class HomeScreenHeroFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory only on first access, which happens in
     * onViewCreated, after injection has filled the field.
     */
    private val viewModel by viewModels<HeroViewModel> { viewModelFactory }

    private var binding: FragmentHomeScreenHeroBinding? = null

    /**
     * The adapter is held by the fragment rather than by the binding, so it keeps its current
     * promotions when the view is destroyed and re-created.
     */
    private val heroAdapter = HeroPagerAdapter { promotion -> openPromotion(promotion) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val heroBinding = FragmentHomeScreenHeroBinding.inflate(inflater, container, false)
        binding = heroBinding
        return heroBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            homeHeroPager.adapter = heroAdapter
            heroProgressIndicator.setViewPager(homeHeroPager)
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, when binding
        // is null again. The observer is registered before createPromotionList so that the first
        // state it publishes is delivered.
        viewModel.getHeroLiveData().observe(viewLifecycleOwner) { showPromotions(it) }
        // The images cached so far are shown at once; a later refresh arrives through the
        // view model's notifier.
        viewModel.createPromotionList()
    }

    override fun onDestroyView() {
        // Clearing the adapter ends the pager's reference to heroAdapter, which outlives this
        // view.
        binding?.let { it.homeHeroPager.adapter = null }
        binding = null
        super.onDestroyView()
    }

    private fun showPromotions(state: HeroViewState) {
        heroAdapter.promotions = state.promotionsList.toList()
        binding?.apply {
            // The state may ask for fewer than one page; coerceAtLeast(1) keeps the limit at one
            // or more. For example, 0 becomes 1 and 3 stays 3.
            homeHeroPager.offscreenPageLimit = state.offScreenPageLimit.coerceAtLeast(1)
            // A single image needs no page indicator.
            heroProgressIndicator.isVisible = state.promotionsList.size > 1
            // With no promotions, the whole card is hidden instead of showing an empty pager.
            homeHeroPagerCard.isVisible = state.promotionsList.isNotEmpty()
        }
    }

    /**
     * Opens the promotion's link; a promotion without one (e.g. the placeholder) does nothing.
     */
    private fun openPromotion(promotion: PromotionImage) {
        // isBlank covers both an empty URL and a whitespace-only one.
        if (promotion.clickUrl.isBlank()) return
        // A tap that arrives after the fragment has lost its context is dropped.
        val context = context ?: return
        // setClass makes the intent explicit, so the ACTION_VIEW URI always goes to
        // DeepLinkingActivity rather than to any app that handles the link.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(promotion.clickUrl))
                .setClass(context, DeepLinkingActivity::class.java)
        )
    }

    /**
     * One page per promotion image.
     */
    private class HeroPagerAdapter(
        private val onPromotionClick: (PromotionImage) -> Unit
    ) : PagerAdapter() {

        var promotions: List<PromotionImage> = emptyList()
            set(value) {
                field = value
                // notifyDataSetChanged, together with getItemPosition returning POSITION_NONE,
                // makes the pager discard and re-instantiate every page for the new list.
                notifyDataSetChanged()
            }

        override fun getCount(): Int = promotions.size

        /**
         * instantiateItem returns the page's root view as its key, so an identity comparison
         * matches each key to its view.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val promotion = promotions[position]
            // Inflation does not attach to the container; the page is added once below and removed
            // by destroyItem.
            val itemBinding = FragmentHomeScreenHeroItemBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            itemBinding.heroImage.apply {
                contentDescription = promotion.altText
                loadImageWithGlideApp(promotion.imageUrl)
                setOnClickListener { onPromotionClick(promotion) }
            }
            container.addView(itemBinding.root)
            return itemBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        /**
         * Pages are rebuilt whenever the promotions change.
         */
        override fun getItemPosition(item: Any): Int = POSITION_NONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeScreenHeroFragment = HomeScreenHeroFragment()
    }
}

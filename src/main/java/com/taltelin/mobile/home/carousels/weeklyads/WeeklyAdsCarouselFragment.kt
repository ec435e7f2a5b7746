/*
 * Shows a horizontal list of weekly ad items from the primary circular for the user's active
 * modality, and lets the user open an item or change its quantity on a shopping list. Data is
 * reloaded in onResume and whenever WeeklyAdDataNotifier posts UPDATE, both through
 * getWeeklyAdItemsForPrimaryCircular. The view model's LiveData then feeds updateWeeklyAd, which
 * rebuilds the adapter's list. A quantity change goes through onWeeklyAdAction, which may first
 * show a create-list dialog, then through addWeeklyAdItemToList, which calls the view model and
 * updates the adapter's stored count in place.
 */
package com.taltelin.mobile.home.carousels.weeklyads

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.circular.service.WeeklyAdShipUtil
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment.CreateDialogListener
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.common.carousels.adapter.WeeklyAdsCarouselAdapter
import com.taltelin.mobile.weeklyads.common.carousels.adapter.WeeklyAdsCarouselAdapter.WeeklyAdAdapterHost
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.landing.model.WeeklyAdItemAndCount
import javax.inject.Inject

/**
 * Fragment used to display the featured weekly ads.
 */
class WeeklyAdsCarouselFragment : AbstractFragment(), WeeklyAdAdapterHost {

    /**
     * Configuration Component to populate from
     */
    @Inject
    lateinit var configurationComponent: ConfigurationComponent

    /**
     * Instance of the Product Manager.
     */
    @Inject
    lateinit var productManager: ProductManager

    /**
     * Instance of the WeeklyAdShipUtil.
     */
    @Inject
    lateinit var weeklyAdShipUtil: WeeklyAdShipUtil

    /**
     * An instance of the User's Selected Modality Manager.
     */
    @Inject
    lateinit var userModalityManager: UserModalityManager

    /**
     * When set, the next updateWeeklyAd redraws only this position and then clears it; while it is
     * null, the whole list is redrawn.
     */
    private var itemPosition: Int? = null

    /**
     * Built lazily once, so every tap reuses the same dialog instance and the isAdded check in
     * onWeeklyAdAction applies to it.
     */
    private val createNewShoppingListFragment: CreateNewShoppingListFragment by lazy {
        CreateNewShoppingListFragment()
    }

    /**
     * Scoped to this fragment and created by the injected factory, so viewModelFactory must be
     * injected before first access in onCreate.
     */
    private val circularsViewModel: WeeklyAdCircularsViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only UPDATE triggers a reload and HOLD is ignored; nothing is requested when there is no
     * active modality.
     */
    private val weeklyAdsDataObserver = Observer<WeeklyAdDataNotifier.Status> {

        if (it == WeeklyAdDataNotifier.Status.UPDATE) {
            userModalityManager.activeModality?.let { modality ->
                circularsViewModel.getWeeklyAdItemsForPrimaryCircular(modality)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_weekly_ads_carousel
    }

    /**
     * Passes this fragment as host, so adapter clicks and quantity actions come back to
     * onWeeklyAdClicked and onWeeklyAdAction.
     */
    private val adapter by lazy { WeeklyAdsCarouselAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // observeForever is not tied to a lifecycle, so updates keep arriving until the
        // removeObserver call in onDestroyView.
        WeeklyAdDataNotifier.weeklyAdNotifier.observeForever(weeklyAdsDataObserver)

        // Uses the fragment itself as lifecycle owner, so results are delivered only while it is
        // at least started.
        circularsViewModel.currentWeeklyAdItemsWithCountsLiveData
            .observe(
                this,

                ::updateWeeklyAd
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        WeeklyAdDataNotifier.weeklyAdNotifier.removeObserver(weeklyAdsDataObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.weekly_ads_recycler_view)

        recyclerView.layoutManager = linearLayoutManager

        val itemAnimator = DefaultItemAnimator()
        // With change animations off, notifyItemChanged redraws a card in place instead of
        // cross-fading it.
        itemAnimator.supportsChangeAnimations = false

        recyclerView.itemAnimator = itemAnimator

        recyclerView.adapter = adapter

        // Stops this horizontal list from taking part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
    }

    /**
     * A null list becomes an empty one. For example, three items give three WeeklyAdItemAndCount
     * entries, each seeded with its own shoppingListCount.
     */
    private fun updateWeeklyAd(newWeeklyAdsItemCounts: List<ShoppingListWeeklyAdItem>?) {
        adapter.adsItems = newWeeklyAdsItemCounts?.map {
            WeeklyAdItemAndCount(
                shoppingListWeeklyAdItem = it,
                shoppingListWeeklyAdItemCount = it.shoppingListCount
            )
        } ?: emptyList()

        itemPosition?.let {
            adapter.notifyItemChanged(it)
            itemPosition = null
        } ?: run {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after returning from the item details activity.
        onRefreshed()
    }

    override fun onWeeklyAdClicked(position: Int, item: WeeklyAdItem) {
        val analytics = WeeklyAdAnalytics()

        context?.let {
            startActivity(
                WeeklyAdItemDetailsActivity.build(
                    it,
                    circularsViewModel.currentModality,
                    item,
                    analytics
                )
            )
        }
    }

    override fun onWeeklyAdAction(
        position: Int,
        item: WeeklyAdItem,
        itemAction: ItemAction,
        qtyOnList: Int
    ) {
        // When no list needs creating, the action is applied at once and the dialog is skipped.
        if (!circularsViewModel.shouldListBeCreated()) {
            return addWeeklyAdItemToList(position, item, itemAction, qtyOnList)
        }
        // The isAdded check keeps a second tap from showing the same dialog while it is already
        // open.
        if (!createNewShoppingListFragment.isAdded) {
            createNewShoppingListFragment.updateListener(object : CreateDialogListener {
                override fun onOkayClick() {
                    addWeeklyAdItemToList(position, item, itemAction, qtyOnList)
                    // Redraws all cards from the adapter's data after the item is added.
                    adapter.notifyDataSetChanged()
                    createNewShoppingListFragment.onDismissDialog()
                }

                override fun onCancelClick() {
                    // On cancel the item is not added, and redrawing shows the cards from the
                    // unchanged adapter data.
                    adapter.notifyDataSetChanged()
                }
            })

            createNewShoppingListFragment.show(parentFragmentManager, "ShoppingListFragment")
        }
    }

    private fun onRefreshed() {
        userModalityManager.activeModality?.let { modality ->
            circularsViewModel.getWeeklyAdItemsForPrimaryCircular(modality)
        }
    }

    private fun addWeeklyAdItemToList(
        position: Int,
        item: WeeklyAdItem,
        itemAction: ItemAction,
        qtyOnList: Int
    ) {
        // Sends the action to the view model with the Home page name for analytics.
        circularsViewModel.onWeeklyAdItemAction(
            position,
            item,
            itemAction,
            qtyOnList,
            AnalyticsPageName.HomePages.Home
        )

        // The cast assumes the entry at position is a WeeklyAdItemAndCount, which updateWeeklyAd
        // always builds. The count is changed in place with no adapter notification, so qtyOnList
        // 2 sets the stored count to 2.
        val updatedAd = (adapter.adsItems[position] as WeeklyAdItemAndCount)
        updatedAd.shoppingListWeeklyAdItemCount = qtyOnList

        // Only when spoken feedback is on, this announces text such as "Milk, 2 in shopping list"
        // on the recycler view.
        if (AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(requireContext())) {
            requireView()
                .findViewById<RecyclerView>(R.id.weekly_ads_recycler_view)
                .run {
                    AccessibilityUtil.announcement(
                        this,
                        "${item.title}, $qtyOnList in shopping list"
                    )
                }
        }
    }
}

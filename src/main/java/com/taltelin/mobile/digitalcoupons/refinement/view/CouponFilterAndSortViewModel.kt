/*
 * Holds the filter and sort choices of a coupon filter screen and saves them to preferences. Each
 * read or write picks one of two preference sets, the main coupon list or My Coupons, by asking
 * LegacyCouponPreferences.isFromMyCoupons. The filter groups from the repo, the reset signal and
 * the clicklist toggle all feed filterCategories. Each of them rebuilds the displayed categories
 * from filterGroupList and the selected option ids. The listener callbacks keep selections, sort
 * position and expanded category in memory until applyFilters saves them. resetFilters clears them
 * and triggers a rebuild.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.coupon.common.util.LegacyCouponPreferences
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding
import com.taltelin.mobile.coupon.onboarding.model.OnboardingFeature
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.home.search.filter.model.FilterCategory
import com.taltelin.mobile.home.search.filter.model.FilterCategoryCollection
import com.taltelin.mobile.home.search.filter.model.FilterGroupDataMapper
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

/**
 * CouponFilterAndSortViewModel is the viewModel for fragment and handles the business logic to sort and filter coupon list.
 *
 * @property taltelinContext taltelinContext instance
 * @property couponRepo repository class for fetching coupon data
 * @property filterGroupDataMapper dataMapper to convert raw data coming from the backend to @see[FilterCategory]
 * @property gson GSON instance
 * @property inStoreComponentUtils used to determine whether the user is an "instore" user or not
 * @property couponPreferences used to store the state of the redeemed coupons filter toggle
 */
class CouponFilterAndSortViewModel @Inject constructor(
    val taltelinContext: TaltelinContext,
    private val couponRepo: CouponRepo,
    private val filterGroupDataMapper: FilterGroupDataMapper,
    val gson: Gson,
    val inStoreComponentUtils: InStoreComponentUtils,
    val couponPreferences: CouponPreferences,
    val configurationComponent: ConfigurationComponent,
    private val featureOnboarding: FeatureOnboarding
) : ViewModel(), CouponFilterAndSortListener {

    /**
     * Maps a parent category id to the ids of its selected subcategories. It is loaded from saved
     * JSON at construction. onSelect and onClickListFilterToggle change it in place.
     */
    private var selectedCategoryOptions: HashMap<String, ArrayList<String>> = populateSelectedCategoryOptions()

    /**
     * State which hold whether 'Click List' option is checked/unchecked by user
     */
    private var clickListFilterToggle = MutableLiveData<Boolean>().apply {
        // Starts from the saved preference, so the toggle shows the last applied state until the
        // user changes it.
        value = LegacyCouponPreferences.isClickListFilterToggleEnabled(taltelinContext)
    }
    /**
     * A separate toggle for the My Coupons screen, so each screen keeps its own clicklist choice.
     */
    private var clickListFilterToggleForMyCoupons = MutableLiveData<Boolean>().apply {
        value = LegacyCouponPreferences.isClickListFilterToggleEnabledForMyCoupons(taltelinContext)
    }

    /**
     * getRedeemedCouponsCount posts to this, and it is exposed read-only through
     * redeemedCouponsCountLiveData.
     */
    private var redeemedCouponsCount = MutableLiveData<Int>()
    /**
     * Holds the collection the screen renders. Every source added in init replaces its value. The
     * sources deliver only while this mediator has active observers, so they run after
     * construction has finished.
     */
    var filterCategories = MediatorLiveData<FilterCategoryCollection>()
    /**
     * Only the emission matters: the reset source ignores the posted value.
     */
    var resetFilter = MutableLiveData<Boolean>()
    /**
     * The latest full group list from the repo. It stays empty until the repo delivers, so a
     * toggle or reset before then builds from no groups.
     */
    var filterGroupList: MutableList<FilterGroup> = mutableListOf()
    /**
     * A null toggle value counts as false.
     */
    val selectedClicklistFilterOption: Boolean
        get() = clickListFilterToggle.value == true

    val selectedClicklistFilterOptionForMyCoupons: Boolean
        get() = clickListFilterToggleForMyCoupons.value == true
    var redeemedCouponsCountLiveData: LiveData<Int> = redeemedCouponsCount

    init {
        // On each repo delivery the full list is stored and the display collection is built. The
        // mapper's selected categories then replace the in-memory selection and are saved to
        // preferences at once, without waiting for applyFilters.
        filterCategories.addSource(getFilterGroups(isFromMyCoupons())) {
            it?.let {
                filterGroupList = it
                val selected = if (isFromMyCoupons())
                    selectedClicklistFilterOptionForMyCoupons
                else selectedClicklistFilterOption
                val displayFilterGroups = getDisplayFilterGroups(selected, it)
                filterCategories.value = displayFilterGroups
                selectedCategoryOptions = displayFilterGroups.selectedCategories
                setSelectedCategoryOptions(selectedCategoryOptions)
            }
        }

        // A reset rebuilds from the full group list with whatever selections remain, applying
        // the clicklist toggle of the current screen.
        filterCategories.addSource(resetFilter) {
            filterCategories.value = getDisplayFilterGroups(
                if (isFromMyCoupons()) selectedClicklistFilterOptionForMyCoupons
                else selectedClicklistFilterOption,
                filterGroupList
            )
        }

        // Only the toggle of the screen found at construction is observed.
        if (isFromMyCoupons()) {
            filterCategories.addSource(clickListFilterToggleForMyCoupons) {
                it?.run {
                    filterCategories.value = getDisplayFilterGroups(this, filterGroupList)
                }
            }
        } else {
            filterCategories.addSource(clickListFilterToggle) {
                it?.run {
                    filterCategories.value = getDisplayFilterGroups(this, filterGroupList)
                }
            }
        }
    }

    /**
     * With the toggle on, the groups pass through unchanged. With it off, copies are built from
     * filterGroupList without clicklistOnly subcategories. For example, a group with A
     * (clicklistOnly) and B keeps only B. The off branch reads filterGroupList, which every caller
     * either passes or has just assigned. The mapper then marks all selected ids and the expanded
     * category, and the result is flattened into one collection.
     */
    private fun getDisplayFilterGroups(clickListToggle: Boolean, filterGroups: MutableList<FilterGroup>): FilterCategoryCollection {
        return (if (clickListToggle) filterGroups else {
            filterGroupList.map {
                FilterGroup(
                    id = it.id,
                    name = it.name,
                    subCategories = it.subCategories.filterNot { it.clicklistOnly },
                    allowSelectAll = it.allowSelectAll
                )
            }
        }).let {
            filterGroupDataMapper.convertFromFilterGroup(
                it,
                allSelectedOptions(),
                expandedCategoryId
        ) }.flatten()
    }

    /**
     * This is an index into Coupon.COUPON_SORT_OPTIONS_LABEL. It is kept in memory until
     * applyFilters saves it.
     */
    var selectedSortOption: Int = getSelectedSortOptionFromPreferences()
        private set

    /**
     * Unlike the other choices, this one is written to couponPreferences as soon as it is set.
     */
    var redeemedCouponsFilterPreferenceValue = couponPreferences.getRedeemedCouponsFilter()
        set(value) {
            field = value
            couponPreferences.setRedeemedCouponsFilter(value)
        }

    /**
     * An empty string means no category is expanded.
     */
    var expandedCategoryId: String = ""
        private set

    /**
     * Selected ids from all parents go into one list, and an id selected under two parents appears
     * twice.
     */
    private fun allSelectedOptions(): MutableList<String> {
        return selectedCategoryOptions.values.flatten().toMutableList()
    }

    /**
     * Setting the toggle makes its source rebuild filterCategories. The clicklist-only ids below
     * are removed whether the toggle was checked or unchecked.
     */
    override fun onClickListFilterToggle(isChecked: Boolean) {
        if (isFromMyCoupons()) {
            clickListFilterToggleForMyCoupons.value = isChecked
        } else {
            clickListFilterToggle.value = isChecked
        }
        // Deselect the selected categories which are available on click list only
        val categoriesToRemove =
            filterGroupList.map { it.clickListOnlySubGroupIds }.flatten()
        // map is used only for its side effect: removeAll changes each parent's list in place.
        selectedCategoryOptions
            .map {
                it.value.removeAll(categoriesToRemove)
            }
    }

    /**
     * The position is stored unchecked, and selectedSortText later uses it as an array index.
     */
    override fun onCouponSortItemClick(position: Int) {
        selectedSortOption = position
    }

    override fun onExpand(categoryId: String, isExpanded: Boolean) {
        expandedCategoryId = if (isExpanded) categoryId else ""
    }

    /**
     * A category without a parent id or its own id is ignored. Checking creates the parent's list
     * if needed and appends, so checking twice adds the id twice. Unchecking removes one
     * occurrence, and an emptied list stays in the map. For example, parent "p" with ["a"] checked
     * "b" becomes ["a","b"].
     */
    override fun onSelect(filterCategory: FilterCategory, isChecked: Boolean) {
        val key = filterCategory.categoryParentId
        val value = filterCategory.id
        if (key != null && value != null) {
            if (isChecked) {
                val subCategoryOptionIds = selectedCategoryOptions[key] ?: ArrayList()
                subCategoryOptionIds.add(value)
                selectedCategoryOptions[key] = subCategoryOptionIds
            } else {
                selectedCategoryOptions[key]?.remove(value)
            }
        }
    }

    /**
     * The map is serialized to JSON under the preference key of the current screen.
     */
    fun setSelectedCategoryOptions(filters: HashMap<String, ArrayList<String>>) {
        val type = object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type

        if (LegacyCouponPreferences.isFromMyCoupons(taltelinContext)) {
            LegacyCouponPreferences.setPreferenceMyCouponsFilterCategories(taltelinContext, gson.toJson(filters, type))
        } else {
            LegacyCouponPreferences.setPreferenceCouponFilterCategories(taltelinContext, gson.toJson(filters, type))
        }
    }

    fun getFilterChoicesForAnalytics(): String {
        val analytics = arrayListOf<String>()
        filterCategories.value?.allDepartments?.run {
            map { filterCategory ->
                filterCategory.subCategories?.selectedSubcategories?.map { it?.name?.run { analytics.add(this) } }
            }
        }
        return getJoinedTextFor(analytics)
    }

    /**
     * Returns the analytics values for the selected filter options.
     * Modality options are mapped to their analytics value, other options use their lowercased name.
     * @return List<String> Analytics values for the selected filter options
     */
    val filterChoicesListForAnalytics: List<String> get() {
        // For the "modality" department, each selected id goes through ModalityType.valueOf, and
        // an id that throws IllegalArgumentException is skipped. Other departments use the name
        // with commas removed and lowercased in the default locale, so "Meat, Seafood" gives "meat
        // seafood".
        val analytics = arrayListOf<String>()
        filterCategories.value?.allDepartments?.run {
            map { filterCategory ->
                if (filterCategory.id == "modality") {
                    filterCategory.subCategories?.selectedSubcategories?.map {
                        it?.id?.run {
                            try {
                                ModalityType.getAnalyticByValue(ModalityType.valueOf(this))
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }?.run {
                            analytics.add(this)
                        }
                    }
                } else {
                    filterCategory.subCategories?.selectedSubcategories?.map {
                        it?.name?.replace(",", "")?.lowercase(Locale.getDefault())?.run {
                            analytics.add(this)
                        }
                    }
                }
            }
        }

        // The redeemed filter is read from couponPreferences directly, not from
        // redeemedCouponsFilterPreferenceValue.
        if (couponPreferences.getRedeemedCouponsFilter()) {
            analytics.add(REDEEMED_COUPONS)
        }

        return analytics
    }

    /**
     * A null collection makes StringUtils.join return null, so the result is an empty string.
     */
    fun getFilterOptionForAnalytics(): String {
        return getJoinedTextFor(filterCategories.value?.allDepartmentNames)
    }

    /**
     * Only departments whose id is in selectedParentCategoryIds are listed. Modality is reported
     * by its id, other departments by name, and null names are skipped.
     */
    val filterOptionListForAnalytics: List<String> get() {
        val filterOptions = arrayListOf<String>()
        filterCategories.value?.apply {
            this.allDepartments.map {
                if (this@apply.selectedParentCategoryIds.contains(it.id)) {
                    val filterOption = if (it.id == "modality") it.id else it.name
                    filterOption?.run {
                        filterOptions.add(this)
                    }
                }
            }
        }
        return filterOptions
    }

    /**
     * selectedSortOption must be a valid index into the label array.
     */
    val selectedSortText: String get() {
        return Coupon.COUPON_SORT_OPTIONS_LABEL[selectedSortOption]
    }

    /**
     * The main list reads the "couponSort" integer, defaulting to 0, straight from
     * preferencesManager. My Coupons reads through LegacyCouponPreferences.
     */
    private fun getSelectedSortOptionFromPreferences(): Int {
        return if (isFromMyCoupons()) {
            LegacyCouponPreferences.getCouponSortPreferenceForMyCoupons(taltelinContext)
        } else {
            taltelinContext.preferencesManager.getInteger(
                "couponSort",
                0
            )
        }
    }

    /**
     * The repo list is copied into a mutable list so it can be stored as filterGroupList.
     */
    private fun getFilterGroups(isFromMyCoupons: Boolean): LiveData<MutableList<FilterGroup>> {
        return Transformations.map(if (isFromMyCoupons)
            couponRepo.getFilterGroupsForMyCoupons()
        else
            couponRepo.getFilterGroups()) { it.toMutableList() }
    }

    /**
     * If fromJson returns null, an empty map is used, so a fresh user starts with no selections.
     */
    private fun populateSelectedCategoryOptions(): HashMap<String, ArrayList<String>> {
        val type = object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type

        val savedFilterOptions = if (isFromMyCoupons()) {
            LegacyCouponPreferences.getPreferenceMyCouponsFilterCategories(taltelinContext)
        } else {
            LegacyCouponPreferences.getPreferenceCouponFilterCategories(taltelinContext)
        }

        return gson.fromJson(
            savedFilterOptions,
            type
        ) ?: hashMapOf()
    }

    /**
     * A null list joins to null, which becomes an empty string.
     */
    private fun getJoinedTextFor(textList: List<String>?): String {
        return StringUtils.join(textList, '_')?.replace("\u00ae", StringUtils.EMPTY) ?: StringUtils.EMPTY
    }

    private fun isFromMyCoupons() =
        LegacyCouponPreferences.isFromMyCoupons(taltelinContext)

    /**
     * Counts My Coupons that have a lastRedemptionDate. The query uses no filters, sort 0, an
     * empty search, clicklist on, redeemed coupons shown and standard types only. postValue is
     * used because the value is set from the coroutine. The call returns the launched Job.
     */
    fun getRedeemedCouponsCount() = viewModelScope.launch {
        redeemedCouponsCount.postValue(
            couponRepo.getMyCoupons(
                selectedFilters = emptyList(),
                selectedSortOptions = 0,
                searchQuery = "",
                selectedClicklistFilterOption = true,
                showRedeemedCoupons = true,
                types = CouponRepo.TYPES_STANDARD_ONLY
            ).filter { coupon ->
                coupon.lastRedemptionDate != null
            }
                .size
        )
    }

    /**
     * Returns the live map, so changes made by the caller affect this view model's selection.
     */
    fun getSelectedCategoryOptions() = selectedCategoryOptions

    val isRedeemedCouponsBootstrapToggleEnabled: Boolean get() {
        return configurationComponent
            .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SAVINGS_REDEEMED_COUPONS_V2)
    }

    /**
     * Selections and sort are cleared in memory only, and the saved ones stay until applyFilters.
     * For My Coupons, the redeemed filter preference is cleared at once through its setter. The
     * clicklist toggle is turned on unless the user is in store. The reset rebuild is posted and
     * runs after the synchronous rebuild caused by the toggle.
     */
    fun resetFilters(isFromMyCoupons: Boolean) {
        selectedCategoryOptions = HashMap()
        selectedSortOption = 0

        if (isFromMyCoupons) {
            redeemedCouponsFilterPreferenceValue = false
            clickListFilterToggleForMyCoupons.value = !inStoreComponentUtils.isInStoreActive
        } else {
            clickListFilterToggle.value =
                !inStoreComponentUtils.isInStoreActive
        }
        resetFilter.postValue(true)
    }

    /**
     * Saves sort, clicklist toggle and category selection for the current screen. The redeemed
     * filter was already saved by its setter.
     */
    fun applyFilters() {
        if (isFromMyCoupons()) {
            LegacyCouponPreferences.setSortPreferenceForMyCoupons(
                taltelinContext,
                selectedSortOption
            )
            LegacyCouponPreferences.saveClickListFilterToggleForMyCoupons(
                taltelinContext,
                selectedClicklistFilterOptionForMyCoupons
            )
        } else {
            LegacyCouponPreferences.setSortPreference(
                taltelinContext,
                selectedSortOption
            )
            LegacyCouponPreferences.saveClickListFilterToggle(
                taltelinContext,
                selectedClicklistFilterOption
            )
        }
        setSelectedCategoryOptions(selectedCategoryOptions)
    }

    /**
     * Starts a feature onboarding session for the redeemed coupons filter on viewModelScope, so it
     * is cancelled when the view model is cleared.
     */
    fun startOnboarding() = viewModelScope.launch {
        featureOnboarding.startSession {
            launch(OnboardingFeature.RedeemedCouponsFilterOnboarding)
        }
    }

    /**
     * This label is appended to filterChoicesListForAnalytics when the redeemed coupons filter is
     * on.
     */
    companion object {
        private const val REDEEMED_COUPONS = "Redeemed Coupons"
    }
}

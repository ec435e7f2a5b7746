package com.taltelin.mobile.digitalcoupons.repo

import android.content.ContentResolver
import android.database.Cursor
import android.database.DatabaseUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.taltelin.mobile.coupon.db.CouponDatabase
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper
import com.taltelin.mobile.digitalcoupons.domain.CouponType
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterType
import com.taltelin.mobile.digitalcoupons.domain.TaltelinCouponNumber
import com.taltelin.mobile.digitalcoupons.provider.ProgramFetcher
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorIterable
import com.taltelin.mobile.util.app.Normalizer
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *The repo class for the coupons. This handles all coupon related calls to the db and content
 * provider.
 *
 * @property couponDatabase Database module for coupons.
 * @property contentResolver Android Interface for Content Resolver.
 *
 */
class CouponRepo @Inject constructor(
    private val couponDatabase: CouponDatabase,
    private val contentResolver: ContentResolver,
    private val programFetcher: ProgramFetcher
) {

    companion object {
        private const val LIMIT_SQL = "LIMIT "
        /**
         * Compared exactly against couponStatus, so case must match.
         */
        private const val REDEEMED = "Redeemed"
        val TYPES_STANDARD_ONLY = listOf(CouponType.STANDARD)
        val TYPES_CASH_BACK_ONLY = listOf(CouponType.CASH_BACK)
        val TYPES_ALL = listOf(CouponType.STANDARD, CouponType.CASH_BACK)
        /**
         * Selects standard coupons whose addedToCard is not 1.
         */
        private val ADDED_COUPONS_SELECTION = "type = '${CouponType.STANDARD.name}' AND " +
            "addedToCard <> 1"
    }

    /**
     * Created once when the repo is built and shared by all observers.
     */
    val hasCouponsLiveData: LiveData<Boolean> = couponDatabase.couponSubGroupMapperDao().hasCoupons()

    /**
     * Inserts a list of [FilterGroup] into the database[CouponDatabase].
     */
    fun saveFilterGroups(filterGroups: List<FilterGroup>) {
        // Writes only filter groups, and coupon sub group mappings are saved separately.
        couponDatabase.filterGroupDao().bulkInsert(filterGroups)
    }

    /**
    *
    * Fetches list of [FilterGroup] from the database along with corresponding [FilterSubGroup]
    * @return live data of filter groups
    */
    fun getFilterGroups(): LiveData<List<FilterGroup>> = Transformations.map(
        couponDatabase.filterGroupDao().getFilterGroups()
    ) { filterGroups ->
        filterGroups.map {
            // Mutates the group object returned by the DAO, attaching its sub groups.
            it.filterGroup.apply { filterSubGroups = it.filterSubGroups }
        }
    }

    /**
    * Fetches list of [FilterGroup] from the database along with corresponding [FilterSubGroup]
    * but without any [FilterSubGroup] associated to [FilterGroup] of category type [FilterType.CATEGORY]
    * @return live data of filter groups
    */
    fun getFilterGroupsForMyCoupons(): LiveData<List<FilterGroup>> = Transformations.map(
        couponDatabase.filterGroupDao().getFilterGroups()
    ) { filterGroups ->
        filterGroups.map {
            it.filterGroup.apply {
                // Category groups are returned with no sub groups, and all other groups keep
                // theirs.
                filterSubGroups = if (filterType == FilterType.CATEGORY) emptyList() else it.filterSubGroups
            }
        }
    }

    /**
    *
    * Fetches the standard coupon with [couponId] from the content provider on the IO dispatcher,
    * without loading its programs.
    * @return the coupon, or null if none is found
    */
    suspend fun getCouponStandardOnly(couponId: CouponId): Coupon? {
        // Programs are not loaded here, so the coupon's programs are left as the reader set them.
        return withContext(Dispatchers.IO) {
            return@withContext getCoupon(couponId, withPrograms = false, types = listOf(CouponType.STANDARD))
        }
    }

    /**
    * Clears all the filter groups
    */
    fun deleteAllFilterGroups() = couponDatabase.filterGroupDao().deleteAllFilterGroup()

    /**
    * Inserts a list of [CouponSubGroupMapper] into the database[CouponDatabase].
    */
    fun saveCouponFilterSubGroups(couponSubGroups: List<CouponSubGroupMapper>) =
            couponDatabase.couponSubGroupMapperDao().bulkInsert(couponSubGroups)

    /**
    * Returns the list of all my coupons from the db based on the previously applied Filters.
    * @param selectedFilters :- the filters applied by the user
    * @param selectedSortOptions :- the current sort options on the current my cards screen
    * @param selectedClicklistFilterOption :- Determines if the clicklist filter button is selected
    * @param shouldFilterExpiredCoupons :- Determines if the coupons retrieved should be filtered based on
    * their coupon expiration date
    */
    suspend fun getMyCoupons(
            selectedFilters: List<List<String>>,
            selectedSortOptions: Int,
            searchQuery: String,
            selectedClicklistFilterOption: Boolean,
        couponIds: List<String>? = null,
        withPrograms: Boolean = false,
        types: List<CouponType> = TYPES_STANDARD_ONLY,
        shouldFilterExpiredCoupons: Boolean = false,
        shouldFilterOutRedeemedCoupons: Boolean = false,
        showRedeemedCoupons: Boolean = false
    ): List<Coupon> {

        // A fresh list is built on each call because the inner getCoupons appends its own clauses
        // to it.
        return getCoupons(
                selectedFilters,
                searchQuery,
                arrayListOf(" addedToCard = 1 "),
                selectedClicklistFilterOption,
                selectedSortOptions,
                withPrograms = withPrograms,
                types = types,
                shouldFilterExpiredCoupons = shouldFilterExpiredCoupons,
                shouldFilterOutRedeemedCoupons = shouldFilterOutRedeemedCoupons,
                showRedeemedCoupons = showRedeemedCoupons,
                couponIds = couponIds
        )
    }

    /**
     * Live data of my standard coupons matching the applied filters, sort option and search query.
     */
    fun getMyCouponsLiveData(
        selectedFilters: List<List<String>>,
        selectedSortOptions: Int,
        searchQuery: String,
        selectedClicklistFilterOption: Boolean,
        shouldFilterExpiredCoupons: Boolean = false
    ): LiveData<List<Coupon>> {
        // The query runs once when observed and emits a single list. Later database changes do not
        // re-emit.
        return liveData {
            val coupons = getCoupons(
                selectedFilters,
                searchQuery,
                arrayListOf(" addedToCard = 1 "),
                selectedClicklistFilterOption,
                selectedSortOptions,
                types = TYPES_STANDARD_ONLY,
                shouldFilterExpiredCoupons = shouldFilterExpiredCoupons
            )
            emit(coupons)
        }
    }

    /**
     * Returns the coupons associated to the searching coupon ids
     * @param couponIds
     * @param withPrograms
     * @param types
     * @param shouldFilterExpiredCoupons
     */
    suspend fun getCoupons(
        couponIds: List<String>?,
        searchQuery: String? = null,
        withPrograms: Boolean = true,
        types: List<CouponType> = TYPES_STANDARD_ONLY,
        shouldFilterExpiredCoupons: Boolean = false
    ): List<Coupon> = withContext(Dispatchers.IO) {
        // An empty id list can match nothing, so no query is made. A null list means ids are not
        // restricted.
        if (couponIds?.isEmpty() == true) {
            return@withContext emptyList()
        }
        // The inner getCoupons appends to whereArgs, so it gets a new list. Passing true for the
        // clicklist option adds no clicklist exclusion.
        var coupons = getCoupons(
            selectedFilters = emptyList(),
            searchQuery = searchQuery ?: "",
            whereArgs = mutableListOf(),
            selectedClicklistFilterOption = true,
            selectedSortOptions = 0,
            couponIds = couponIds,
            withPrograms = withPrograms,
            types = types,
            shouldFilterExpiredCoupons = shouldFilterExpiredCoupons
        )
        if (couponIds != null) {
            // Rebuilds the result in the order of couponIds and drops ids with no matching row. An
            // id listed twice yields the same coupon twice.
            coupons = couponIds.mapNotNull { couponId ->
                coupons.firstOrNull { it.id == couponId }
            }
        }
        return@withContext coupons
    }

    /**
     * Returns the coupon associated to the searching coupon id
     * @param couponId
     * @param withPrograms
     * @param types
     * @param shouldFilterExpiredCoupons
     */
    suspend fun getCoupon(
        couponId: CouponId,
        withPrograms: Boolean = true,
        types: List<CouponType> = TYPES_STANDARD_ONLY,
        shouldFilterExpiredCoupons: Boolean = false
    ): Coupon? = withContext(Dispatchers.IO) {

        // A TaltelinCouponNumber is matched against couponTaltelinId, not couponId. So couponIds stays
        // null and the number goes in as its own clause.
        val coupons: List<Coupon> = if (couponId !is TaltelinCouponNumber) {
            getCoupons(
                couponIds = listOf(couponId.id),
                searchQuery = null,
                withPrograms = withPrograms,
                types = types,
                shouldFilterExpiredCoupons = shouldFilterExpiredCoupons
            )
        } else {
            getCoupons(
                selectedFilters = emptyList(),
                searchQuery = "",
                whereArgs = mutableListOf(),
                selectedClicklistFilterOption = true,
                selectedSortOptions = 0,
                couponIds = null,
                withPrograms = withPrograms,
                types = types,
                taltelinCouponNumbers = listOf(couponId.id),
                shouldFilterExpiredCoupons = shouldFilterExpiredCoupons,
            )
        }

        // With several matches, the first row in sort order 0 wins.
        return@withContext coupons.firstOrNull()
    }

    /**
     * Returns up to [amountToReturn] standard coupons that have not been added to the card.
     */
    suspend fun getAllNonAddedCouponsSynchronously(amountToReturn: Int): List<Coupon> {
        return withContext(Dispatchers.IO) {
            // The five-argument query has no limit parameter, so the limit is appended to the sort
            // order. For example, amountToReturn 20 gives "<first sort order> LIMIT 20".
            val sortOrder = Coupon.COUPON_SORT_ORDER_BY[0] + " $LIMIT_SQL $amountToReturn"
            // Selection and limit are built from constants and an Int, so no selectionArgs are
            // needed.
            val cursor = queryCouponDatabase(ADDED_COUPONS_SELECTION, sortOrder, null, null)
            val allLoadedCoupons = mutableListOf<Coupon>()
            // A null cursor from the resolver leaves the result empty.
            cursor?.use {
                allLoadedCoupons.addAll(CursorHelper.readAllFromCursor(it, Coupon.READER))
            }
            return@withContext allLoadedCoupons
        }
    }

    /**
     * Replaces the stored filter groups and coupon sub group mappings.
     */
    fun deleteAndInsert(filterGroups: List<FilterGroup>, couponSubGroups: List<CouponSubGroupMapper>) {
        couponDatabase.filterGroupDao().deleteAndInsert(filterGroups, couponSubGroups)
    }

    /**
     * Returns the list of all coupons that match the previously applied Filters.
     * @param selectedFilters :- the filters applied by the user
     * @param selectedSortOptions :- the current sort options on the current my cards screen
     * @param selectedClicklistFilterOption :- Determines if the clicklist filter button is selected
     * @param shouldFilterExpiredCoupons :- Determines if the coupons retrieved should be filtered based on
     * their coupon expiration date
     */
    suspend fun getAllCoupons(
            selectedFilters: List<List<String>>,
            selectedSortOptions: Int,
            searchQuery: String,
            selectedClicklistFilterOption: Boolean,
        couponIds: List<String>? = null,
        withPrograms: Boolean = false,
        withMonetization: Boolean = false,
        types: List<CouponType> = TYPES_STANDARD_ONLY,
        shouldFilterExpiredCoupons: Boolean = false,
            shouldFilterOutRedeemedCoupons: Boolean = true,
    ) = getCoupons(
            selectedFilters,
            searchQuery,
            mutableListOf(),
            selectedClicklistFilterOption,
            selectedSortOptions,
        couponIds = couponIds,
            withPrograms = withPrograms,
        withMonetization = withMonetization,
        types = types,
            shouldFilterExpiredCoupons = shouldFilterExpiredCoupons,
            shouldFilterOutRedeemedCoupons = shouldFilterOutRedeemedCoupons,
            showRedeemedCoupons = false,
    )

    /**
     * Live data of all standard coupons matching the applied filters, sort option and search query.
     */
    fun getAllCouponsLiveData(
        selectedFilters: List<List<String>>,
        selectedSortOptions: Int,
        searchQuery: String,
        selectedClicklistFilterOption: Boolean,
        shouldFilterExpiredCoupons: Boolean = false
    ): LiveData<List<Coupon>> {
        // The query runs once and emits a single list. Database changes made afterwards are not
        // observed.
        return liveData {
            val coupons = getCoupons(
                selectedFilters,
                searchQuery,
                mutableListOf(),
                selectedClicklistFilterOption,
                selectedSortOptions,
                types = TYPES_STANDARD_ONLY,
                shouldFilterExpiredCoupons = shouldFilterExpiredCoupons
            )
            emit(coupons)
        }
    }

    /**
     * Loads the programs belonging to the coupon and sets them on the model. Falls back to an
     * empty list when loading fails.
     */
    internal suspend fun Coupon.loadPrograms() = withContext(Dispatchers.IO) {
        // Any failure while fetching programs leaves this coupon with an empty list instead of
        // failing the whole coupon list.
        val loadedPrograms = try {
            programFetcher.fetchNonExpiredProgramsForCouponId(contentResolver, id)
        } catch (t: Throwable) {
            emptyList()
        }
        programs = loadedPrograms
    }

    /**
     * Constructs list of selection args to be used for selecting coupons from content provider and applies list of filters
     * to the list of coupons selected from content provider.
     *
     * @param selectedFilters :- the filters applied by the user.
     * @param searchQuery :- text coupon search query.
     * @param whereArgs :- the list of arguments to use as the 'selection' portion of the content
     * provider query
     * @param selectedClicklistFilterOption :- Determines if the clicklist filter button is selected.
     * @param selectedSortOptions :- the current sort options on the current my card screen.
     * @return list of coupons matching the selection.
     */
    @Suppress("LongParameterList")
    internal suspend fun getCoupons(
            selectedFilters: List<List<String>>,
            searchQuery: String,
            whereArgs: MutableList<String>,
            selectedClicklistFilterOption: Boolean,
            selectedSortOptions: Int,
        couponIds: List<String>? = null,
        withPrograms: Boolean = false,
        withMonetization: Boolean = false,
        types: List<CouponType>,
        taltelinCouponNumbers: List<String>? = null,
        shouldFilterExpiredCoupons: Boolean = false,
        shouldFilterOutRedeemedCoupons: Boolean = false,
        showRedeemedCoupons: Boolean = false
    ): List<Coupon> {
        return withContext(Dispatchers.IO) {
            // An empty query adds no search clause.
            if (!searchQuery.isEmpty()) {
                val searchQueryString = getSearchQueryString(searchQuery)
                whereArgs.add(searchQueryString)
            }

            // When the clicklist option is off, clicklist coupons are excluded. When it is on,
            // nothing is added.
            if (!selectedClicklistFilterOption) {
                whereArgs.add(" isClicklistCoupon = 0")
            }

            // Null adds no clause. An empty list adds a clause that matches nothing.
            taltelinCouponNumbers?.let { whereArgs.add(getTaltelinCouponNumberWhereArgs(it)) }
            whereArgs.add(getTypesWhereArgs(types))
            // sortedBy is stable, so redeemed coupons move to the end and each part keeps the
            // provider's sort order. The filter that follows then applies the redeemed rules.
            getCoupons(
                    selectedFilters,
                    whereArgs,
                    selectedSortOptions,
                couponIds,
                    withPrograms,
                withMonetization,
                shouldFilterExpiredCoupons,
                showRedeemedCoupons
            ).sortedBy { it.couponStatus == REDEEMED }
                    .filter { coupon ->
                        if (shouldFilterOutRedeemedCoupons) {
                            // A coupon flagged as redeemed in its status is kept only while it
                            // has no lastRedemptionDate
                            return@filter if (coupon.couponStatus == REDEEMED) {
                                coupon.lastRedemptionDate == null
                            } else {
                                coupon.lastRedemptionDate != null ||
                                        coupon.lastRedemptionDate == null
                            }
                        } else {
                            return@filter coupon.lastRedemptionDate != null ||
                                    coupon.lastRedemptionDate == null
                        }
                    }
        }
    }

    /**
     * Produces the sql where args for filtering the taltelinCouponNumbers
     *
     * @param taltelinCouponNumbers The taltelin coupon numbers to filter by
     *
     * @return The where args for sql
     */
    private fun getTaltelinCouponNumberWhereArgs(taltelinCouponNumbers: List<String>): String {
        return if (taltelinCouponNumbers.isEmpty()) {
            // This will return no rows.
            "couponTaltelinId IN ()"
        } else {
            val couponIds = taltelinCouponNumbers.joinToString(separator = ",") {
                // Each number is quoted and escaped by sqlEscapeString before going into the IN
                // list.
                DatabaseUtils.sqlEscapeString(it)
            }
            "couponTaltelinId IN ($couponIds)"
        }
    }

    /**
     * Produces the sql where args for filtering the coupon types
     *
     * @param types The coupon types to be filtered
     *
     * @return The where args for sql
     */
    private fun getTypesWhereArgs(types: List<CouponType>): String {
        return if (types.isEmpty()) {
            // This will return no rows.
            "type IN ()"
        } else {
            // Each type's string form is quoted, so two types become type IN ('A','B').
            val couponTypes = types.joinToString(
                separator = "','",
                prefix = "'",
                postfix = "'"
            )
            "type IN ($couponTypes)"
        }
    }

    suspend fun getCategoryId(promoCategory: String) =
            couponDatabase.filterSubGroupDao().getCategoryId(promoCategory)


    suspend fun getCategories(categories: List<String>) =
            couponDatabase.filterSubGroupDao().getCategories(categories)

    @VisibleForTesting
    fun getSelectionParams(
            couponIds: List<String>,
            additionalWhereArgs: List<String>,
            selectedFilters: List<String>,
            shouldFilterExpiredCoupons: Boolean = false,
            showRedeemedCoupons: Boolean = false
    ): String {
        val couponIdsWhereArgs = mutableListOf<String>()
        if (couponIds.isNotEmpty()) {
            // Ids are quoted and escaped one by one before being joined.
            val ids = couponIds.joinToString(separator = ",") { DatabaseUtils.sqlEscapeString(it) }
            couponIdsWhereArgs.add("couponId IN ($ids)")
        } else if (selectedFilters.isNotEmpty()) {
            // Filters were chosen but matched no coupon ids, so this clause matches no rows. With
            // no ids and no valid filters, no couponId clause is added and coupon ids are not
            // restricted.
            couponIdsWhereArgs.add("couponId IN ()")
        }

        if (shouldFilterExpiredCoupons) {
            // Midnight today in local time, as millis. A coupon expiring any time today is still
            // kept.
            val todayTime = getTodayTruncated().timeInMillis
            couponIdsWhereArgs.add(" couponExpirationDate >= '$todayTime' ")
        }

        // Excludes coupons whose last redemption date is stored as the text 'null'
        if (showRedeemedCoupons) {
            couponIdsWhereArgs.add("lastRedemptionDate != 'null'")
        }

        couponIdsWhereArgs.addAll(additionalWhereArgs)
        // Clauses are joined with AND. If none were added, the selection is an empty string.
        return couponIdsWhereArgs.joinToString(separator = " AND ")
    }

    /**
     * Query content provider uri after applying [userSelectedFilters] to the coupon query set.
     *
     * @param userSelectedFilters :- the filters applied by the user.
     * @param couponWhereArgs :- the list of arguments to use as the 'selection' portion of the
     * content provider query
     * Depending on the filter groups the user has selected, the coupon ids are looked up in the
     * coupon many to many table, then the remaining where args narrow this list further, e.g. by
     * coupon expiration date.
     *
     * @return list of coupons that the user has selected
     */
    internal suspend fun getCoupons(
            userSelectedFilters: List<List<String>>,
            couponWhereArgs: List<String>,
            selectedSortOptions: Int,
        couponIds: List<String>? = null,
        withPrograms: Boolean,
        withMonetization: Boolean = false,
        shouldFilterExpiredCoupons: Boolean = false,
        showRedeemedCoupons: Boolean = false

    ): List<Coupon> {
        // Filter ids not found among stored categories are dropped before any coupon lookup.
        val validSelectedFilters = couponDatabase.filterSubGroupDao().getCategories(userSelectedFilters.flatten())
        // Explicit couponIds take precedence, and the selected filters are then used only for the
        // empty-id check in getSelectionParams.
        val validCouponIds = couponIds ?: getCouponIds(userSelectedFilters, validSelectedFilters)
        val selection = getSelectionParams(
                validCouponIds,
                couponWhereArgs,
                validSelectedFilters,
            shouldFilterExpiredCoupons,
            showRedeemedCoupons

        )
        var cursor: Cursor? = null
        try {
            // selectedSortOptions indexes COUPON_SORT_ORDER_BY, so a value outside its range
            // throws.
            val sortOrder = Coupon.COUPON_SORT_ORDER_BY[selectedSortOptions]
            cursor = queryCouponDatabase(selection, sortOrder, null, null)
            // The eager map reads every row into a list before the finally block closes the
            // cursor. A lazy sequence here would read from a closed cursor.
            return CursorIterable(cursor, Coupon.READER).map { coupon ->
                if (withPrograms) {
                    // Programs are fetched once per coupon, so a large result with programs costs
                    // one fetch per row.
                    coupon.loadPrograms()
                }
                if (!withMonetization) {
                    // Monetization details are cleared unless the caller asks for them.
                    coupon.monetizationDetails = null
                }
                coupon
            }
        } finally {
            cursor?.close()
        }
    }

    private fun queryCouponDatabase(
            selection: String,
            selectedSortOptions: String,
            projections: Array<String>?,
            selectionArgs: Array<String>?
    ): Cursor? {

        // The resolver may return null, and callers must handle it.
        return contentResolver.query(
                CouponContentUri.CONTENT_URI_COUPON_PROVIDER,
                projections,
                selection,
                selectionArgs,
                selectedSortOptions
        )
    }

    /**
     * Fetchs all the coupon ids by intersecting the coupons associated to individual category
     *
     * @param selectedFilters : Filters selected by the user
     * @param validSelectedFilters : Only valid filters are allowed to fetch category names
     */
    private fun getCouponIds(
        selectedFilters: List<List<String>>,
        validSelectedFilters: List<String>
    ): List<String> {
        // Unknown ids are removed, and a group left empty is dropped so it cannot empty the
        // intersection.
        val couponIdsPerFilterGroup = sanitize(selectedFilters, validSelectedFilters)
            .map { categories ->
                couponDatabase.couponSubGroupMapperDao().getCouponIds(categories)
            }
        // A coupon must appear in every filter group to survive. For example, a group giving
        // [1,2,3] and one giving [2,3,4] leave [2,3].
        return when (couponIdsPerFilterGroup.size) {
            0 -> emptyList()
            1 -> couponIdsPerFilterGroup.first()
            else -> couponIdsPerFilterGroup.reduce { acc, strings ->
                strings.intersect(acc).toList()
            }
        }
    }

    /**
     * Updates the CouponSubGroupMapper table entries
     *
     * @param couponId
     * @param addedToCard
     */
    fun handleCouponLoadedToCardForCouponSubGroupMapper(
        couponId: String,
        addedToCard: Boolean
    ) {
        couponDatabase.couponSubGroupMapperDao()
            .updateCouponSubGroupMapper(couponId, addedToCard)
    }

    /**
     * Sanitizes the [selectedFilters] with [validSelectedFilters]
     */
    private fun sanitize(
        selectedFilters: List<List<String>>,
        validSelectedFilters: List<String>
    ) = selectedFilters.map { filters ->
        filters.filter { validSelectedFilters.contains(it) }
    }.filter { it.isNotEmpty() }

    /**
     * Just today's midnight [Calendar] object truncated to just the date.
     */
    @VisibleForTesting
    fun getTodayTruncated(): Calendar {
        // Uses the default time zone and locale of the device.
        val instance = Calendar.getInstance()
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0
        return instance
    }

    /**
     * Builds the where clause that matches the normalized search query against the coupon
     * search space column.
     */
    private fun getSearchQueryString(searchQuery: String): String {
        // sqlEscapeString escapes quotes only, so % or _ typed by the user still act as LIKE
        // wildcards. The added % signs make this a substring match on the ASCII-normalized query.
        return " coupon_search_space LIKE " +
            DatabaseUtils.sqlEscapeString("%${Normalizer.normalizeToAscii(searchQuery)}%") + " "
    }
}

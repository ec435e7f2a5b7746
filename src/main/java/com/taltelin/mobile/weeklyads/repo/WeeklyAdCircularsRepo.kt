package com.taltelin.mobile.weeklyads.repo

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.weeklyads.WeeklyAdPreferences
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.service.WeeklyAdsApi
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException

/**
 * The weekly ads of a store and their offers: loaded from the weekly ad service and cached in the
 * weekly ad database, so screens and the shopping list can read them again without a call.
 */
class WeeklyAdCircularsRepo @Inject constructor(
    private val weeklyAdsApi: WeeklyAdsApi,
    private val weeklyAdsDao: WeeklyAdsDao,
    private val flyerRepository: WeeklyAdFlyerSharedPreferencesRepository,
    private val taltelinContext: TaltelinContext
) {

    /**
     * The weekly ads of a store. Cached ads are used while none of them has ended, unless [force]
     * asks for a fresh load; when a load fails, the cached ones (maybe none), and the failure is
     * kept in [WeeklyAdPreferences] for the screens to tell.
     */
    suspend fun getWeeklyAds(divisionId: String, storeId: String, force: Boolean = false): List<WeeklyAd> =
        withContext(Dispatchers.IO) {
            val cached = weeklyAdsDao.getWeeklyAds(divisionId, storeId)
            val now = Date()
            if (!force && cached.isNotEmpty() && cached.none { it.endDate.before(now) }) {
                return@withContext cached
            }
            val weeklyAds = try {
                execute { weeklyAdsApi.getWeeklyAds(divisionId, storeId).execute() }
            } catch (e: ApplicationException) {
                WeeklyAdPreferences.setLastRefreshFailed(taltelinContext, true)
                return@withContext cached
            }
            WeeklyAdPreferences.setLastRefreshFailed(taltelinContext, false)
            // Cached under the store they were asked for, which is what the cache is read by.
            val storeWeeklyAds = weeklyAds.map { it.copy(divisionNumber = divisionId, storeNumber = storeId) }
            weeklyAdsDao.replaceWeeklyAds(divisionId, storeId, storeWeeklyAds)
            storeWeeklyAds
        }

    /**
     * The offers of the weekly ad [circularId]; cached offers are used when there are any.
     *
     * @throws ApplicationException when the offers have to be loaded and the load fails.
     */
    suspend fun getWeeklyAdItems(divisionNumber: String, storeNumber: String, circularId: Long): List<WeeklyAdItem> =
        withContext(Dispatchers.IO) {
            weeklyAdsDao.getWeeklyAdItems(circularId).takeIf { it.isNotEmpty() }
                ?: loadWeeklyAdItems(divisionNumber, storeNumber, circularId)
        }

    /**
     * The offers of the weekly ad [circularId]: the cached ones, or else those loaded for the
     * store the cached ad belongs to. Empty when the ad is not cached or its offers can't be
     * loaded.
     */
    suspend fun getWeeklyAdData(circularId: Long): List<WeeklyAdItem> =
        withContext(Dispatchers.IO) {
            weeklyAdsDao.getWeeklyAdItems(circularId).takeIf { it.isNotEmpty() }?.let { return@withContext it }
            val weeklyAd = weeklyAdsDao.getWeeklyAd(circularId)
            val divisionNumber = weeklyAd?.divisionNumber
            val storeNumber = weeklyAd?.storeNumber
            if (divisionNumber == null || storeNumber == null) {
                return@withContext emptyList()
            }
            try {
                loadWeeklyAdItems(divisionNumber, storeNumber, circularId)
            } catch (e: ApplicationException) {
                emptyList()
            }
        }

    /**
     * The weekly ad of the store of [modality] that runs today, or its first ad when none does;
     * null when the store has no ad.
     */
    suspend fun getPrimaryWeeklyAd(modality: Modality): WeeklyAd? {
        val weeklyAds = getWeeklyAds(modality.divisionNumber, modality.storeNumber)
        val now = Date()
        return weeklyAds.firstOrNull { !it.startDate.after(now) && !it.endDate.before(now) }
            ?: weeklyAds.firstOrNull()
    }

    /**
     * The offer [itemId], from the cache or else from the offers of the ad [weeklyAdId] (of all
     * the store's ads when it is not known).
     *
     * @throws NoSuchElementException when the store has no such offer.
     */
    suspend fun getWeeklyAdItem(modality: Modality, weeklyAdId: Long?, itemId: Long): WeeklyAdItem =
        withContext(Dispatchers.IO) {
            weeklyAdsDao.getWeeklyAdItem(itemId)?.let { return@withContext it }
            val circularIds = weeklyAdId?.let { listOf(it) }
                ?: getWeeklyAds(modality.divisionNumber, modality.storeNumber).map { it.circularId }
            circularIds.asSequence()
                .flatMap { loadWeeklyAdItems(modality.divisionNumber, modality.storeNumber, it).asSequence() }
                .firstOrNull { it.circularItemId == itemId }
                ?: throw NoSuchElementException("No weekly ad item $itemId")
        }

    /**
     * The page items of the flyer [flyerId] for its print view; kept per flyer and access token
     * once loaded.
     *
     * @throws ApplicationException when the items have to be loaded and the load fails.
     */
    suspend fun getWeeklyAdFlyer(flyerId: Int, accessToken: String, displayPage: String): JSONArray =
        withContext(Dispatchers.IO) {
            flyerRepository.findItemsByFlyerIdAndAccessToken(flyerId, accessToken)?.let { return@withContext it }
            val body = execute { weeklyAdsApi.getFlyerItems(flyerId, accessToken, displayPage).execute() }
            val items = try {
                JSONArray(body.string())
            } catch (e: JSONException) {
                throw ApplicationException(e.message)
            }
            flyerRepository.save(flyerId, accessToken, items)
            items
        }

    private fun loadWeeklyAdItems(divisionNumber: String, storeNumber: String, circularId: Long): List<WeeklyAdItem> {
        val items = execute { weeklyAdsApi.getWeeklyAdItems(circularId, divisionNumber, storeNumber).execute() }
        weeklyAdsDao.replaceWeeklyAdItems(circularId, items)
        return items
    }

    /**
     * The body of a successful answer; any failure becomes an [ApplicationException].
     */
    private fun <T> execute(call: () -> com.taltelin.mobile.http.Response<T, *>): T {
        val response = try {
            call()
        } catch (e: IOException) {
            throw ApplicationException(e.message)
        }
        return response.body()?.takeIf { response.isSuccessful }
            ?: throw ApplicationException(response.message(), null as String?, response.code().toString())
    }
}

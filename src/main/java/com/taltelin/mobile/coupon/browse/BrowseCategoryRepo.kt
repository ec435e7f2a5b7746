package com.taltelin.mobile.coupon.browse

import com.taltelin.mobile.coupon.browse.api.BrowseCategoryApi
import com.taltelin.mobile.coupon.browse.db.BrowseCategoryDao
import com.taltelin.mobile.coupon.browse.db.model.BrowseCategoryEntity
import com.taltelin.mobile.coupon.browse.db.model.BrowseCategoryErrorEntity
import com.taltelin.mobile.coupon.browse.db.model.BrowseCouponEntity
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

/**
 * The coupon categories of the "browse coupons" list for the customer's store (the store of the
 * active modality): loaded from the service and kept in the coupon database, per store.
 */
class BrowseCategoryRepo @Inject internal constructor(
    private val browseCategoryDao: BrowseCategoryDao,
    private val browseCategoryApi: BrowseCategoryApi,
    private val userModalityManager: UserModalityManager
) {

    /**
     * The ids of the coupons of category [categoryId] at the customer's store, ranked; emits again
     * when the stored categories change, and nothing without an active modality.
     */
    fun getCouponIds(categoryId: String): Flow<List<String>> {
        val modality = userModalityManager.activeModality ?: return emptyFlow()
        return browseCategoryDao.getCouponIds(modality.divisionNumber, modality.storeNumber, categoryId)
    }

    /**
     * Loads the categories of the customer's store and replaces the stored ones; a failed load is
     * stored as the store's error and leaves its categories as they were.
     */
    suspend fun refreshCategories() = withContext(Dispatchers.IO) {
        val modality = userModalityManager.activeModality ?: return@withContext
        val division = modality.divisionNumber
        val store = modality.storeNumber
        try {
            val response = browseCategoryApi.getBrowseCategories(division, store).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                storeCategories(modality, body.categories.orEmpty())
            } else {
                browseCategoryDao.insertError(
                    BrowseCategoryErrorEntity(division, store, response.code(), response.message(), System.currentTimeMillis())
                )
            }
        } catch (e: IOException) {
            browseCategoryDao.insertError(
                BrowseCategoryErrorEntity(division, store, null, e.message, System.currentTimeMillis())
            )
        }
    }

    private fun storeCategories(modality: Modality, categories: List<BrowseCategoryApi.BrowseCategory>) {
        val division = modality.divisionNumber
        val store = modality.storeNumber
        val categoryEntities = categories.mapIndexed { rank, category ->
            BrowseCategoryEntity(
                divisionNumber = division,
                storeNumber = store,
                categoryId = category.id,
                name = category.name,
                imageUrl = category.imageUrl,
                couponCount = category.couponIds.orEmpty().size,
                rank = rank
            )
        }
        val couponEntities = categories.flatMap { category ->
            category.couponIds.orEmpty().mapIndexed { rank, couponId ->
                BrowseCouponEntity(division, store, category.id, couponId, rank)
            }
        }
        browseCategoryDao.replaceCategories(division, store, categoryEntities, couponEntities)
    }
}

/*
 * Caches products per divStore in Room and patches coupon clip state on the way out, since every
 * read passes through withCurrentCouponStates. Yellow tag and favorite writes delete before
 * inserting, so each sync replaces the stored set instead of merging into it, while plain product
 * writes delete nothing first. Writes are only queued, so this class does not order a later read
 * after an earlier write.
 */
package com.taltelin.mobile.commons.data.datasource.local

import androidx.lifecycle.LiveData
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.data.toEnrichedProduct
import com.taltelin.mobile.commons.data.toEnrichedProducts
import com.taltelin.mobile.commons.data.toFavoritesEntities
import com.taltelin.mobile.commons.data.toProductEntityCollection
import com.taltelin.mobile.commons.data.toYellowTagEntities
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.room.ProductsDao
import com.taltelin.mobile.digitalcoupons.sql.CouponStateRetriever
import java.util.concurrent.Executor

/**
 * [ProductLocalDataSource] on the app's Room database. Writes run on [executor]; reads run on
 * the caller's thread (or coroutine). The clip state of each product's most relevant coupon is
 * read from the coupon table, which knows about clips made after the product was stored.
 */
class ProductLocalDataSourceImpl(
    private val productsDao: ProductsDao,
    private val executor: Executor,
    private val couponStateRetriever: CouponStateRetriever
) : ProductLocalDataSource {

    /**
     * UPCs with no stored row are simply missing from the result. They are not returned as nulls.
     */
    override fun getProducts(upcs: List<String>, divStore: String): List<EnrichedProduct> =
        productsDao.getProducts(upcs, divStore).toEnrichedProducts().withCurrentCouponStates()

    override fun updateProductDetails(products: List<EnrichedProduct>, divStore: String) {
        executor.execute {
            // The feature tag keeps these rows' sponsorship details apart from those stored for
            // yellow tags and favorites.
            productsDao.insertProducts(products.toProductEntityCollection(FEATURE_PRODUCTS, true, divStore))
        }
    }

    override fun updateYellowTags(products: List<EnrichedProduct>, divStore: String) {
        executor.execute {
            // deleteYellowTags takes no divStore, so the delete is not limited to this store. The
            // delete and the insert run in the same executor task, one after the other.
            productsDao.deleteYellowTags()
            productsDao.insertYellowTagProducts(
                products.toYellowTagEntities(divStore),
                products.toProductEntityCollection(FEATURE_YELLOW_TAG, true, divStore)
            )
        }
    }

    override fun updateFavorites(products: List<EnrichedProduct>, divStore: String) {
        executor.execute {
            // This is the same replace pattern as the yellow tags, again with a delete that is not
            // narrowed to divStore.
            productsDao.deleteFavorites()
            productsDao.insertFavoriteProducts(
                products.toFavoritesEntities(divStore),
                products.toProductEntityCollection(FEATURE_FAVORITES, true, divStore)
            )
        }
    }

    /**
     * A null from the DAO passes through as null, not as an empty list. Each row's product detail
     * is converted as it is.
     */
    override suspend fun getYellowTags(divStore: String): List<EnrichedProduct>? =
        productsDao.getYellowTagProducts(divStore)
            ?.map { it.productDetail.toEnrichedProduct() }
            ?.withCurrentCouponStates()

    /**
     * Unlike the yellow tags, rows without a product detail are dropped, so the result can be
     * shorter than the stored favorites.
     */
    override suspend fun getFavorites(divStore: String): List<EnrichedProduct>? =
        productsDao.getFavoriteProducts(divStore)
            ?.mapNotNull { it.productDetail?.toEnrichedProduct() }
            ?.withCurrentCouponStates()

    override fun clearYellowTags() {
        executor.execute { productsDao.deleteYellowTags() }
    }

    override fun clearFavorites() {
        executor.execute { productsDao.deleteFavorites() }
    }

    override fun getYellowTagsLiveData(): LiveData<List<YellowTagEntity>> =
        productsDao.getYellowTagProductsLiveData()

    override fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>> =
        productsDao.getFavoriteProductsLiveData()

    /**
     * onEach changes and returns the same product objects, so the caller's coupons are updated in
     * place. When the retriever returns null, the flag already stored in the product is kept.
     * Products without coupon details or without a most relevant coupon are left as they are.
     */
    private fun List<EnrichedProduct>.withCurrentCouponStates(): List<EnrichedProduct> = onEach { product ->
        product.couponDetails?.mostRelevantCoupon?.let { coupon ->
            couponStateRetriever.isCouponAddedToCard(coupon.id)?.let { coupon.isAddedToCard = it }
        }
    }

    private companion object {
        /** Sponsorship details are stored per feature the products were fetched for. */
        const val FEATURE_PRODUCTS = "PRODUCT_DETAILS"
        const val FEATURE_YELLOW_TAG = "YELLOW_TAG"
        const val FEATURE_FAVORITES = "FAVORITES"
    }
}

/*
 * Room data access for cached product data plus the favorite and yellow-tag lists. Writes enter
 * through three transactional methods, and each one calls insertProductCollection to spread one
 * ProductEntityCollection over twelve REPLACE inserts, one per entity table. The favorite and
 * yellow-tag variants then store their list rows in that same transaction. Reads include LiveData
 * streams over whole tables, suspend reads filtered by div_store, and getProducts. getProducts
 * returns only product_divstore rows whose last_updated_at falls within the past hour.
 */
package com.taltelin.mobile.commons.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity
import com.taltelin.mobile.commons.data.entity.ProductImageEntity
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.data.model.FavoritesProduct
import com.taltelin.mobile.commons.data.model.ProductDetail
import com.taltelin.mobile.commons.data.model.ProductEntityCollection
import com.taltelin.mobile.commons.data.model.YellowTagProduct

/**
 * Dao for product tables
 */
@Dao
abstract class ProductsDao {
    /**
     * Both delete queries have no WHERE clause, so they clear every row for every div_store.
     */
    @Query("DELETE from favorite_product")
    abstract fun deleteFavorites()

    @Query("DELETE from yellow_tag")
    abstract fun deleteYellowTags()

    /**
     * With REPLACE, a row whose key already exists is deleted and the new one written in its
     * place, so sending the same list again refreshes it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFavorites(favoritesEntities: List<FavoritesEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertYellowTags(yellowTagEntity: List<YellowTagEntity>)

    /**
     * Room re-runs these queries and emits a new list to observers whenever the table changes.
     * They are not filtered by store.
     */
    @Query("SELECT * FROM favorite_product")
    abstract fun getFavoriteProductsLiveData(): LiveData<List<FavoritesEntity>>

    @Query("SELECT * FROM yellow_tag")
    abstract fun getYellowTagProductsLiveData(): LiveData<List<YellowTagEntity>>

    /**
     * Transaction makes Room run this read, and the loading of the FavoritesProduct result model,
     * inside one transaction, so the model is built from a consistent snapshot. The yellow-tag
     * read below does the same and orders rows by rank_order.
     */
    @Query("SELECT * FROM favorite_product WHERE div_store = :divStore")
    @Transaction
    abstract suspend fun getFavoriteProducts(divStore: String): List<FavoritesProduct>?

    @Query("SELECT * FROM yellow_tag WHERE div_store = :divStore ORDER BY rank_order ASC")
    @Transaction
    abstract suspend fun getYellowTagProducts(divStore: String): List<YellowTagProduct>?

    @Query("SELECT * FROM product_divstore WHERE div_store = :divStore AND product_upc IN (:productUpcs) AND last_updated_at > (strftime('%s','now') * 1000 - 3600000)")
    @Transaction
    abstract fun getProducts(productUpcs: List<String>, divStore: String): List<ProductDetail>

    /**
     * These methods are open so Room's generated subclass can override them and wrap the body in a
     * transaction. getProducts later returns these rows only while last_updated_at, in epoch
     * milliseconds, is above now minus 3600000. For example, if strftime gives 1,000,000 seconds,
     * the cutoff is 1,000,000,000 - 3,600,000 = 996,400,000, so a row stamped 996,000,000 is
     * skipped.
     */
    @Transaction
    open fun insertProducts(products: ProductEntityCollection) {
        insertProductCollection(products)
    }

    /**
     * Product rows are written before the favorite rows, and both share one transaction, so if any
     * insert throws, nothing from this call is kept.
     */
    @Transaction
    open fun insertFavoriteProducts(favoritesEntities: List<FavoritesEntity>, products: ProductEntityCollection) {
        insertProductCollection(products)
        insertFavorites(favoritesEntities)
    }

    /**
     * Mirrors insertFavoriteProducts, pairing the product collection with yellow-tag rows in one
     * transaction.
     */
    @Transaction
    open fun insertYellowTagProducts(yellowTagEntity: List<YellowTagEntity>, products: ProductEntityCollection) {
        insertProductCollection(products)
        insertYellowTags(yellowTagEntity)
    }

    /**
     * This method opens no transaction of its own. It relies on each caller's Transaction so that
     * all twelve inserts commit or roll back together.
     */
    private fun insertProductCollection(products: ProductEntityCollection) {
        insertBasicProductDetails(products.productBasicDetails)
        insertProductDivStores(products.productDivStores)
        insertProductImages(products.productImages)
        insertProductCoupons(products.productCoupons)
        insertProductMonetisationDetails(products.productMonetizationDetails)
        insertProductLocationDetails(products.productLocationDetails)
        insertProductFulfillmentDetails(products.productFulfilmentDetails)
        insertProductFulfillmentOptions(products.productFulfillmentOptions)
        insertProductStoreAttributes(products.productStoreAttributes)
        insertProductAvailabilityMessages(products.productAvailabilityMessages)
        insertProductTaxonomies(products.productTaxonomies)
        insertProductFamilyTrees(products.productFamilyTrees)
    }

    /**
     * Every entity insert below uses the same REPLACE rule and takes its list directly from the
     * matching ProductEntityCollection property.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBasicProductDetails(productBasicDetailEntity: List<ProductBasicDetailEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductDivStores(productDivStores: List<ProductDivStoreEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductImages(productImages: List<ProductImageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductCoupons(coupon: List<ProductCouponEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductMonetisationDetails(productMonetizationDetails: List<ProductMonetizationDetailEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductLocationDetails(productLocationDetails: List<ProductLocationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductFulfillmentDetails(productFulfillmentDetails: List<ProductFulfilmentDetailsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductFulfillmentOptions(productFulfillmentOptions: List<ProductFulfillmentOptionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductStoreAttributes(productStoreAttributes: List<ProductStoreAttributesEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductAvailabilityMessages(productAvailabilityMessages: List<ProductAvailabilityMessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductTaxonomies(productProductTaxonomies: List<ProductTaxonomyEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductFamilyTrees(productFamilyTrees: List<ProductFamilyTreeEntity>)
}

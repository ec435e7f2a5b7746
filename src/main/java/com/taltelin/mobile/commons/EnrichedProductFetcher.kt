/*
 * Serves enriched product data for a division and store from a content-provider cache, and asks a
 * ProductRetriever for anything not cached within the last hour. getProductsForUpcs and its
 * modality variant clean the requested codes and check the fulfillment detail table to see which
 * codes are fresh. They fetch the rest from the service, write those back through
 * updateProductsCache, and then rebuild the fresh ones from the cache tables. Writes are grouped
 * into ContentResolver batches in which each product's old rows are deleted before new ones are
 * inserted. Locations, images and fulfillment options are read into per-UPC maps and attached to
 * each cached product, with placeholders where nothing is stored, while the companion object hands
 * requests to EnrichedProductCatalogService instead.
 */
package com.taltelin.mobile.commons

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductImage
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.commons.provider.ProductFamilyTreeUriDelegate
import com.taltelin.mobile.commons.provider.ProductFulfillmentDetailUriDelegate
import com.taltelin.mobile.commons.provider.ProductTaxonomyUriDelegate
import com.taltelin.mobile.commons.service.EnrichedProductCatalogService
import com.taltelin.mobile.commons.service.ProductRefreshEvent
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema
import com.taltelin.mobile.commons.sql.ProductCouponSQLSchema
import com.taltelin.mobile.commons.sql.ProductFamilyTreeSQLSchema
import com.taltelin.mobile.commons.sql.ProductFulfillmentCursorReader
import com.taltelin.mobile.commons.sql.ProductFulfillmentDetailSQLSchema
import com.taltelin.mobile.commons.sql.ProductFulfillmentSQLSchema
import com.taltelin.mobile.commons.sql.ProductImageCursorReader
import com.taltelin.mobile.commons.sql.ProductImageSQLSchema
import com.taltelin.mobile.commons.sql.ProductLocationCursorReader
import com.taltelin.mobile.commons.sql.ProductLocationSQLSchema
import com.taltelin.mobile.commons.sql.ProductTaxonomySQLSchema
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorIterable
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.service.ServiceEvent
import com.taltelin.mobile.util.app.ApplicationException

import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Named

import kotlin.io.use
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils

/**
 * The feature value tags every monetization row this instance deletes or inserts, and
 * isMonetizationEnabled decides whether updateProductsCache touches that table at all. The Context
 * supplies the ContentResolver behind every query and batch.
 */
open class EnrichedProductFetcher @Inject
constructor(private val productRetriever: ProductRetriever,
            private val context: Context,
            @Named("feature") private val feature: String,
            @Named("isMonetizationEnabled") private val isMonetizationEnabled: Boolean) {

    /**
     * Writes the given products to the cache. Coupon details are stored when requested through the
     * inclusions, monetization details when monetization is enabled.
     */
    @JvmOverloads
    fun updateProductsCache(products: List<EnrichedProduct>?, division: String, store: String,
                            additionalInclusions: List<String> = getNonDefaultInclusions()) {
        // A null list writes nothing and posts no refresh event. The default, coupon and
        // monetization writes are separate applyBatch calls, each catching its own errors, so a
        // failure in a later one leaves the earlier ones applied.
        if (products != null) {
            updateDefaultProductsCache(products, division, store)
            // With the default inclusions from getNonDefaultInclusions this branch runs. An
            // explicit inclusions list without "mostRelevantCoupon" leaves stored coupons
            // untouched.
            if (additionalInclusions.contains("mostRelevantCoupon")) {
                updateCouponDetails(products)
            }
            if(isMonetizationEnabled) {
                updateItemCacheMonetization(products, feature)
            }
        }
    }

    // Builds one batch holding, per product, a delete of its rows for this UPC and feature,
    // followed by an insert only when monetizationDetails is non-null. A product whose details are
    // now null therefore ends up with no row for the feature. Failures are logged and swallowed.
    private fun updateItemCacheMonetization(products: List<EnrichedProduct>, feature: String) {
        if(products.isEmpty()) {
            return;
        }
        val insertMonetizationOps = arrayListOf<ContentProviderOperation>()
        products.forEach {
            // The delete is queued ahead of the insert because batch operations run in order;
            // reversed, the delete would remove the row just written.
            insertMonetizationOps.add(deleteItemCacheMonetization(it.upc, feature))
            if (it.monetizationDetails != null) {
                insertMonetizationOps.add(insertItemCacheMonetization(it, feature))
            }
        }

        val contentResolver = context.contentResolver

        try {
            contentResolver.applyBatch(ApplicationContentProvider.getAuthority(), insertMonetizationOps)
        } catch (e: RemoteException) {
            Log.e(LOG_TAG, e.message)
        } catch (e: OperationApplicationException) {
            Log.e(LOG_TAG, e.message)
        }
    }

    private fun insertItemCacheMonetization(products: EnrichedProduct, feature: String): ContentProviderOperation {
        return ContentProviderOperation.newInsert(ProductMonetizationSQLSchema.buildUriForProductMonetization())
                .withValues(ProductMonetizationSQLSchema.convertToContentValues(products.upc, products.monetizationDetails, feature))
                .build()
    }

    // UPC and feature are bound arguments here, so the code needs no quote escaping, unlike the IN
    // lists built elsewhere in this class.
    private fun deleteItemCacheMonetization(upc: String, feature: String): ContentProviderOperation {
        return ContentProviderOperation.newDelete(ProductMonetizationSQLSchema.buildUriForProductMonetization())
                .withSelection("productUPC = ? AND feature = ?",
                        arrayOf(upc, feature))
                .build()
    }

    // Default for every inclusions parameter in this class and the value the coupon branch of
    // updateProductsCache looks for; the companion object uses the same literal.
    fun getNonDefaultInclusions(): List<String> {
        return listOf("mostRelevantCoupon")
    }

    // Per product, queues a delete of all coupon rows for its UPC, then zero or one insert from
    // couponDetailsAsContentValue, so a product without coupon values is left with none stored. An
    // empty product list applies an empty batch. Errors are logged under the class's simple name
    // and otherwise ignored.
    private fun updateCouponDetails(products: List<EnrichedProduct>) {
        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        for (product in products) {
            contentProviderOperations.add(deleteProductCoupons(product).build())
            contentProviderOperations.addAll(
                    insertProductCoupons(product.couponDetailsAsContentValue))
        }
        try {
            context.contentResolver.applyBatch(ApplicationContentProvider.getAuthority(), contentProviderOperations)
        } catch (e: RemoteException) {
            Log.e(EnrichedProductFetcher::class.java.simpleName, e.message)
        } catch (e: OperationApplicationException) {
            Log.e(EnrichedProductFetcher::class.java.simpleName, e.message)
        }
    }

    private fun insertProductCoupons(cv: ContentValues?): ArrayList<ContentProviderOperation> {
        val insertCouponOps = ArrayList<ContentProviderOperation>()
        if (cv != null) {
            insertCouponOps.add(ContentProviderOperation.newInsert(
                    ProductCouponSQLSchema.buildUriForProductCoupon())
                    .withValues(cv)
                    .build())
        }
        return insertCouponOps
    }

    // Returned unbuilt; updateCouponDetails calls build() when queuing it.
    private fun deleteProductCoupons(product: EnrichedProduct): ContentProviderOperation.Builder {
        return ContentProviderOperation.newDelete(
                ProductCouponSQLSchema.buildUriForProductCoupon())
                .withSelection("upc= ?",
                        arrayOf(product.upc))
    }

    // Projection, selection, arguments and ordering are all null, so the division, store and UPC
    // filtering rests entirely on the URI from buildUriForEnrichedCachedItem.
    private fun queryProducts(availableUpcs: Set<String>, divisionNumber: String, storeNumber: String): Cursor? {
        val contentResolver = context.contentResolver
        return contentResolver.query(ProductCouponSQLSchema.buildUriForEnrichedCachedItem(divisionNumber, storeNumber, ArrayList<String>(availableUpcs)),
                null, null, null, null)
    }

    // Reads each row into an EnrichedProduct, attaches its images, locations and fulfillment
    // options from the maps, and appends it after whatever finalProducts already holds. A null
    // cursor adds nothing, and the cursor is closed once iteration ends.
    private fun populateProducts(finalProducts: MutableList<EnrichedProduct>, productLocationListMap: HashMap<String, MutableList<ProductLocation>>, productImageListMap: HashMap<String, MutableList<ProductImage>>, productFulfillmentMap: HashMap<String, MutableList<String>>, availableProductCursor: Cursor?) {
        if (availableProductCursor != null) {
            availableProductCursor.use { cursorRef ->
                for (product in CursorIterable(cursorRef, EnrichedProductCursorReader())) {
                    updateProductDetails(productLocationListMap, productImageListMap, productFulfillmentMap, product)
                    finalProducts.add(product)
                }
            }
        }
    }

    // Queues, for each product, its catalog row, deletes of its location, taxonomy, family tree,
    // image, fulfillment and fulfillment detail rows, and then fresh inserts for those tables, all
    // in one batch. Deletes precede the inserts for the same product because the batch runs in
    // order. An empty list returns before any batch is applied or event posted.
    private fun updateDefaultProductsCache(products: List<EnrichedProduct>, division: String, store: String) {
        if (products.isEmpty()) {
            return
        }

        val operations = ArrayList<ContentProviderOperation>()
        for (enrichedProduct in products) {
            // The location delete below puts the UPC straight into an IN literal, doubling any
            // single quote so ab'c becomes 'ab''c' and stays one literal. Division and store are
            // bound arguments.
            operations.add(ContentProviderOperation.newInsert(ProductCatalogCacheSQLSchema.buildUriForCachedItem())
                    .withValues(ProductCatalogCacheSQLSchema
                            .convertToContentValues(enrichedProduct))
                    .build())
            // clear the cached details of this product before they are inserted again
            operations.add(ContentProviderOperation.newDelete(ProductLocationSQLSchema.buildUriForProductLocation())
                    .withSelection(
                            "upc IN ('" + StringUtils.replace(enrichedProduct.upc, "'", "''") + "') AND division=? AND storeNumber=?",
                            arrayOf(division, store)).build())

            // Taxonomy and family tree deletes reuse the delegates' QUERY_STATEMENT with the UPC
            // as the only bound argument.
            operations.add(ContentProviderOperation.newDelete(ProductTaxonomySQLSchema.buildUriForProductTaxonomy())
                    .withSelection(ProductTaxonomyUriDelegate.QUERY_STATEMENT, arrayOf(enrichedProduct.upc))
                    .build())

            operations.add(ContentProviderOperation.newDelete(ProductFamilyTreeSQLSchema.buildUriForProductFamilyTree())
                    .withSelection(ProductFamilyTreeUriDelegate.QUERY_STATEMENT, arrayOf(enrichedProduct.upc))
                    .build())

            // Images are cleared by UPC alone, so re-caching a product for one store replaces its
            // image rows regardless of store.
            operations.add(ContentProviderOperation.newDelete(ProductImageSQLSchema.buildUriForProductImage())
                    .withSelection("upc=?", arrayOf(enrichedProduct.upc))
                    .build())

            // Fulfillment rows filter on a column named store, while location rows use
            // storeNumber. getAvailableFulfillment and getAvailableLocations read with the same
            // names.
            operations.add(ContentProviderOperation.newDelete(ProductFulfillmentSQLSchema.buildUriForProductFulfillment())
                    .withSelection("upc=? AND division=? AND store=?",
                            arrayOf(enrichedProduct.upc, division, store))
                    .build())

            // Bound arguments are UPC, division and store, in that order, for the delegate's
            // statement.
            operations.add(ContentProviderOperation
                    .newDelete(ProductFulfillmentDetailSQLSchema
                            .buildUriForProductFulfillmentDetail())
                    .withSelection(
                            ProductFulfillmentDetailUriDelegate.QUERY_STATEMENT,
                            arrayOf(enrichedProduct.upc, division, store))
                    .build())

            // A product without a location list gets no new location rows, but the delete above
            // still ran, so its older locations for this division and store are gone.
            if (enrichedProduct.locationList != null) {
                val listContentValues = buildLocationContentValues(enrichedProduct, division, store)
                for (cv in listContentValues) {
                    operations.add(ContentProviderOperation.newInsert(
                            ProductLocationSQLSchema.buildUriForProductLocation())
                            .withValues(cv)
                            .build())
                }
            }

            // Exactly one taxonomy row and one family tree row are inserted per product, whatever
            // the lists hold; the schema helpers decide the row contents.
            operations.add(ContentProviderOperation.newInsert(ProductTaxonomySQLSchema.buildUriForProductTaxonomy())
                    .withValues(ProductTaxonomySQLSchema.convertToContentValues(enrichedProduct.upc, enrichedProduct.taxonomies))
                    .build())

            operations.add(ContentProviderOperation.newInsert(ProductFamilyTreeSQLSchema.buildUriForProductFamilyTree())
                    .withValues(ProductFamilyTreeSQLSchema.convertToContentValues(enrichedProduct.upc, enrichedProduct.familyTree))
                    .build())

            // The image and fulfillment conversions may return null, in which case nothing is
            // inserted into that table.
            val productImageContentValues = ProductImageSQLSchema.convertToContentValues(enrichedProduct)
            if (productImageContentValues != null) {
                for (cv in productImageContentValues) {
                    operations.add(ContentProviderOperation.newInsert(ProductImageSQLSchema.buildUriForProductImage())
                            .withValues(cv)
                            .build())
                }
            }

            val fulfillmentContentValues = ProductFulfillmentSQLSchema.convertToContentValues(enrichedProduct, division, store)
            if (fulfillmentContentValues != null) {
                for (cv in fulfillmentContentValues) {
                    operations.add(ContentProviderOperation.newInsert(ProductFulfillmentSQLSchema.buildUriForProductFulfillment())
                            .withValues(cv)
                            .build())
                }
            }

            // Rows at this URI are what getAvailableUpcs checks, by cacheTimestamp against a
            // one-hour cutoff, to decide whether a product is later served from the cache.
            val fulfillmentDetailValues = buildFulfillmentDetailContentValues(enrichedProduct, division, store)
            operations.add(ContentProviderOperation
                    .newInsert(ProductFulfillmentDetailSQLSchema
                            .buildUriForProductFulfillmentDetail())
                    .withValues(fulfillmentDetailValues)
                    .build())
        }
        // The Success refresh event is posted only after the whole batch applied. On
        // RemoteException or OperationApplicationException the stack trace is printed and no event
        // goes out.
        try {
            context.contentResolver.applyBatch(ApplicationContentProvider.getAuthority(), operations)
            ProductRefreshEvent(ServiceEvent.ServiceResponseType.Success).post()
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }

    }

    // Precondition: product.locationList is non-null, which the caller checks. Each location's
    // index is passed to the schema helper with it, so three locations are converted with 0, 1 and
    // 2.
    private fun buildLocationContentValues(product: EnrichedProduct, division: String, store: String): List<ContentValues> {
        val locationList = product.locationList
        val listContentValues = ArrayList<ContentValues>()
        for (i in locationList.indices) {
            listContentValues.add(ProductLocationSQLSchema.convertToContentValues(division, store, product.upc, locationList[i], i))
        }
        return listContentValues
    }

    private fun buildFulfillmentDetailContentValues(
            product: EnrichedProduct, division: String, store: String): ContentValues? {
        return ProductFulfillmentDetailSQLSchema.convertToContentValues(product, store, division)
    }

    /**
     * Fetches products from the cache, and the service
     *
     * @param divisionNumber           - locational parameter for products
     * @param storeNumber              - locational parameter for products
     * @param upcs                     - list of upcs to request products for
     * @param additionalInclusions     - inclusions for services
     * @param includeUnverifiedItems   - true will include none verified items
     * @return list of enriched products
     */
    @JvmOverloads
    fun getProductsForUpcs(divisionNumber: String, storeNumber: String, banner: String,
                           upcs: Collection<String>?,
                           additionalInclusions: List<String> = getNonDefaultInclusions(),
                           includeUnverifiedItems: Boolean = false): List<EnrichedProduct> {
        // Null or empty input returns an empty list without touching the cache or the service.
        if (upcs == null || upcs.isNullOrEmpty()) {
            return listOf()
        }
        // Only distinct codes of 13 or 14 characters survive. Anything else is dropped here and
        // never appears in the result.
        val requestedUpcs = HashSet<String>(pullOutInvalidUpcs(upcs))//get rid of duplicates

        val requestUpcs = HashSet<String>(requestedUpcs)
        // The division number lands in the parameter named store and the store number in the one
        // named division. getAvailableUpcs binds them in that same order to its division and store
        // placeholders, so each filter hits its intended column.
        val availableUpcs = getAvailableUpcs(requestedUpcs, divisionNumber, storeNumber)
        // What remains is every code without a fresh cache entry. Example: asking for A, A, B and
        // a 5-character C gives requestedUpcs {A, B}; if only A was cached within the hour,
        // requestUpcs is {B}.
        requestUpcs.removeAll(availableUpcs)

        // An empty requestUpcs skips the service entirely. An ApplicationException from the
        // retriever comes back as an empty list, so the missing products are simply absent from
        // the result.
        val requestProducts = fetchProductsFromService(divisionNumber, storeNumber, banner,
                LinkedList(requestUpcs), additionalInclusions, includeUnverifiedItems)
        // The write happens before the cached read, but that read uses availableUpcs computed
        // earlier. Products just fetched are therefore not read back a second time.
        updateProductsCache(requestProducts, divisionNumber, storeNumber, additionalInclusions)
        val finalProducts = requestProducts.toMutableList()

        // Cached products are appended after the service ones, so service results come first; in
        // the example the result is B, then A.
        if (!availableUpcs.isEmpty()) {
            populateCachedProducts(availableUpcs, finalProducts, divisionNumber, storeNumber)
        }
        return finalProducts.toList()
    }

    // Same flow as getProductsForUpcs, except that the non-null modalityId makes fetchProducts
    // call getProductsWithModalityId. The cache lookup and cache writes do not use modalityId, so
    // any entry fresh for the division and store is returned as stored.
    @JvmOverloads
    fun getProductsForUpcsWithModalityId(divisionNumber: String, storeNumber: String, banner: String,
                                         upcs: Collection<String>?,
                                         additionalInclusions: List<String> = getNonDefaultInclusions(),
                                         includeUnverifiedItems: Boolean = false, modalityId: String): List<EnrichedProduct> {
        if (upcs == null || upcs.isNullOrEmpty()) {
            return listOf()
        }
        val requestedUpcs = HashSet<String>(pullOutInvalidUpcs(upcs))//get rid of duplicates

        val requestUpcs = HashSet<String>(requestedUpcs)
        val availableUpcs = getAvailableUpcs(requestedUpcs, divisionNumber, storeNumber)
        requestUpcs.removeAll(availableUpcs)

        val requestProducts = fetchProductsFromService(divisionNumber, storeNumber, banner,
                LinkedList(requestUpcs), additionalInclusions, includeUnverifiedItems, modalityId)
        updateProductsCache(requestProducts, divisionNumber, storeNumber, additionalInclusions)
        val finalProducts = requestProducts.toMutableList()

        if (!availableUpcs.isEmpty()) {
            populateCachedProducts(availableUpcs, finalProducts, divisionNumber, storeNumber)
        }
        return finalProducts.toList()
    }

    /**
     * Fetches products from the service
     *
     * @param divisionNumber           - locational parameter for products
     * @param storeNumber              - locational parameter for products
     * @param additionalInclusions     - inclusions for services
     * @return list of enriched products
     */
    @JvmOverloads
    open fun getProducts(divisionNumber: String, storeNumber: String, banner: String,
                    additionalInclusions: List<String> = getNonDefaultInclusions()): List<EnrichedProduct> {
        // Calls fetchProducts directly rather than fetchProductsFromService, so the retriever is
        // invoked even though the UPC list is empty; what it returns is up to the retriever. The
        // cache is not read, only written with the results.
        val requestProducts = fetchProducts(divisionNumber, storeNumber, banner, emptyList(), additionalInclusions)
        updateProductsCache(requestProducts, divisionNumber, storeNumber, additionalInclusions)
        return requestProducts
    }

    /**
     * Fetches products from the service, and caches them
     *
     * @param upcs                     - upcs to get products for
     * @param divisionNumber           - locational parameter for products
     * @param storeNumber              - locational parameter for products
     * @param additionalInclusions     - inclusions for services
     * @param includeUnverifiedItems   - true will include none verified items
     * @return list of enriched products
     */
    @JvmOverloads
    fun refreshProductsCache(divisionNumber: String, banner: String,
                             storeNumber: String, upcs: Collection<String>?,
                             additionalInclusions: List<String> = getNonDefaultInclusions(),
                             includeUnverifiedItems: Boolean = false): List<EnrichedProduct> {
        // Parameter order here is division, banner, store, unlike the division, store, banner
        // order of the other fetch methods. The freshness check is skipped: every valid distinct
        // code goes to the service, the cache is rewritten with the results, and only those
        // results are returned.
        if (upcs == null || upcs.isNullOrEmpty()) {
            return listOf()
        }
        val requestedUpcs = HashSet<String>(pullOutInvalidUpcs(upcs))//get rid of duplicates
        val requestProducts = fetchProductsFromService(divisionNumber, storeNumber, banner,
                ArrayList(requestedUpcs), additionalInclusions, includeUnverifiedItems)
        updateProductsCache(requestProducts, divisionNumber, storeNumber, additionalInclusions)
        return requestProducts
    }

    // Returns the subset of upcs having a fulfillment detail row for the bound division and store
    // whose cacheTimestamp falls within the last hour. An empty set returns before any query.
    private fun getAvailableUpcs(upcs: Set<String>, store: String, division: String): Set<String> {
        if (upcs.isEmpty()) {
            return emptySet()
        }

        // The codes go into a quoted IN list with single quotes doubled, since only division and
        // store are bound arguments. Example: {A, B} becomes 'A','B'.
        val upcsStr = "'" + StringUtils.join(upcs.map { StringUtils.replace(it, "'", "''") }, "','") + "'"

        // only entries cached within the last hour count as available
        val whereClause: String = " " +
                "productFulfillmentDetailCache.upc IN (" + upcsStr + ") AND " +
                "productFulfillmentDetailCache.division =? AND " +
                "productFulfillmentDetailCache.store =? AND " +
                "productFulfillmentDetailCache.cacheTimestamp > " +
                (System.currentTimeMillis() - 3600000L) + " "


        // The cutoff is taken at call time. If now is 10,000,000 ms, a row needs cacheTimestamp
        // above 6,400,000, meaning it was written less than 3,600,000 ms ago.
        val availableCursor = context.contentResolver.query(
                ProductFulfillmentDetailSQLSchema.buildUriForProductFulfillmentDetail(),
                arrayOf("upc"),
                whereClause,
                arrayOf(store, division), null)

        // Only upc is projected, so column 0 is the code, and CursorHelper reads every row before
        // closing the cursor. A null cursor yields an empty set, sending every code to the
        // service.
        return if (availableCursor != null) {
            HashSet(CursorHelper.readAllFromCursorAndCloseCursor<String>(availableCursor, object : CursorReader<String> {
                override fun readFromCursor(cursor: Cursor): String {
                    return cursor.getString(0)
                }
            }))
        } else {
            HashSet<String>(0)
        }
    }

    // An empty code list returns an empty list without calling the retriever.
    private fun fetchProductsFromService(divisionNumber: String, storeNumber: String, banner: String,
                                         requestedUpcs: List<String>,
                                         additionalInclusions: List<String>,
                                         includeUnverifiedItems: Boolean = false, modalityId: String? = null): List<EnrichedProduct> {
        return if (requestedUpcs.isEmpty())
            ArrayList<EnrichedProduct>()
        else
            fetchProducts(divisionNumber, storeNumber, banner, requestedUpcs, additionalInclusions, includeUnverifiedItems, modalityId)

    }

    private fun fetchProducts(divisionNumber: String, storeNumber: String, banner: String,
                              requestUpcs: List<String>, additionalInclusions: List<String>,
                              includeUnverifiedItems: Boolean = false, modalityId: String? = null): List<EnrichedProduct> {
        // A non-null modalityId selects getProductsWithModalityId, and a null one selects
        // getProducts. Only ApplicationException is caught, logged with the class name and turned
        // into an empty list; any other exception reaches the caller.
        try {
            return modalityId?.let { productRetriever.getProductsWithModalityId(context, divisionNumber, storeNumber, banner,
                    requestUpcs, additionalInclusions, includeUnverifiedItems, it) } ?: productRetriever.getProducts(context, divisionNumber, storeNumber, banner,
                    requestUpcs, additionalInclusions, includeUnverifiedItems)
        } catch (e: ApplicationException) {
            Log.e(javaClass.name, "Error while fetching products from service", e)
        }

        return ArrayList<EnrichedProduct>()
    }

    // Builds the location, image and fulfillment maps first, each with its own query, then streams
    // the cached product rows and attaches the matching entries to each product.
    private fun populateCachedProducts(availableUpcs: Set<String>,
                                       finalProducts: MutableList<EnrichedProduct>, divisionNumber: String,
                                       storeNumber: String) {
        val productLocationListMap = getAvailableLocations(availableUpcs, divisionNumber, storeNumber)
        val productImageListMap = getAvailableImages(availableUpcs)
        val productFulfillmentMap = getAvailableFulfillment(availableUpcs, divisionNumber, storeNumber)

        val availableProductCursor = queryProducts(availableUpcs, divisionNumber, storeNumber)
        if (availableProductCursor != null) {
            availableProductCursor.use { availableProductCursorRef ->
                populateProducts(finalProducts, productLocationListMap, productImageListMap, productFulfillmentMap, availableProductCursorRef)
            }
        }
    }

    // Public so callers can apply their own maps. Afterwards imageList, locationList and
    // fulfillmentOptions are all set, with placeholders wherever a UPC has no map entry.
    fun updateProductDetails(productLocationListMap: HashMap<String, MutableList<ProductLocation>>,
                             productImageListMap: HashMap<String, MutableList<ProductImage>>,
                             productFulfillmentMap: HashMap<String, MutableList<String>>, product: EnrichedProduct) {
        setProductImageList(productImageListMap, product)
        setLocationList(productLocationListMap, product)
        setFulfillmentOptions(productFulfillmentMap, product)
    }

    private fun setFulfillmentOptions(productFulfillmentMap: HashMap<String, MutableList<String>>,
                                      product: EnrichedProduct) {
        // A UPC with no stored fulfillment gets an empty list.
        val locationList = productFulfillmentMap[product.upc]
        if (locationList != null) {
            product.fulfillmentOptions = locationList
        } else {
            product.fulfillmentOptions = ArrayList<String>()
        }
    }

    private fun setLocationList(productLocationListMap: HashMap<String, MutableList<ProductLocation>>,
                                product: EnrichedProduct) {
        // A UPC with no stored location gets a one-element list holding a ProductLocation of four
        // empty strings, so callers see size 1, not 0.
        val locationList = productLocationListMap[product.upc]
        if (locationList != null) {
            product.locationList = locationList
        } else {
            product.locationList = arrayListOf(ProductLocation("", "", "", ""))
        }
    }

    private fun setProductImageList(productImageListMap: HashMap<String, MutableList<ProductImage>>,
                                    product: EnrichedProduct) {
        // A UPC with no stored image gets one ProductImage with two empty strings, the product's
        // UPC and 0.
        val productImageList = productImageListMap[product.upc]
        if (productImageList != null) {
            product.imageList = productImageList
        } else {
            product.imageList = arrayListOf(ProductImage("", "", product.upc, 0))
        }
    }

    // Each code becomes a repeated upcs query parameter, so the image filter travels in the URI
    // rather than a selection. Rows are grouped by UPC in cursor order, and the returned HashMap
    // holds the same list objects as the working map.
    private fun getAvailableImages(availableUpcs: Set<String>): HashMap<String, MutableList<ProductImage>> {
        val uriBuilder = ProductImageSQLSchema.buildUriForProductImageByUpc().buildUpon()
        for (upc in availableUpcs) {
            uriBuilder.appendQueryParameter("upcs", upc)
        }
        val productImageListMap = HashMap<String, MutableList<ProductImage>>(
                availableUpcs.size)
        val productImageCursor = context.contentResolver
                .query(uriBuilder.build(), arrayOf("upc", "imageRank",
                        "imageUrl", "thumbnailUrl"), null, null, null)
        if (productImageCursor != null) {
            productImageCursor.use { productImageCursorRef ->
                for (productImage in CursorIterable(productImageCursorRef, ProductImageCursorReader())) {
                    if (productImageListMap[productImage.upc] == null) {
                        productImageListMap.put(productImage.upc, ArrayList<ProductImage>())
                    }
                    productImageListMap[productImage.upc]?.add(productImage)
                }
            }
        }
        return productImageListMap.toMap(HashMap<String, MutableList<ProductImage>>(availableUpcs.size))
    }

    // Deduplicates through a HashSet, so output order is unspecified, and drops nulls a Java
    // caller could pass. Only length is checked, not the characters: the 13-character
    // 0001234567890 is kept, while a 12-character code is dropped.
    private fun pullOutInvalidUpcs(listToParse: Collection<String>): List<String> {

        val dedupedList: List<String> = HashSet<String>(listToParse).filterNotNull()

        val validUpcs = ArrayList<String>()

        // only 13 or 14 character codes are kept
        for (upc in dedupedList) {
            if (upc.length == 13) {
                validUpcs.add(upc)
            } else if (upc.length == 14) {
                validUpcs.add(upc)
            }

        }

        return validUpcs
    }

    // Projects upc then fulfillment. Element 0 of each reader result keys the map and is later
    // matched against product.upc, and element 1 is appended, so a UPC with three rows gets three
    // options in cursor order.
    private fun getAvailableFulfillment(availableUpcs: Set<String>, division: String, store: String): HashMap<String, MutableList<String>> {
        val productFulfillmentMap = HashMap<String, MutableList<String>>(availableUpcs.size)

        val fulfillmentCursor = context.contentResolver
                .query(ProductFulfillmentSQLSchema.buildUriForProductFulfillment(), arrayOf("upc", "fulfillment"),
                        "upc IN ('" + StringUtils.join(availableUpcs.map { StringUtils.replace(it, "'", "''") }, "','") + "') AND " +
                                "division=? AND store=? "
                        , arrayOf(division, store), null)
        if (fulfillmentCursor != null) {
            fulfillmentCursor.use { fulfillmentCursorRef ->
                for (fulfillmentAndUpc in CursorIterable(fulfillmentCursorRef, ProductFulfillmentCursorReader())) {
                    if (productFulfillmentMap[fulfillmentAndUpc[0]] == null) {
                        productFulfillmentMap.put(fulfillmentAndUpc[0], ArrayList<String>())
                    }
                    productFulfillmentMap[fulfillmentAndUpc[0]]?.add(fulfillmentAndUpc[1])
                }
            }
        }
        return productFulfillmentMap.toMap(HashMap<String, MutableList<String>>(availableUpcs.size))
    }

    // Selects all columns for the UPCs in this division and storeNumber. The reader yields pairs
    // whose first value keys the map and whose second is the location appended under it.
    private fun getAvailableLocations(availableUpcs: Set<String>,
                                      division: String, store: String): HashMap<String, MutableList<ProductLocation>> {
        val productLocationListMap = HashMap<String, MutableList<ProductLocation>>(
                availableUpcs.size)

        val locationCursor = context.contentResolver
                .query(ProductLocationSQLSchema.buildUriForProductLocation(), null,
                        "upc IN ('" + StringUtils.join(availableUpcs.map { StringUtils.replace(it, "'", "''") }, "','") + "') AND " +
                                "division=? AND storeNumber=?", arrayOf(division, store), null)
        if (locationCursor != null) {
            locationCursor.use { locationCursorRef ->
                for (productLocation in CursorIterable(locationCursorRef, ProductLocationCursorReader())) {
                    if (productLocationListMap[productLocation.first] == null) {
                        productLocationListMap.put(productLocation.first, ArrayList<ProductLocation>())
                    }
                    productLocationListMap[productLocation.first]?.add(productLocation.second)
                }
            }
        }
        return productLocationListMap.toMap(HashMap<String, MutableList<ProductLocation>>(availableUpcs.size))
    }

    companion object {

        /**
         * Tag used when the monetization batch logs an error.
         */
        val LOG_TAG: String = EnrichedProductFetcher::class.java.simpleName

        /**
         * Hands the request to EnrichedProductCatalogService via startService and returns without
         * a result, passing the messenger into the intent. A null or empty list starts nothing.
         * Unlike the instance methods, codes are neither deduplicated nor length-checked here, and
         * the inclusions are fixed to mostRelevantCoupon.
         */
        @JvmStatic
        fun getProducts(context: Context, divisionNumber: String, storeNumber: String, banner: String,
                        upcs: ArrayList<String>?, messenger: Messenger?) {
            if (upcs != null && !upcs.isEmpty()) {
                context.startService(EnrichedProductCatalogService.buildGetEnrichedProductsByUpcsIntent(
                        context,
                        messenger,
                        divisionNumber,
                        storeNumber,
                        banner,
                        upcs,
                        arrayListOf("mostRelevantCoupon")))
            }
        }
    }


}

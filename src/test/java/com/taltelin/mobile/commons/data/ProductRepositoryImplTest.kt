/*
 * Exercises ProductRepositoryImpl over an in-memory CacheOfProducts, a ProductRemoteDataSourceImpl
 * wrapping a proxied ProductCatalogApi, and LAFSelectors that find no selected store. The proxy
 * records every catalog call by method name and arguments. It answers from the mutable status and
 * answer fields, which are read when each call executes. Product lookups consult the cache first,
 * keyed by division plus store, ask the catalog only for the UPCs it lacks, and write the results
 * back. With no selected store, the sync and saved-list paths give nothing.
 */
package com.taltelin.mobile.commons.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.taltelin.mobile.commons.data.datasource.local.ProductLocalDataSource
import com.taltelin.mobile.commons.data.datasource.remote.ProductRemoteDataSourceImpl
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.toggle.Toggles
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * JUnit creates a new instance for each test, so the recorded calls, the cache and the answers
 * start fresh each time.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryImplTest {

    private val milk = "0001111041700"
    private val bread = "0001111050139"

    /** The calls made to the catalog service (method name and arguments), and its answer. */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * These are read when a call executes, so changing them partway through a test affects the
     * next catalog call.
     */
    private var status = 200
    private var answer = """{"items": []}"""

    private val local = CacheOfProducts()

    /**
     * Built lazily on first use, after a test has prepared the cache and the answers.
     */
    private val repository: ProductRepositoryImpl by lazy {
        ProductRepositoryImpl(local, ProductRemoteDataSourceImpl(catalog()), lafSelectorsWithNoStore())
    }

    /**
     * The product catalog service: each call is noted and answered with [status] and [answer].
     * (The app's own call adapter, ErrorHandlingCallAdapter, does not compile yet, so a Retrofit
     * service cannot make these calls.)
     */
    private fun catalog(): ProductCatalogApi = Proxy.newProxyInstance(
        ProductCatalogApi::class.java.classLoader, arrayOf(ProductCatalogApi::class.java)
    ) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        // The response is built inside the call, so each execute reads the current status and
        // answer.
        AnsweredCall {
            val body = answer.toResponseBody("application/json".toMediaType())
            // A non-2xx status returns the same JSON as the error body.
            if (status in 200..299) retrofit2.Response.success(body) else retrofit2.Response.error(status, body)
        }
    } as ProductCatalogApi

    /**
     * Replays the answer function on every execute, with no parsed error; enqueue runs the
     * callback at once on the caller's thread.
     */
    private class AnsweredCall<R>(private val answer: () -> retrofit2.Response<R>) : Call<R, Any?> {
        override fun execute() = Response<R, Any?>(answer(), null)
        override fun enqueue(callback: Callback<R, Any?>) = callback.onResponse(execute())
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun request(): Request = Request.Builder().url("https://catalog.test/").build()
        /**
         * Clone returns the same call, so a clone replays the same answer.
         */
        override fun clone(): Call<R, Any?> = this
    }

    @Test
    fun productsMissingFromTheCacheAreFetchedFromTheCatalogAndCached() {
        // Bread is cached under 01400356, the division 014 joined to the store 00356 of the
        // request below.
        local.stored["01400356"] = mutableListOf(product(bread))
        answer = """{"items": [{"upc": "$milk", "title": "Milk"}]}"""

        // Milk is not in the cache, so it is the only product to be fetched.
        val products = repository.getProducts(ProductRequest(listOf(milk, bread), "014", "00356", "banner"))

        assertEquals(listOf(milk, bread), products.map { it.upc })
        // Exactly one catalog call is made, for the UPC the cache lacked.
        val (method, args) = calls.single()
        assertEquals("getEnrichedProductInfoV3", method)
        // The first four arguments are the banner, division, store and the missing UPCs; the fifth
        // lists the requested filters.
        assertEquals(listOf("banner", "014", "00356", listOf(milk)), args.take(4))
        assertTrue((args[4] as List<*>).containsAll(listOf("taxonomies", "familyTree", "fulfillmentDetails", "monetization")))
        // The fetched product is written under the same cache key, next to the one already there.
        assertEquals(setOf(milk, bread), local.stored["01400356"]!!.map { it.upc }.toSet())
    }

    @Test
    fun requestsThatNameNoValidUpcOrNoStoreAskNoOne() {
        // A null, a twelve-digit and an empty UPC are all dropped, leaving nothing to request.
        assertTrue(repository.getProducts(ProductRequest(listOf(null, "123456789012", ""), "014", "00356", "banner")).isEmpty())
        // An empty division and store also give an empty result.
        assertTrue(repository.getProducts(ProductRequest(milk, "", "", "banner")).isEmpty())

        // Neither request reached the catalog.
        assertTrue(calls.isEmpty())
    }

    @Test
    fun aFailedOrInvalidCatalogAnswerGivesNoProducts() {
        status = 500
        answer = """{"errors": {"reason": "down"}}"""
        // A 500 answer yields an empty list rather than an exception.
        assertTrue(repository.getProducts(ProductRequest(milk, "014", "00356", "banner")).isEmpty())

        // A product without a UPC is left out; the rest get their detail status codes.
        status = 200
        // The first item has no UPC and is left out; the second has an empty additional details
        // object and no nutritional information.
        answer = """{"items": [{"title": "No code"}, {"upc": "$milk", "title": "Milk", "additionalDetails": {}}]}"""
        val product = repository.getProduct(ProductRequest(milk, "014", "00356", "banner"))!!
        assertEquals(milk, product.upc)
        // The empty additional details get status 1, and the absent nutritional information gets
        // status 2.
        assertEquals(1, product.additionalDetails!!.status)
        assertEquals(2, product.nutritionalInformation!!.status)
    }

    /**
     * With no selected store, both syncs report false, and nothing reaches the catalog or the
     * cache.
     */
    @Test
    fun withNoSelectedStoreTheSyncsFailWithoutACallAndNothingIsRead() {
        var yellowTagsSynced: Boolean? = null
        var favoritesSynced: Boolean? = null

        // The callbacks have run by the time these calls return, since their results are checked
        // right after.
        repository.syncYellowTags("banner") { yellowTagsSynced = it }
        repository.syncFavoriteItems("banner") { favoritesSynced = it }

        assertEquals(false, yellowTagsSynced)
        assertEquals(false, favoritesSynced)
        assertTrue(calls.isEmpty())
        // The cache's getYellowTags and getFavorites throw, so empty results here show the
        // repository did not read the cache.
        runBlocking {
            assertTrue(repository.getYellowTagProducts().isEmpty())
            assertTrue(repository.getFavoriteProducts().isEmpty())
        }
        // Nothing was written to the cache.
        assertTrue(local.stored.isEmpty())
    }

    /**
     * Parses a product that holds only a UPC, which is enough for the cache's UPC matching.
     */
    private fun product(upc: String) = GsonBuilder().create().fromJson("""{"upc": "$upc"}""", EnrichedProduct::class.java)

    /**
     * Builds selectors over the app's preferences, a banner that answers null to every method, and
     * toggles that are all off; together these give no selected store.
     */
    private fun lafSelectorsWithNoStore(): LAFSelectors {
        val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
        val banner = Proxy.newProxyInstance(
            TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
        ) { _, _, _ -> null } as TaltelinBanner
        return LAFSelectors(ModalityPrefsParser(preferences), banner, Toggles(NoConfiguration))
    }

    /**
     * Every feature and bootstrap check answers off or null.
     */
    private object NoConfiguration : ConfigurationComponent {
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) = false
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }

    /** The device's product cache, kept in memory (the app database, TaltelinAppDatabase, does not compile yet). */
    private class CacheOfProducts : ProductLocalDataSource {
        /**
         * Products are kept per division-store key.
         */
        val stored = mutableMapOf<String, MutableList<EnrichedProduct>>()

        /**
         * Returns only the cached products whose UPC was asked for; an unknown key gives an empty
         * list.
         */
        override fun getProducts(upcs: List<String>, divStore: String) =
            stored[divStore].orEmpty().filter { it.upc in upcs }

        override fun updateProductDetails(products: List<EnrichedProduct>, divStore: String) {
            // Any cached entry with the same UPC as an incoming product is removed before the new
            // ones are appended, so an update replaces that entry rather than adding a second
            // copy.
            val list = stored.getOrPut(divStore) { mutableListOf() }
            list.removeAll { old -> products.any { it.upc == old.upc } }
            list += products
        }

        /**
         * The saved-list writes and reads throw, so any use of them by the repository fails the
         * test.
         */
        override fun updateYellowTags(products: List<EnrichedProduct>, divStore: String) = error("not expected")
        override fun updateFavorites(products: List<EnrichedProduct>, divStore: String) = error("not expected")
        override suspend fun getYellowTags(divStore: String): List<EnrichedProduct>? = error("not expected")
        override suspend fun getFavorites(divStore: String): List<EnrichedProduct>? = error("not expected")
        /**
         * Clearing and the live-data views do nothing.
         */
        override fun clearYellowTags() = Unit
        override fun clearFavorites() = Unit
        override fun getYellowTagsLiveData(): LiveData<List<YellowTagEntity>> = MutableLiveData()
        override fun getFavoritesLiveData(): LiveData<List<FavoritesEntity>> = MutableLiveData()
    }
}

/*
 * Tests when InStoreComponentUtils shows the in-store map and sends a search to it. It uses real
 * InStorePreferences, InStoreImdfEnabledStores and PolygonGeofenceProvider over a Retrofit
 * PolygonGeofenceApi whose client answers from an interceptor. That interceptor records each URL
 * and answers with the geomaps list, or with an empty object for a status other than 200. The
 * configuration and banner are fakes, and the tests switch their answers through forceMap,
 * mapFeature and status. JUnit makes a fresh instance for each test, so urls shows how often the
 * list was fetched within one test.
 */
package com.taltelin.mobile.instore.utils

import com.google.gson.Gson
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.polygongeofences.api.InStoreImdfEnabledStores
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceApi
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.polygongeofences.util.PolygonGeoFenceConverter
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class InStoreComponentUtilsTest {

    /**
     * Makes a dynamic proxy of interface T on which every call throws
     * UnsupportedOperationException naming the method. It fills a required dependency that the
     * tested paths are not expected to call, and a call fails the test with that method's name.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    /** The indoor map list the banner site answers, and the addresses asked. */
    private var status = 200
    /**
     * The full URL of each request, in order.
     */
    private val urls = mutableListOf<String>()
    /**
     * Two maps of division 014, for stores 00356 and 00400. The first entry's banner differs from
     * the fake's key "banner-key" only in case, yet the tests expect its store to count as mapped;
     * the second entry's banner is another one.
     */
    private val geomaps = """{"data": {"indoorgeomaps": [
        {"banner": "Banner-Key", "created": "2021-01-01", "division": "014", "env": ["prod"], "store": "00356", "version": "3"},
        {"banner": "otherbanner", "created": "2021-01-01", "division": "014", "env": ["prod"], "store": "00400", "version": "1"}
    ]}}"""

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            urls += chain.request().url.toString()
            // Any status other than 200 gets that code and a body of "{}";
            // aFailedMapListShowsNoMap relies on this.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("status $status")
                .body((if (status == 200) geomaps else "{}").toResponseBody("application/json".toMediaType())).build()
        }).build())
        .build()
        .create(PolygonGeofenceApi::class.java)

    private val banner = Proxy.newProxyInstance(
        TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getBannerKey" -> "banner-key"
            "getBannerUrl" -> "www.banner.test"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as TaltelinBanner

    /**
     * Both are read on each configuration call, so a test can flip them midway.
     */
    private var forceMap = false
    private var mapFeature = true
    private val configuration = object : ConfigurationComponent {
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        // True only for IN_STORE_MAP, and only while mapFeature holds; every other bootstrap key
        // is off.
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) =
            bootstrapKey == BootstrapFeature.IN_STORE_MAP && mapFeature
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) =
            featureToggleKey == FeatureSet.FeatureToggle.FEATURE_TOGGLE_FORCE_IN_STORE_MODE_MAP && forceMap
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }

    /**
     * Built from the fakes above; the environment component resolves over the Robolectric
     * application.
     */
    private val utils = InStoreComponentUtils(
        InStorePreferences(SharedPreferencesManager(RuntimeEnvironment.getApplication())),
        configuration,
        banner,
        InStoreImdfEnabledStores(
            ApplicationEnvironmentComponent(EnvironmentResolver(RuntimeEnvironment.getApplication())), banner,
            PolygonGeofenceProvider(api, PolygonGeoFenceConverter(Gson(), unused(), unused()), unused())
        )
    )

    /**
     * Division 014, store 00356: the store of the first geomaps entry.
     */
    private val mappedStore = StoreId("014", "00356")

    @Test
    fun inAStoreWithAnIndoorMapAMapSearchGoesToTheMap() = runBlocking {
        // Set first: with in-store mode off, no map search is offered and nothing is fetched, as
        // the next test shows.
        utils.isInStoreActive = true

        assertTrue(utils.shouldSendToMapSearch(mappedStore))
        // Stores without a map of this banner, or of another banner only, are not sent.
        assertFalse(utils.shouldSendToMapSearch(StoreId("014", "00399")))
        // Store 00400 has a map of the other banner only. 021/00356 shares the store number but
        // not the division.
        assertFalse(utils.shouldSendToMapSearch(StoreId("014", "00400")))
        assertFalse(utils.shouldSendToMapSearch(StoreId("021", "00356")))
        assertFalse(utils.shouldSendToMapSearch(null))
        // The banner site's list is asked for once and then kept.
        assertEquals(listOf("https://www.banner.test/atlas/v1/indoor-geomaps"), urls)
    }

    @Test
    fun outsideInStoreModeAfterAMapErrorOrWithoutTheFeatureThereIsNoMap() = runBlocking {
        // In-store mode is off by default, so the answer is false and no request is made.
        assertFalse(utils.shouldSendToMapSearch(mappedStore))
        assertTrue(urls.isEmpty())

        utils.isInStoreActive = true
        // A recorded map error blocks the search even for the mapped store; it is cleared again
        // before the next check.
        utils.hasMapError = true
        assertFalse(utils.shouldSendToMapSearch(mappedStore))
        utils.hasMapError = false

        mapFeature = false
        // With the bootstrap feature off, even the mapped store gets no map.
        assertFalse(utils.shouldShowMap(mappedStore))
        // Forcing the map shows it for any store, even one not known.
        forceMap = true
        assertTrue(utils.shouldShowMap(null))
        assertTrue(utils.shouldSendToMapSearch(StoreId("014", "00399")))
    }

    @Test
    fun aFailedMapListShowsNoMap() = runBlocking {
        // The list request answers 503. The mapped store is then treated as having no map, and the
        // list was asked for exactly once.
        status = 503
        utils.isInStoreActive = true
        assertFalse(utils.shouldSendToMapSearch(mappedStore))
        assertEquals(1, urls.size)
    }
}

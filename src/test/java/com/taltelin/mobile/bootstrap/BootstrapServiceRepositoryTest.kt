/*
 * Exercises BootstrapServiceRepository against a Retrofit BootstrapApi. Its OkHttp interceptor
 * records each request and returns whatever the answer function builds. The repository shares
 * configurationClient, preferences and the BootstrapNotifier with the test, which reads feature
 * state and the last status from them after each call. The first test shows one fetch filling the
 * cache, turning SAVINGS_CENTER on and reporting success, then a second call answered from
 * BootstrapFeatureCache without a request. The second test expires the cache, turns the feature
 * off locally and makes the service fail. It expects a Failure result, the cached features put
 * back and a failure status.
 */
package com.taltelin.mobile.bootstrap

import android.content.Context
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinComponentManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.util.BootstrapNotifier
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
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
class BootstrapServiceRepositoryTest {

    private val application = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(application)
    /**
     * initialize gets no stored features plus every possible bootstrap feature, and savingsCenter
     * starts off, as the first assertion checks.
     */
    private val configurationClient = ConfigurationClient(preferences).apply {
        initialize(emptyList(), BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures())
    }
    /**
     * This gives the repository a minimal TaltelinContext. getComponent returns
     * configurationClient whatever class is asked for, and the component manager throws if it is
     * ever used.
     */
    private val taltelinContext = object : TaltelinContext {
        override fun getParentContext(): TaltelinContext? = null
        override fun getBanner(): TaltelinBanner = Banners.BUILD
        override fun getApplicationContext(): Context = application
        override fun getPreferencesManager(): TaltelinPreferencesManager = preferences
        override fun getComponentManager(): TaltelinComponentManager = throw UnsupportedOperationException()
        @Suppress("UNCHECKED_CAST")
        override fun <T : TaltelinComponent> getComponent(componentClass: Class<T>): T = configurationClient as T
    }
    private val notifier = BootstrapNotifier()
    private val requests = mutableListOf<Request>()
    /**
     * The default answer is HTTP 200 with one feature, savingsCenter, enabled. Tests swap it by
     * assigning a new function.
     */
    private var answer: (Request) -> Response = { ok(it, """{"features":[{"featureId":"savingsCenter","enabled":true}]}""") }

    /**
     * Builds a Response for the given request, with code defaulting to 200 and a JSON media type
     * on the body.
     */
    private fun ok(request: Request, body: String, code: Int = 200) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("answer")
        .body(body.toResponseBody("application/json".toMediaType())).build()

    private val repository = BootstrapServiceRepository(
        Retrofit.Builder()
            .baseUrl("https://bootstrap.test/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request()
                // The interceptor never calls chain.proceed, so the Response returned here is the
                // whole HTTP exchange.
                answer(chain.request())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BootstrapApi::class.java),
        taltelinContext, configurationClient, notifier, Banners.BUILD
    )

    /**
     * The cache comes from getInstance and is passed to every getBootstrapResponse call in both
     * tests.
     */
    private val cache = BootstrapFeatureCache.getInstance()
    private fun savingsCenterOn() = configurationClient.isBootstrapFeatureEnabled(BootstrapFeature.SAVINGS_CENTER)

    @Test
    fun theFeaturesAreFetchedOnceThenServedFromTheCacheForTheDay() = runBlocking {
        assertFalse(savingsCenterOn())

        val fetched = repository.getBootstrapResponse(cache, null)

        // fromCache = false marks a result that came from the request just recorded.
        assertEquals(BootstrapResult.Success(listOf(BootstrapFeatureWrapper("savingsCenter", true)), fromCache = false), fetched)
        // The path ends with the banner key of Banners.BUILD, the banner given both to the context
        // and to the repository.
        assertEquals("/mobilebootstrap/api/v1/features/${Banners.BUILD.bannerKey}", requests.single().url.encodedPath)
        assertTrue(savingsCenterOn())
        assertEquals(BootstrapNotifier.STATUS.SUCCESS, notifier.lastStatus)

        // The second call in the same test gets fromCache true, and the request count stays at 1.
        assertTrue((repository.getBootstrapResponse(cache, null) as BootstrapResult.Success).fromCache)
        assertEquals("the cache answered", 1, requests.size)
    }

    @Test
    fun whenTheServiceFailsTheLastCachedFeaturesStay() = runBlocking {
        repository.getBootstrapResponse(cache, null)
        // Expiring the cache forces the next call out to the service. The local update just after
        // turns savingsCenter off, so a later true can only come from the cached features being
        // put back.
        cache.expireCache(preferences)
        configurationClient.updateBootstrapFeatures(listOf(BootstrapFeatureWrapper("savingsCenter", false)))
        answer = { ok(it, "{}", code = 503) }

        val failed = repository.getBootstrapResponse(cache, null)

        assertTrue(failed is BootstrapResult.Failure)
        // The two requests are the first fetch plus the failed one.
        assertEquals(2, requests.size)
        assertTrue("the expired cache is put back", savingsCenterOn())
        assertEquals(BootstrapNotifier.STATUS.FAILURE, notifier.lastStatus)

        // A 200 whose body Gson cannot parse also ends as a Failure.
        answer = { ok(it, "not json") }
        assertTrue("an unreadable answer fails too", repository.getBootstrapResponse(cache, null) is BootstrapResult.Failure)
    }
}

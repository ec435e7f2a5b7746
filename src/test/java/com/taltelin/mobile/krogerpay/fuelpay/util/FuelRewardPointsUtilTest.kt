/*
 * Tests FuelRewardPointsUtil through FuelPayServiceManager, where FuelPayService and
 * TaltelinBanner are java.lang.reflect.Proxy objects that answer only getRewardPoints and
 * getBannerKey. The answer field decides what each Call returns when executed: an Int becomes an
 * error response with that status, null throws IOException, and anything else is a successful
 * body. The banner key passed with each request is recorded, so the test can check that exactly
 * one request was sent with it.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util

import com.jakewharton.threetenabp.AndroidThreeTen
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayService
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelRewardPointsUtil.RewardPointData
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelRewardPointsUtil.RewardPointsWrapper
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.domain.response.RewardsProgramSummariesResponse
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

@RunWith(RobolectricTestRunner::class)
class FuelRewardPointsUtilTest {

    /** The rewards service's answer: summaries, an HTTP error status, or null for a failed request. */
    private var answer: Any? = null
    /**
     * Holds the first argument of each getRewardPoints call, in order.
     */
    private val banners = mutableListOf<Any?>()

    /**
     * Only execute() is implemented. enqueue throws, so a manager that called it would fail the
     * test, and clone returns the same instance.
     */
    private class Answered(private val answer: Any?) : Call<Any, Any> {
        override fun execute(): Response<Any, Any> = when (answer) {
            is Int -> Response(retrofit2.Response.error(answer, "{}".toResponseBody()), null)
            null -> throw IOException("offline")
            else -> Response(retrofit2.Response.success(answer), null)
        }
        override fun enqueue(callback: Callback<Any, Any>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun request(): Request = Request.Builder().url("https://api.test/").build()
        override fun clone(): Call<Any, Any> = this
    }

    /**
     * Any method other than getRewardPoints throws, so the test fails if the manager calls
     * anything else on the service.
     */
    private val service = Proxy.newProxyInstance(
        FuelPayService::class.java.classLoader, arrayOf(FuelPayService::class.java)
    ) { _, method, args ->
        if (method.name != "getRewardPoints") throw UnsupportedOperationException(method.name)
        banners += args[0]
        Answered(answer)
    } as FuelPayService

    private val banner = Proxy.newProxyInstance(
        TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)
    ) { _, method, _ ->
        if (method.name == "getBannerKey") "banner-key" else throw UnsupportedOperationException(method.name)
    } as TaltelinBanner

    private val util = FuelRewardPointsUtil(FuelPayServiceManager(service, banner))

    @Before
    fun timeZones() {
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds a summary covering a whole month, from its first to its last day as ISO dates, with
     * an optional redemption end date and the given points.
     */
    private fun summary(category: String, month: YearMonth, points: Int, endRedeem: LocalDate? = null) =
        RewardsProgramSummary(category, month.atDay(1).toString(), month.atEndOfMonth().toString(), null, endRedeem?.toString(), points)

    @Test
    fun thisAndLastMonthsFuelPointsAreShownWithWhenLastMonthsExpire() {
        val thisMonth = YearMonth.now()
        val lastMonth = thisMonth.minusMonths(1)
        // Both FUEL and fuel count, the annual savings entry is left out, and the entry from two
        // months back is not part of the result. The expected wrapper therefore holds this month's
        // 120 points, last month's 300, last month's full name, and 10 days left before last
        // month's redemption ends.
        answer = RewardsProgramSummariesResponse(
            listOf(
                summary("FUEL", thisMonth, 120),
                summary("fuel", lastMonth, 300, endRedeem = LocalDate.now().plusDays(10)),
                summary("annual savings", thisMonth, 999),
                summary("fuel", thisMonth.minusMonths(2), 50, endRedeem = LocalDate.now().minusDays(20))
            )
        )

        val points = runBlocking { util.getRewardsPoint() }

        // One request per call, sent with the banner's key.
        assertEquals(listOf("banner-key"), banners)
        assertEquals(
            RewardPointsWrapper(
                RewardPointData(thisMonth.month.getDisplayName(TextStyle.SHORT, Locale.US), 120),
                RewardPointData(lastMonth.month.getDisplayName(TextStyle.SHORT, Locale.US), 300),
                lastMonth.month.getDisplayName(TextStyle.FULL, Locale.US),
                10
            ),
            points
        )
    }

    @Test
    fun withoutSummariesTheBalancesAreZeroAndAFailedRequestShowsNothing() {
        // An empty list still yields a wrapper, with both balances at zero and no days left, so a
        // null result is kept for failed requests.
        answer = RewardsProgramSummariesResponse(emptyList())
        val empty = runBlocking { util.getRewardsPoint() }!!
        assertEquals(listOf(0, 0), listOf(empty.primaryMonth.balance, empty.secondaryMonth.balance))
        assertNull(empty.expirationDaysLeft)

        // An HTTP 500 and a thrown IOException must both give null.
        answer = 500
        assertNull(runBlocking { util.getRewardsPoint() })
        answer = null
        assertNull(runBlocking { util.getRewardsPoint() })
    }
}

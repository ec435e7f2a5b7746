/*
 * Builds a CouponGroupEspotAdapter with a listener that does nothing, fills it with three coupons
 * and checks its item count before and after the group state turns to Error.
 */
package com.taltelin.mobile.coupon.list.view.adapter

import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.list.model.CouponGroupState
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rows of a coupon group: its coupons, or a single error row when the group could not be
 * loaded.
 */
@RunWith(RobolectricTestRunner::class)
class CouponGroupEspotAdapterTest {

    /**
     * A dynamic proxy implements every method of the listener interface by returning null, so no
     * listener class has to be written.
     */
    private val listener = Proxy.newProxyInstance(
        CouponGroupEspotAdapter.CouponGroupActionListener::class.java.classLoader,
        arrayOf(CouponGroupEspotAdapter.CouponGroupActionListener::class.java)
    ) { _, _, _ -> null } as CouponGroupEspotAdapter.CouponGroupActionListener

    /**
     * A coupon with default fields in the signed-out state; only the number of coupons matters
     * here.
     */
    private fun coupon() = StatefulCoupon(Coupon(), null, CouponState.SignedOut, false, null, null, false, null, null)

    @Test
    fun `a group that failed to load shows one error row in place of its coupons`() {
        val adapter = CouponGroupEspotAdapter(listener, QualifyingProductSupport.NotSupported)
        adapter.couponList = CouponList.Content(List(3) { coupon() }, filtersApplied = false, queryText = null)
        // Read before the error: three coupons give three rows.
        val couponRows = adapter.itemCount

        adapter.couponGroupState = CouponGroupState.Error

        assertEquals(3, couponRows)
        assertEquals(1, adapter.itemCount)
    }
}

package com.taltelin.mobile.coupon.list.view

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out the navigation events of a coupon screen's view model from this fragment: each
 * event's action runs with the fragment, its activity and context (null once detached).
 */
internal fun Fragment.navigationEventCollector():
    FlowCollector<Pair<CouponNavigationDestination, (Fragment, Activity?, Context?) -> Unit>> =
    FlowCollector { (_, navigate) -> navigate(this, activity, context) }

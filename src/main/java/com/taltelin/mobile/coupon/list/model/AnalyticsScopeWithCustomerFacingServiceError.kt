package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A page that reports the service errors it shows to the customer.
 */
interface AnalyticsScopeWithCustomerFacingServiceError : AnalyticsPageScope

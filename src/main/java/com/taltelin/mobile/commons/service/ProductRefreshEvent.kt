package com.taltelin.mobile.commons.service

import com.taltelin.mobile.service.ServiceEvent

/**
 * Posted when fresh product details were stored in the product cache, so screens showing cached
 * products can read them again.
 */
class ProductRefreshEvent(responseType: ServiceEvent.ServiceResponseType) : ServiceEvent(responseType)

package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A store as the order-ahead service describes it.
 *
 * @property divisionCode the store's division; null when only the store number is known.
 * @property distance miles from the searched location; 0 when not searched by location.
 */
class OrderAheadStoreModel(
    var number: String = "",
    var divisionCode: String? = null,
    var name: String = "",
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var zipCode: String = "",
    var phone: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var distance: Double = 0.0,
    var hasOrderAhead: Boolean = false,
    var openTime: String? = null,
    var closeTime: String? = null
) : BaseModel()

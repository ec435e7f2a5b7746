/*
 * One page of order-ahead stores, plus whether further pages exist.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class StoreWrapperModel(
    var stores: List<OrderAheadStoreModel> = emptyList(),
    var hasMore: Boolean = false
) : BaseModel()

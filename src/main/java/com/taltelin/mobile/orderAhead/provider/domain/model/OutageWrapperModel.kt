/*
 * Holds a list of outage models, empty by default, as a BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class OutageWrapperModel(
    var outages: List<OutageModel> = emptyList()
) : BaseModel()

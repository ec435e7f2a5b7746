/*
 * Holds the list of weight models, empty by default, as a BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class WeightWrapperModel(
    var weightModels: List<WeightModel> = emptyList()
) : BaseModel()

/*
 * Wraps the divisions offering order ahead together with the load status from BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class DivisionWrapperModel(
    var divisions: List<DivisionModel> = emptyList()
) : BaseModel()

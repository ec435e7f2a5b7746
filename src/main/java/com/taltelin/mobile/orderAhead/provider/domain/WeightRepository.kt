package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel

interface WeightRepository {

    /**
     * The weights products can be ordered by.
     */
    suspend fun fetchWeights(): WeightWrapperModel
}

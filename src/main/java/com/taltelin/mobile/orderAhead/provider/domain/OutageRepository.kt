/*
 * Loads the current times when ordering ahead is unavailable, with their messages.
 */
package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.OutageWrapperModel

interface OutageRepository {

    suspend fun getOutages(): OutageWrapperModel
}

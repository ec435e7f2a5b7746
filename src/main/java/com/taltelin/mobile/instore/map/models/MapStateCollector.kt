/*
 * Sends each emitted map state to handleMapState; collectLatest cancels handling still running for
 * an older state.
 */
package com.taltelin.mobile.instore.map.models

import kotlinx.coroutines.flow.collectLatest

private suspend fun InStoreMapViewModel.observeMapStates() {
    mapStateChanger.mapStateFlow.collectLatest(this::handleMapState)
}

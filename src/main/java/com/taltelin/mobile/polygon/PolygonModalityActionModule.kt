package com.taltelin.mobile.polygon

import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.polygongeofences.di.PolygonGeofenceModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Responsible for binding the actions that should run when the modality changes in the app
 */
@Module(includes = [PolygonGeofenceModule::class])
interface PolygonModalityActionModule {
    /**
     * Binds the [PolygonRefreshAction] into the [ModalityChangedAction] set of actions
     */
    @Binds
    @IntoSet
    fun bindPolygonRefreshAction(action: PolygonRefreshAction): ModalityChangedAction
}

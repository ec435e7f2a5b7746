/*
 * Provides a new IconGenerator built from the injected Context; it is unscoped, so each injection
 * gets its own instance.
 */
package com.taltelin.mobile.instore.map.dagger

import android.content.Context

import com.google.maps.android.ui.IconGenerator

import dagger.Module
import dagger.Provides

@Module
class GoogleMapIconGeneratorModule {
    @Provides
    @JvmName("provideMapIconGenerator\$app_bakersplusRelease")
    internal fun provideMapIconGenerator(context: Context) = IconGenerator(context)
}

/*
 * Supplies IconGenerator instances to the graph by delegating to GoogleMapIconGeneratorModule's
 * provider method. Each get() pulls a Context from its provider and passes it, with the module
 * instance, to the static helper. The factory caches nothing, so each call yields whatever the
 * module method returns at that time.
 */
package com.taltelin.mobile.instore.map.dagger;

import android.content.Context;

import com.google.maps.android.ui.IconGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleMapIconGeneratorModule_ProvideMapIconGenerator$app_bakersplusReleaseFactory implements
        Factory<IconGenerator> {
    private final GoogleMapIconGeneratorModule module;

    private final Provider<Context> contextProvider;

    public GoogleMapIconGeneratorModule_ProvideMapIconGenerator$app_bakersplusReleaseFactory(
            GoogleMapIconGeneratorModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IconGenerator get() {
        return provideMapIconGenerator$app_bakersplusRelease(module, contextProvider.get());
    }

    public static GoogleMapIconGeneratorModule_ProvideMapIconGenerator$app_bakersplusReleaseFactory create(
            GoogleMapIconGeneratorModule module, Provider<Context> contextProvider) {
        return new GoogleMapIconGeneratorModule_ProvideMapIconGenerator$app_bakersplusReleaseFactory(module,
                contextProvider);
    }

    public static IconGenerator provideMapIconGenerator$app_bakersplusRelease(GoogleMapIconGeneratorModule instance,
            Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null. Callers therefore never receive a null IconGenerator.
        return Preconditions.checkNotNullFromProvides(instance.provideMapIconGenerator$app_bakersplusRelease(context));
    }
}

/*
 * Supplies OrientationManager objects to Dagger by taking a SensorManager from the stored provider
 * and passing it to the OrientationManager constructor.
 */
package com.taltelin.mobile.components;

import android.hardware.SensorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientationManager_Factory implements Factory<OrientationManager> {

    private final Provider<SensorManager> sensorManagerProvider;

    public OrientationManager_Factory(Provider<SensorManager> sensorManagerProvider) {
        this.sensorManagerProvider = sensorManagerProvider;
    }

    /**
     * Creates a fresh OrientationManager on every call and reads the SensorManager provider each
     * time instead of keeping the first value.
     */
    @Override
    public OrientationManager get() {
        return newInstance(sensorManagerProvider.get());
    }

    public static OrientationManager_Factory create(Provider<SensorManager> sensorManagerProvider) {
        return new OrientationManager_Factory(sensorManagerProvider);
    }

    public static OrientationManager newInstance(SensorManager sensorManager) {
        return new OrientationManager(sensorManager);
    }
}

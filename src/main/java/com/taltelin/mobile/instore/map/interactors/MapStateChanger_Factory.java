/*
 * Creates MapStateChanger through its no-argument constructor. create() hands out one shared
 * factory held in a lazily initialised holder class, while get() builds a new MapStateChanger on
 * every call.
 */
package com.taltelin.mobile.instore.map.interactors;

import dagger.internal.Factory;

public final class MapStateChanger_Factory implements Factory<MapStateChanger> {
    @Override
    public MapStateChanger get() {
        return newInstance();
    }

    public static MapStateChanger_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MapStateChanger newInstance() {
        return new MapStateChanger();
    }

    private static final class InstanceHolder {
        private static final MapStateChanger_Factory INSTANCE = new MapStateChanger_Factory();
    }
}

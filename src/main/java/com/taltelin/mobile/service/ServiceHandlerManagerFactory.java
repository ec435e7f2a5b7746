/*
 * Keeps one ServiceHandlerManager per class key in a map shared by all factory instances. It
 * reuses a manager while its activity is still reachable and replaces it otherwise.
 */
package com.taltelin.mobile.service;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ServiceHandlerManagerFactory {
    /**
     * The map is static, so entries outlive any single factory or activity. Entries are replaced
     * but never removed.
     */
    protected static final Map<Class<?>, ServiceHandlerManager<?>> handlerManagers = new HashMap<>();

    public <T extends Activity> ServiceHandlerManager<T> getServiceHandlerManager(T owner) {
        return getServiceHandlerManager(owner, owner.getClass());
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> ServiceHandlerManager<T> getServiceHandlerManager(T owner, Class<?> key) {
        ServiceHandlerManager<T> serviceHandlerManager = (ServiceHandlerManager<T>) handlerManagers.get(key);
        // A manager whose activity is gone is rebuilt around the new owner and stored under the
        // same key.
        if (serviceHandlerManager == null || serviceHandlerManager.getActivity() == null) {
            serviceHandlerManager = new ServiceHandlerManager<>(owner, key);
            handlerManagers.put(key, serviceHandlerManager);
        }

        return serviceHandlerManager;
    }
}

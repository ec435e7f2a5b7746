package com.taltelin.mobile.service;

import android.app.Activity;
import android.os.Bundle;

import com.taltelin.mobile.util.log.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the named {@link ServiceHandler}s of one activity class. Services reply to a handler,
 * and the handler passes the reply to its {@link ServiceHandlerListener} with the manager's
 * activity. Managers come from {@link ServiceHandlerManagerFactory}.
 *
 * @param <T> the activity type
 */
public class ServiceHandlerManager<T extends Activity> {

    private static final String LOG_TAG = ServiceHandlerManager.class.getSimpleName();

    private final WeakReference<T> activity;
    private final Class<?> key;
    private final Map<String, ListenerServiceHandler<T>> handlers = new HashMap<>();

    public ServiceHandlerManager(T owner, Class<?> key) {
        this.activity = new WeakReference<>(owner);
        this.key = key;
    }

    /**
     * @return the activity, or null once it was collected
     */
    public T getActivity() {
        return activity.get();
    }

    public Class<?> getKey() {
        return key;
    }

    /**
     * The handler registered under {@code name}, created on first use. Asking again for the same
     * name gives the same handler, now reporting to {@code listener}.
     */
    public synchronized ServiceHandler getServiceHandler(String name, ServiceHandlerListener<T> listener) {
        ListenerServiceHandler<T> handler = handlers.get(name);
        if (handler == null) {
            handler = new ListenerServiceHandler<>(this);
            handler.setName(name);
            handlers.put(name, handler);
        }
        handler.listener = listener;
        return handler;
    }

    /**
     * A handler that hands replies to its listener, with the manager's activity.
     */
    private static final class ListenerServiceHandler<T extends Activity> extends ServiceHandler {

        private final ServiceHandlerManager<T> manager;
        private ServiceHandlerListener<T> listener;

        @SuppressWarnings("deprecation")
        ListenerServiceHandler(ServiceHandlerManager<T> manager) {
            super(manager.getActivity());
            this.manager = manager;
        }

        /**
         * Replies for an activity that is gone, or without a listener, are dropped.
         */
        @Override
        public boolean isEnabled() {
            return manager.getActivity() != null && listener != null;
        }

        @Override
        public void onSuccess(Bundle data) {
            listener.onSuccess(manager.getActivity(), data);
        }

        @Override
        public void onError(String errorMsg) {
            listener.onError(manager.getActivity(), errorMsg);
        }

        /**
         * A revoked pharmacy session is reported to the listener as an error with the
         * {@link #SERVICE_ERROR_PHARMACY_UNAUTHORIZED} text.
         */
        @Override
        protected void onErrorPharmacyUnauthorized() {
            Log.w(getLogTag(), "Pharmacy authorization revoked");
            listener.onError(manager.getActivity(), SERVICE_ERROR_PHARMACY_UNAUTHORIZED);
        }

        @Override
        public void onAfterHandleMessage(Bundle data) {
            listener.onAfterHandleMessage(manager.getActivity(), data);
        }
    }
}

/*
 * Turns result messages from services into callbacks. handleMessage reads each message's Bundle
 * and, while the receiver is ready, dispatches it by the first error key it contains, falling back
 * to onSuccess, then calls onAfterHandleMessage. While the receiver is not ready, bundles wait in
 * a FIFO queue, and a call that marks it ready drains that queue in arrival order. The activity
 * and the TaltelinContextProvider are held weakly, so getActivity or getTaltelinContext can return
 * null once those objects are collected.
 */
package com.taltelin.mobile.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.util.log.Log;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

/**
 * Processes handler messages by dispatching them to error or success callbacks. Messages
 * are queued while the receiver is not ready.
 */
public abstract class ServiceHandler extends Handler implements TaltelinContextProvider {
    /**
     * These are Bundle keys. _handleMessage tests them in a fixed order, so a bundle carrying
     * several of them is handled as the first match only.
     */
    public static final String SERVICE_ERROR = "ERROR"; // generic error
    public static final String SERVICE_ERROR_NO_SHOPPER_CARD = "noshoppercard";
    public static final String SERVICE_ERROR_NO_PREFERRED_STORE = "nopreferredstore";
    public static final String SERVICE_ERROR_UNCONFIRMED = "unconfirmed";
    public static final String SERVICE_ERROR_LOCKED = "locked";
    public static final String SERVICE_ERROR_BADCREDS = "badcredentials";
    public static final String SERVICE_ERROR_PHARMACY_UNAUTHORIZED = "SERVICE_ERROR_PHARMACY_UNAUTHORIZED";
    public static final String SERVICE_ERROR_PASSWORD_EXPIRED = "passwordexpired";
    /**
     * These three keys are not read by the dispatch in this class.
     */
    public static final String SERVICE_ENDPOINT = "ENDPOINT";
    public static final String STATUS_CODE = "STATUS_CODE";
    public static final String SERVICE_RESPONSE_CODE = "RESPONSE_CODE";

    private WeakReference<Activity> activity;
    private String name;
    private WeakReference<TaltelinContextProvider> taltelinContextProvider;
    /**
     * Starts true, so messages are dispatched at once until the receiver is marked not ready.
     */
    private boolean receiverReady = true;
    /**
     * Holds only the Bundles of messages that arrived while the receiver was not ready.
     */
    private Queue<Bundle> messageQueue = new LinkedList<>();

    @Deprecated
    public ServiceHandler(Activity activity) {

        this.activity = new WeakReference<>(activity);
        // The activity becomes the context provider only if it implements TaltelinContextProvider.
        updateTaltelinContextProvider(activity);
    }

    @Deprecated
    public ServiceHandler() {
    }


    @Override
    public void handleMessage(Message msg) {
        // isEnabled here always returns true. A message dropped by an overriding subclass is
        // discarded, not queued.
        if (!isEnabled()) {
            Log.v(getLogTag(), "Handler is not enabled.");
            return;
        }

        // Only the Bundle is kept; the message's what and obj fields play no part.
        Bundle data = msg.getData();
        if (receiverReady) {
            Log.v(getLogTag(), "dispatching message.");
            _handleMessage(data);
        } else {
            Log.v(getLogTag(), "queueing message.");
            messageQueue.add(data);
        }
    }

    private void _handleMessage(Bundle data) {
        // For example, a bundle holding both ERROR and locked reaches onError only, never
        // onErrorLocked.
        if (data.containsKey(SERVICE_ERROR)) {
            onError(data.getString(SERVICE_ERROR));
        } else if (data.containsKey(SERVICE_ERROR_NO_SHOPPER_CARD)) {
            onErrorNoShopperCard(data.getString(SERVICE_ERROR_NO_SHOPPER_CARD));
        } else if (data.containsKey(SERVICE_ERROR_NO_PREFERRED_STORE)) {
            onErrorNoPreferredStore(data);
        } else if (data.containsKey(SERVICE_ERROR_UNCONFIRMED)) {
            onErrorUnconfirmed(data.getString(SERVICE_ERROR_UNCONFIRMED));
        } else if (data.containsKey(SERVICE_ERROR_LOCKED)) {
            onErrorLocked(data.getString(SERVICE_ERROR_LOCKED));
        } else if (data.containsKey(SERVICE_ERROR_PASSWORD_EXPIRED)) {
            onErrorPasswordExpired(data.getString(SERVICE_ERROR_PASSWORD_EXPIRED));
        } else if (data.containsKey(SERVICE_ERROR_BADCREDS)) {
            onErrorBadCreds(data.getString(SERVICE_ERROR_BADCREDS));
        } else if (data.containsKey(SERVICE_ERROR_PHARMACY_UNAUTHORIZED)) {
            onErrorPharmacyUnauthorized();
        } else {
            onSuccess(data);
        }
        // Runs after every dispatch, whether it was a success or an error.
        onAfterHandleMessage(data);
    }

    // The following methods should be overridden in concrete implementations.
    public abstract void onSuccess(Bundle data);

    public void onError(String errorMsg) {
        // No-op by default
    }

    public void onErrorNoShopperCard(String errorMsg) {
        Log.e(getLogTag(), "***** Unexpected call to onErrorNoShopperCard " + errorMsg
                + "*********");
    }

    public void onErrorLocked(String errorMsg) {
        Log.e(getLogTag(), "***** Unexpected call to onErrorLocked " + errorMsg + "*********");
    }

    public void onErrorUnconfirmed(String errorMsg) {
        // No-op by default
    }

    public void onErrorPasswordExpired(String errorMsg) {
        Log.e(getLogTag(), "***** Unexpected call to onErrorPasswordExpired " + errorMsg
                + "*********");
    }

    public void onErrorBadCreds(String errorMsg) {
        Log.e(getLogTag(), "***** Unexpected call to onErrorBadCreds " + errorMsg + "*********");
    }

    public void onErrorNoPreferredStore(Bundle data) {
        Log.e(getLogTag(), "***** Unexpected call to onErrorNoPreferredStore "
                + data.getString(SERVICE_ERROR_NO_PREFERRED_STORE) + "*********");
    }

    protected abstract void onErrorPharmacyUnauthorized();

    public void onAfterHandleMessage(Bundle data) {
        // No-op by default
    }

    public void setReceiverReady(boolean ready, Activity activity) {
        if (ready) {
            // When ready is true, a null activity throws NullPointerException before any state
            // changes. When ready is false, the previously stored activity is kept.
            this.activity = new WeakReference<>(Objects.requireNonNull(activity));
        }

        setReceiverReadyWithContext(ready, activity);
    }

    /**
     * Sets the receiver ready status together with the context that supplies the
     * TaltelinContext. When ready, all queued messages are dispatched.
     */
    public void setReceiverReadyWithContext(boolean ready, Context context) {
        // Setting ready to false only pauses dispatch. The queue keeps its bundles until the next
        // ready call or clearQueue.
        receiverReady = ready;
        if (ready) {
            // The provider is updated before draining, so queued callbacks already see the new
            // context.
            updateTaltelinContextProvider(context);
            // The loop checks only the queue, so a callback that marks the receiver not ready does
            // not stop the draining.
            while (messageQueue.peek() != null) {
                _handleMessage(messageQueue.remove());
            }
        }
    }

    public void clearQueue() {
        // Drops pending bundles without calling any callback.
        messageQueue.clear();
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isEnabled() {
        return true;
    }

    int getQueueSize() {
        return messageQueue.size();
    }

    boolean isReceiverReady() {
        return receiverReady;
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected String getLogTag() {
        // With name "login" the tag is "ServiceHandler.login"; before setName it is
        // "ServiceHandler.null".
        return String.format("%s.%s", ServiceHandler.class.getSimpleName(), name);
    }

    private void updateTaltelinContextProvider(Context context) {
        // A null context, or one that is not a TaltelinContextProvider, leaves the previous provider
        // in place.
        if (context != null && context instanceof TaltelinContextProvider) {
            taltelinContextProvider = new WeakReference<>((TaltelinContextProvider) context);
        }
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Returns null when no provider was recorded or the provider has been collected.
        return taltelinContextProvider != null && taltelinContextProvider.get() != null
                ? taltelinContextProvider.get().getTaltelinContext() : null;
    }
}

package com.taltelin.mobile.push.impl;

import android.app.Application;

import java.util.Set;

/**
 * Controls push notifications of the app: starts the push SDK, registers the signed-in customer
 * with it, and reads or changes the push settings.
 */
public interface PushControllerInterface {

    /**
     * Starts the push SDK and hands it this device's push token.
     */
    void init(Application context);

    /**
     * Registers the customer, by id and e-mail address, for the pushes meant for them.
     */
    void register(Application application, String candidateId, String email);

    boolean isPushSupported();

    void enablePush();

    void disablePush();

    boolean isPushEnabled();

    Set<String> getPushTags();

    void setPushTags(Set<String> tags);

    String getPushID();

    /**
     * @return the action of the intent that opening a notification sends.
     */
    String getPushIntentAction();
}

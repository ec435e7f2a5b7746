package com.taltelin.mobile.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * Gets a service's reply through a {@link ServiceHandlerManager}, together with the activity the
 * reply is for at the time it arrives (which may be a recreated instance of the one that asked).
 *
 * @param <T> the activity type
 */
public interface ServiceHandlerListener<T extends Activity> {

    void onSuccess(T currentActivity, Bundle bundle);

    void onError(T currentActivity, String errorMsg);

    /**
     * Called after every reply, successful or not.
     */
    void onAfterHandleMessage(T currentActivity, Bundle bundle);
}

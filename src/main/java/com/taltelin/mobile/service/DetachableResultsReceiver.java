package com.taltelin.mobile.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * A {@link ResultReceiver} whose listener can be detached, so a service that answers after the
 * screen is gone delivers to nobody instead of to a dead screen. Subclasses may handle results
 * themselves by overriding {@link #onReceiveResult(int, Bundle)}.
 */
public class DetachableResultsReceiver extends ResultReceiver {

    /**
     * Gets the results while attached.
     */
    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    private Receiver receiver;

    /**
     * @param handler results are delivered on its thread; null delivers on an arbitrary thread
     */
    public DetachableResultsReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Detaches the receiver; later results are dropped.
     */
    public void clearReceiver() {
        receiver = null;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        Receiver current = receiver;
        if (current != null) {
            current.onReceiveResult(resultCode, resultData);
        }
    }
}

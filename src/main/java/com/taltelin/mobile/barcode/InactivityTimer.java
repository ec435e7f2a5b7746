package com.taltelin.mobile.barcode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning activity when nothing was scanned for {@link #INACTIVITY_DELAY_MS}, so an
 * open camera does not drain the battery. The countdown restarts on every scan
 * ({@link #onActivity()}) and is held while the screen is paused.
 */
public final class InactivityTimer {

    /** Five minutes without a scan. */
    static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishActivity;
    private boolean shutdown;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finishActivity = () -> {
            if (!this.activity.isFinishing()) {
                this.activity.finish();
            }
        };
        onActivity();
    }

    /** Something was scanned: the countdown starts again. */
    public void onActivity() {
        handler.removeCallbacks(finishActivity);
        if (!shutdown) {
            handler.postDelayed(finishActivity, INACTIVITY_DELAY_MS);
        }
    }

    /** The screen is paused: no countdown while it is not shown. */
    public void onPause() {
        handler.removeCallbacks(finishActivity);
    }

    /** The screen is shown again: the countdown starts from the beginning. */
    public void onResume() {
        onActivity();
    }

    /** The screen is gone: the countdown stops for good. */
    public void shutdown() {
        shutdown = true;
        handler.removeCallbacks(finishActivity);
    }
}

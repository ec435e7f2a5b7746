/*
 * Hosts the barcode scanning fragment as a screen that returns one scan to its caller through the
 * activity result. onCreate reads the scan mode from the launching intent. It then either adds a
 * new fragment or, when the fragment manager already holds one, reattaches itself as that
 * fragment's listener. A decoded barcode arrives in onScanResult, which puts the contents and
 * format name into the result intent and finishes; up navigation and the back key finish with
 * RESULT_CANCELED instead.
 */
package com.taltelin.mobile.barcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.util.log.Log;

import me.dm7.barcodescanner.zbar.Result;

/**
 * An Abstract Activity for performing scans. This class only contains the fragment and handles
 * its lifecycle. The fragment is built with
 * {@link BarcodeCaptureFragment#buildBarcodeCaptureFragment(String,
 * BarcodeCaptureFragment.ScanResultListener)}
 */
public abstract class BarcodeCaptureActivity
        extends AbstractMenuFragmentActivity
        implements BarcodeCaptureFragment.ScanResultListener {
    private static final String LOG_TAG = BarcodeCaptureActivity.class.getSimpleName();
    public static final int CAPTURE_ACTIVITY_REQUEST_CODE = 202;
    /**
     * Keys under which onScanResult stores the decoded text and the format name in the returned
     * intent.
     */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    public static final String EXTRA_RESULT_FORMAT = "EXTRA_RESULT_FORMAT";
    BarcodeCaptureFragment barcodeCaptureFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceDrawerIconWithBackButton();
        hideBottomNavigation();

        Intent intent = getIntent();
        // Without an intent there is no scan mode to read, so the screen ends at once with a
        // cancelled result.
        if (intent == null) {
            Log.d(LOG_TAG, "Null Intent Finishing.");
            setResult(RESULT_CANCELED);
            finish();
        } else {
            String scanMode = intent.getStringExtra(BarcodeCaptureFragment.EXTRA_MODE);

            // Looking up by tag avoids adding a second scanner fragment when the activity is
            // recreated and the fragment manager has restored the earlier one.
            barcodeCaptureFragment = (BarcodeCaptureFragment) getSupportFragmentManager()
                    .findFragmentByTag(BarcodeCaptureFragment.FRAGMENT_TAG);

            if (barcodeCaptureFragment == null) {

                barcodeCaptureFragment =
                        BarcodeCaptureFragment.buildBarcodeCaptureFragment(scanMode, this);

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_container, barcodeCaptureFragment)
                        .commit();
            } else {
                // Set the activity to handle scan results
                barcodeCaptureFragment.setScanResultListener(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (barcodeCaptureFragment != null) {
            // Clearing the listener stops the fragment from calling back into this destroyed
            // activity.
            barcodeCaptureFragment.setScanResultListener(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The try/finally pairs every ENTER with an EXIT call, even when a branch returns early or
        // throws.
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            Callback.onOptionsItemSelected_EXIT();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is handled here instead of being passed to the superclass, so the activity
        // finishes with RESULT_CANCELED, and returning true marks the event as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        // Consume the focus and camera key events
        else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScanResult(final Result result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result.getContents());
        intent.putExtra(EXTRA_RESULT_FORMAT, result.getBarcodeFormat().getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}

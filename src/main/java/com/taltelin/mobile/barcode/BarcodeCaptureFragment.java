package com.taltelin.mobile.barcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taltelin.mobile.R;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.scanner.common.LegacyBarcodeScannerView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;

/**
 * A Fragment for performing scans. This fragment holds the LegacyBarcodeScannerView.
 * Built from {@link BarcodeCaptureFragment#buildBarcodeCaptureFragment}
 *
 * The mode must be passed as a String for the scanner to interpret the code format that it has to look for
 * Example
 * {@code MODE_PRODUCT}
 */
public class BarcodeCaptureFragment
        extends AbstractFragment
        implements LegacyBarcodeScannerView.ResultHandler {
    /**
     * restartScanner waits until this many milliseconds have passed since lastScan before scanning
     * again.
     */
    public static final long BARCODE_SCANNER_WAIT_TIME = 2000; // only scan once every 2 seconds
    public static final String FRAGMENT_TAG = "BarcodeCaptureFragment";
    public static final String EXTRA_MODE = "EXTRA_MODE";
    public static final String MODE_PRODUCT = "MODE_PRODUCT";
    public static final String MODE_SHOPPER_CARD = "MODE_SHOPPER_CARD";
    public static final String MODE_PRESCRIPTION = "MODE_PRESCRIPTION";
    public static final String MODE_QR = "MODE_QR";
    private LegacyBarcodeScannerView zBarScannerView;

    private List<BarcodeFormat> decodeFormats;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    /**
     * The listener is held weakly so the fragment does not keep an activity alive. Because of
     * this, it must be set again after the activity is recreated.
     */
    private WeakReference<ScanResultListener> scanResultListener;

    // time of when the last successful scan occurs
    private long lastScan;

    /**
     * Build a new fragment instance and set the scan result listener
     *
     * @param mode Scan Mode
     * @param scanResultListener scan result listener
     * @return BarcodeCaptureFragment
     */
    public static BarcodeCaptureFragment buildBarcodeCaptureFragment(
            String mode,
            ScanResultListener scanResultListener) {
        // The mode goes into the arguments so it survives recreation. The listener does not
        // survive and must be reattached.
        Bundle params = new Bundle();
        params.putString(BarcodeCaptureFragment.EXTRA_MODE, mode);
        BarcodeCaptureFragment barcodeCaptureFragment = new BarcodeCaptureFragment();
        barcodeCaptureFragment.setArguments(params);
        barcodeCaptureFragment.setScanResultListener(scanResultListener);
        return barcodeCaptureFragment;
    }

    /**
     * Set the scan result listener
     *
     * @param scanResultListener scan result listener
     */
    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = new WeakReference<>(scanResultListener);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs an attached activity. The keep-screen-on flag is added to the activity's
        // window and is not removed anywhere in this fragment.
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inactivityTimer = new InactivityTimer(getActivity());
        beepManager = new BeepManager(getActivity(), getTaltelinContext());
        Bundle params = getArguments();
        // With no arguments, decodeFormats stays null and is handed unchanged to the scanner view.
        if (params != null) {
            String mode = params.getString(EXTRA_MODE);
            // A missing mode and any unrecognised mode string both end up with the product format
            // list.
            if (mode == null) mode = MODE_PRODUCT;

            switch (mode) {
                case MODE_PRESCRIPTION:
                    //Only CODE 128
                    decodeFormats = Collections.singletonList(BarcodeFormat.CODE128);
                    break;
                case MODE_QR:
                    decodeFormats = Collections.singletonList(BarcodeFormat.QRCODE);
                    break;
                case MODE_SHOPPER_CARD:
                    //Only EAN 13
                    decodeFormats = Collections.singletonList(BarcodeFormat.EAN13);
                    break;
                case MODE_PRODUCT:
                default:
                    //Default scan mode: UPC-A, UPC-E, ITF, CODE128, EAN13 and DataBar formats
                    decodeFormats = Arrays.asList(
                            BarcodeFormat.UPCA,
                            BarcodeFormat.UPCE,
                            BarcodeFormat.I25,
                            BarcodeFormat.CODE128,
                            BarcodeFormat.EAN13,
                            BarcodeFormat.DATABAR,
                            BarcodeFormat.DATABAR_EXP);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        View returnValue = inflater.inflate(R.layout.barcode_capture_fragment, container, false);
        zBarScannerView =
                returnValue.findViewById(R.id.zbar_view);
        // This relies on onCreate having already filled decodeFormats, since onCreate runs before
        // onCreateView.
        zBarScannerView.setFormats(decodeFormats);
        return returnValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are re-read on every resume, so changes made while paused take effect.
        beepManager.updatePrefs();
        inactivityTimer.onResume();

        // Set the scanner view as the result handler
        zBarScannerView.setResultHandler(this);

        // Start camera
        zBarScannerView.startCamera();

        // Set default config
        zBarScannerView.setFlash(false);
        zBarScannerView.setAutoFocus(true);
        // The preview starts only after the camera is running and flash and focus are configured.
        zBarScannerView.startScanPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        inactivityTimer.onPause();
        // Releases the camera while paused; onResume starts it again.
        zBarScannerView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        // Stop camera
        zBarScannerView.stopCamera();
    }


    @Override
    public void handleScanResult(@NonNull final Result result) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        // If the listener was never set or its activity has been collected, the result is dropped
        // after the beep.
        if (scanResultListener != null && scanResultListener.get() != null) {
            scanResultListener.get().onScanResult(result);
        }
        // lastScan is recorded after the listener returns, so the wait in restartScanner counts
        // from the end of handling.
        lastScan = System.currentTimeMillis();
    }

    /**
     * Maps zbar format names to another naming. Names not listed, such as "QRCODE", are returned
     * unchanged. DATABAR and DATABAR_EXP both become "GS1_DATABAR", so the mapping cannot be
     * reversed.
     */
    public static String mapFormatToCFICFormat(BarcodeFormat barcodeFormat) {
        String barcode = barcodeFormat.getName();
        switch (barcode) {
            case "CODE128":
                barcode = "CODE_128";
                break;
            case "EAN13":
                barcode = "EAN_13";
                break;
            case "DATABAR":
            case "DATABAR_EXP":
                barcode = "GS1_DATABAR";
                break;
            case "UPCA":
                barcode = "UPC_A";
                break;
            case "UPCE":
                barcode = "UPC_E";
                break;
            case "I25":
                barcode = "ITF";
                break;
        }
        return barcode;
    }

    public void restartScanner() {
        // The wait runs on a new thread so the sleep does not block the UI thread.
        // startScanPreview is then posted back to the UI thread, and skipped unless the fragment is
        // still resumed; onResume starts the preview again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // wait to scan again if it hasn't been over the wait time 
                long timeToNextScan =
                        BARCODE_SCANNER_WAIT_TIME - (System.currentTimeMillis() - lastScan);
                // For example, if the last scan was 500 ms ago this sleeps 1500 ms. Beyond 2000 ms
                // the value is negative and scanning restarts at once. An interrupt cuts the wait
                // short but the preview still restarts.
                if (timeToNextScan > 0) {
                    try {
                        Thread.sleep(timeToNextScan);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                zBarScannerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isResumed()) zBarScannerView.startScanPreview();
                    }
                });
            }
        }).start();
    }

    public void resetScannerPreview() {
        zBarScannerView.resetScannerPreview();
    }

    public interface ScanResultListener {
        /**
         * Called when a barcode is scanned.
         *
         * @param result result from the scan
         */
        void onScanResult(Result result);
    }
}

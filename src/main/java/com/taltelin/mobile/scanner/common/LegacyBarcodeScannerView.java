package com.taltelin.mobile.scanner.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * The camera barcode scanner (ZBar). Each scanned code is handed to the {@link ResultHandler};
 * the preview then pauses until {@link #startScanPreview()} resumes scanning.
 */
public class LegacyBarcodeScannerView extends ZBarScannerView {

    /**
     * Receives each barcode the scanner reads.
     */
    public interface ResultHandler {
        void handleScanResult(@NonNull Result result);
    }

    @Nullable
    private ResultHandler scanResultHandler;

    private final ZBarScannerView.ResultHandler delegatingHandler = result -> {
        if (scanResultHandler != null) {
            scanResultHandler.handleScanResult(result);
        }
    };

    public LegacyBarcodeScannerView(Context context) {
        super(context);
    }

    public LegacyBarcodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(@Nullable ResultHandler resultHandler) {
        scanResultHandler = resultHandler;
        super.setResultHandler(resultHandler == null ? null : delegatingHandler);
    }

    /**
     * Resumes scanning after a code was read.
     */
    public void startScanPreview() {
        resumeCameraPreview(delegatingHandler);
    }

    /**
     * Restarts the preview from scratch, e.g. after the screen showed a result over it.
     */
    public void resetScannerPreview() {
        stopCameraPreview();
        startScanPreview();
    }
}

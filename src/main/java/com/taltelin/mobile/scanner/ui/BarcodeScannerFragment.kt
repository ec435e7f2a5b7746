package com.taltelin.mobile.scanner.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R
import com.taltelin.mobile.scanner.common.LegacyBarcodeScannerView
import java.lang.ref.WeakReference
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result

/**
 * A full-screen camera scanner of product barcodes and QR codes. It asks for the camera
 * permission itself; each code read goes to its [ScanResultListener] and the preview then waits
 * until [restartScannerPreview].
 */
class BarcodeScannerFragment : Fragment(), LegacyBarcodeScannerView.ResultHandler {

    /**
     * Receives what the scanner reads, and a refused camera permission.
     */
    interface ScanResultListener {
        fun onScanResult(result: Result)

        fun onPermissionDenied()
    }

    /**
     * Held weakly so the fragment does not keep an activity alive; an activity that implements
     * the listener is attached again after recreation.
     */
    private var scanResultListener: WeakReference<ScanResultListener>? = null

    private var scannerView: LegacyBarcodeScannerView? = null

    /**
     * Whether the preview is paused, by a code just read or by the host.
     */
    private var previewStopped = false

    /**
     * Whether the camera permission has already been asked for by this fragment.
     */
    private var cameraPermissionRequested = false

    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startCamera()
            } else {
                scanResultListener?.get()?.onPermissionDenied()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ScanResultListener)?.let { scanResultListener = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.barcode_capture_fragment, container, false)
        scannerView = view.findViewById<LegacyBarcodeScannerView>(R.id.zbar_view).apply {
            setFormats(SCAN_FORMATS)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (hasCameraPermission()) {
            startCamera()
        } else if (!cameraPermissionRequested) {
            cameraPermissionRequested = true
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        scannerView?.stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerView?.setResultHandler(null as LegacyBarcodeScannerView.ResultHandler?)
        scannerView = null
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    private fun startCamera() {
        scannerView?.apply {
            setResultHandler(this@BarcodeScannerFragment)
            startCamera()
            setFlash(false)
            setAutoFocus(true)
            if (!previewStopped) {
                startScanPreview()
            }
        }
    }

    override fun handleScanResult(result: Result) {
        // The scanner pauses itself after a read; the listener decides when scanning goes on.
        previewStopped = true
        scanResultListener?.get()?.onScanResult(result)
    }

    /**
     * Pauses the preview, e.g. while a dialog or the product card is over it.
     */
    fun stopScannerPreview() {
        previewStopped = true
        scannerView?.stopCameraPreview()
    }

    /**
     * Resumes scanning.
     */
    fun restartScannerPreview() {
        previewStopped = false
        if (isResumed) {
            scannerView?.resetScannerPreview()
        }
    }

    fun setScanResultListener(listener: ScanResultListener) {
        scanResultListener = WeakReference(listener)
    }

    companion object {
        /**
         * Product barcodes (UPC-A, UPC-E, EAN-13, EAN-8, ITF, Code 128, DataBar) and QR codes.
         */
        private val SCAN_FORMATS: List<BarcodeFormat> = listOf(
            BarcodeFormat.UPCA,
            BarcodeFormat.UPCE,
            BarcodeFormat.EAN13,
            BarcodeFormat.EAN8,
            BarcodeFormat.I25,
            BarcodeFormat.CODE128,
            BarcodeFormat.DATABAR,
            BarcodeFormat.DATABAR_EXP,
            BarcodeFormat.QRCODE
        )

        @JvmStatic
        fun newInstance(listener: ScanResultListener): BarcodeScannerFragment =
            BarcodeScannerFragment().apply { setScanResultListener(listener) }
    }
}

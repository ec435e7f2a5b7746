package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.scanner.common.LegacyBarcodeScannerView;

/**
 * The type Barcode capture fragment binding.
 */
public final class BarcodeCaptureFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout barcodeScanningLayout;

  @NonNull
  public final LegacyBarcodeScannerView zbarView;

  private BarcodeCaptureFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout barcodeScanningLayout, @NonNull LegacyBarcodeScannerView zbarView) {
    this.rootView = rootView;
    this.barcodeScanningLayout = barcodeScanningLayout;
    this.zbarView = zbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Gets barcode capture fragment binding.
   *
   * @param inflater the inflater
   * @return the barcode capture fragment binding
   */
  @NonNull
  public static BarcodeCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets barcode capture fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the barcode capture fragment binding
   */
  @NonNull
  public static BarcodeCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only through addView. attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.barcode_capture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind barcode capture fragment binding.
   *
   * @param rootView the root view
   * @return the barcode capture fragment binding
   */
  @NonNull
  public static BarcodeCaptureFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the barcodeScanningLayout, so rootView and that field always hold the
    // same FrameLayout. Any other root type fails here with ClassCastException.
    FrameLayout barcodeScanningLayout = (FrameLayout) rootView;

    // zbar_view is the only child lookup. A missing one ends binding with a NullPointerException
    // that names the ID.
    LegacyBarcodeScannerView zbarView = rootView.findViewById(R.id.zbar_view);
    if (zbarView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.zbar_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BarcodeCaptureFragmentBinding(barcodeScanningLayout, barcodeScanningLayout,
        zbarView);
  }
}

/*
 * Binds a layout whose ConstraintLayout root holds a last-scan card and a FrameLayout, giving
 * callers typed fields for both. inflate builds the tree and passes its root to bind. bind looks
 * up the card first and binds it through the card's own binding, then looks up the frame. The
 * binding object is built only once both are found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectScanCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardLastScanBinding layoutLastScan;

  @NonNull
  public final FrameLayout scanningFragment;

  private BestCustomerConnectScanCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardLastScanBinding layoutLastScan, @NonNull FrameLayout scanningFragment) {
    this.rootView = rootView;
    this.layoutLastScan = layoutLastScan;
    this.scanningFragment = scanningFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectScanCodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and a false flag leave the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectScanCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout parameters come from it without adding the
    // view. The check below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.best_customer_connect_scan_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectScanCodeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.layout_last_scan;
      View layoutLastScan;
      layoutLastScan = rootView.findViewById(id);
      if (layoutLastScan == null) {
        break missingId;
      }
      // A view missing inside the card is reported by the card binding's own exception before the
      // frame is checked.
      CardLastScanBinding binding_layoutLastScan = CardLastScanBinding.bind(layoutLastScan);

      id = R.id.scanning_fragment;
      // A view of another class under this id makes the typed assignment throw ClassCastException
      // before the null check.
      FrameLayout scanningFragment = rootView.findViewById(id);
      if (scanningFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new BestCustomerConnectScanCodeFragmentBinding((ConstraintLayout) rootView,
          binding_layoutLastScan, scanningFragment);
    }
    // id holds whichever lookup failed, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

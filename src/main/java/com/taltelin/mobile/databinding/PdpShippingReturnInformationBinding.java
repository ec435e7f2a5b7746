/*
 * Binds the pdp_shipping_return_information layout, whose only exposed view is its root
 * LinearLayout. No child views are looked up, so bind cannot fail for a missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PdpShippingReturnInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PdpShippingReturnInformationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpShippingReturnInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpShippingReturnInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdp_shipping_return_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpShippingReturnInformationBinding bind(@NonNull View rootView) {
    // With no children to check, this explicit null test is the only failure before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other kind of view.
    return new PdpShippingReturnInformationBinding((LinearLayout) rootView);
  }
}

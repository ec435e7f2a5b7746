package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for pharmacy_refills_payment_method_footer.xml, the footer of the refill
 * payment method screen. No view inside it is read, so only the root is exposed.
 */
public final class PharmacyRefillsPaymentMethodFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PharmacyRefillsPaymentMethodFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsPaymentMethodFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static PharmacyRefillsPaymentMethodFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_refills_payment_method_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsPaymentMethodFooterBinding bind(@NonNull View rootView) {
    // The layout has no views with ids, so the root is all there is to bind. A root of another
    // type fails this cast.
    return new PharmacyRefillsPaymentMethodFooterBinding((LinearLayout) rootView);
  }
}

package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for best_customer_connect_step_2.xml, the second "how it works" step section.
 * The screen reads none of its views, so only the root is exposed.
 */
public final class BestCustomerConnectStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BestCustomerConnectStep2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static BestCustomerConnectStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.best_customer_connect_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectStep2Binding bind(@NonNull View rootView) {
    // The layout has no views with ids, so the root is all there is to bind. A root of another
    // type fails this cast.
    return new BestCustomerConnectStep2Binding((ConstraintLayout) rootView);
  }
}

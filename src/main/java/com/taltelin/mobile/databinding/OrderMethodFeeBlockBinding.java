/*
 * Binds a fee block made of two ViewStub placeholders, one inline and one vertical, and an
 * extra-info text view, all under a LinearLayout root. bind finds the three by id and throws a
 * NullPointerException naming the first one missing. The stubs are returned unexpanded, so content
 * behind them appears only once a caller inflates a stub.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderMethodFeeBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. After that, this field no longer
   * refers to a view in the tree, and calling inflate on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub orderMethodInlineFeeBlockStub;

  @NonNull
  public final ViewStub orderMethodVerticalFeeBlockStub;

  @NonNull
  public final TextView pickupFeeExtraInfo;

  private OrderMethodFeeBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub orderMethodInlineFeeBlockStub,
      @NonNull ViewStub orderMethodVerticalFeeBlockStub, @NonNull TextView pickupFeeExtraInfo) {
    this.rootView = rootView;
    this.orderMethodInlineFeeBlockStub = orderMethodInlineFeeBlockStub;
    this.orderMethodVerticalFeeBlockStub = orderMethodVerticalFeeBlockStub;
    this.pickupFeeExtraInfo = pickupFeeExtraInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMethodFeeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMethodFeeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the optional add follows.
    View root = inflater.inflate(R.layout.order_method_fee_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMethodFeeBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // bind must run before either stub is inflated. An inflated stub is replaced in the tree, so
      // this lookup would no longer find it and bind would throw.
      id = R.id.order_method_inline_fee_block_stub;
      ViewStub orderMethodInlineFeeBlockStub = rootView.findViewById(id);
      if (orderMethodInlineFeeBlockStub == null) {
        break missingId;
      }

      id = R.id.order_method_vertical_fee_block_stub;
      ViewStub orderMethodVerticalFeeBlockStub = rootView.findViewById(id);
      if (orderMethodVerticalFeeBlockStub == null) {
        break missingId;
      }

      id = R.id.pickup_fee_extra_info;
      TextView pickupFeeExtraInfo = rootView.findViewById(id);
      if (pickupFeeExtraInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a different root
      // type throws ClassCastException here.
      return new OrderMethodFeeBlockBinding((LinearLayout) rootView, orderMethodInlineFeeBlockStub,
          orderMethodVerticalFeeBlockStub, pickupFeeExtraInfo);
    }
    // Reports the full resource name of the lookup that failed, for example one ending in
    // id/pickup_fee_extra_info if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

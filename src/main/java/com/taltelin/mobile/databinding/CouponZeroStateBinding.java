/*
 * Binds a layout whose LinearLayout root holds an image and a text view. inflate creates the tree
 * detached, adds it to the parent when asked, then delegates to bind. bind finds both children by
 * id in a fixed order and builds the holder only when neither is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponZeroStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponsListEmptyImage;

  @NonNull
  public final TextView couponsListEmptyText;

  private CouponZeroStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponsListEmptyImage, @NonNull TextView couponsListEmptyText) {
    this.rootView = rootView;
    this.couponsListEmptyImage = couponsListEmptyImage;
    this.couponsListEmptyText = couponsListEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_zero_state, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponZeroStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupons_list_empty_image;
      ImageView couponsListEmptyImage = rootView.findViewById(id);
      if (couponsListEmptyImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupons_list_empty_text;
      TextView couponsListEmptyText = rootView.findViewById(id);
      if (couponsListEmptyText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new CouponZeroStateBinding((LinearLayout) rootView, couponsListEmptyImage,
          couponsListEmptyText);
    }
    // id still holds the lookup that broke out. For example, when the image is absent, id is the
    // image id, because the text lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

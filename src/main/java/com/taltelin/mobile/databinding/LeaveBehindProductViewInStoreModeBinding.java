/*
 * Binds the in-store-mode variant of the leave-behind product card, whose CardView root holds a
 * LinearLayout and an ImageView. It uses the same view ids as the plain variant but inflates its
 * own layout. Inflation always goes through bind, which returns a binding only when both views are
 * found and otherwise throws naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class LeaveBehindProductViewInStoreModeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  /**
   * Only bind calls this, after confirming both views exist, which is why every field is marked
   * non-null.
   */
  private LeaveBehindProductViewInStoreModeBinding(@NonNull CardView rootView,
      @NonNull LinearLayout productLeaveBehind, @NonNull ImageView productLeaveBehindImage) {
    this.rootView = rootView;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveBehindProductViewInStoreModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveBehindProductViewInStoreModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view handed to bind is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.leave_behind_product_view_in_store_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveBehindProductViewInStoreModeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names product_leave_behind.
      id = com.bakersplus.mobile.R.id.product_leave_behind;
      LinearLayout productLeaveBehind = rootView.findViewById(id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = rootView.findViewById(id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new LeaveBehindProductViewInStoreModeBinding((CardView) rootView, productLeaveBehind,
          productLeaveBehindImage);
    }
    // getResourceName converts the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

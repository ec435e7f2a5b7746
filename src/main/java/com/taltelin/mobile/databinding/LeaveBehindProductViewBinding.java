/*
 * Gives typed access to a CardView-rooted layout that holds a LinearLayout and an ImageView. The
 * inflate overloads hand the inflated view to bind. Bind checks both ids in turn and either
 * returns a binding or throws a NullPointerException naming the missing id.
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

public final class LeaveBehindProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  /**
   * Reached only from bind after both lookups succeed, so the public fields never hold null.
   */
  private LeaveBehindProductViewBinding(@NonNull CardView rootView,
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
  public static LeaveBehindProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveBehindProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater. The addView below
    // attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.leave_behind_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveBehindProductViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // These ids are read from a separate R class, not the one imported for the layout id above.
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

      // The root must be a CardView for this cast to succeed.
      return new LeaveBehindProductViewBinding((CardView) rootView, productLeaveBehind,
          productLeaveBehindImage);
    }
    // The id is still that of the failed lookup, so its name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

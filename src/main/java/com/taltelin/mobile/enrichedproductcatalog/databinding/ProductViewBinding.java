/*
 * Binds R.layout.product_view, whose root is a LinearLayout exposed both by getRoot and as
 * productView. inflate builds the tree and optionally attaches it. bind only checks for null and
 * casts, so it looks up no child IDs.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

public final class ProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root, because bind passes one view for both.
   */
  @NonNull
  public final LinearLayout productView;

  private ProductViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a LinearLayout. The null check above
    // runs first, so a null root is reported by name.
    LinearLayout productView = (LinearLayout) rootView;

    return new ProductViewBinding((LinearLayout) rootView, productView);
  }
}

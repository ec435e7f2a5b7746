/*
 * Wraps the views of product_upc_one_line_layout in one object with final typed fields: a
 * LinearLayout root holding a LinearLayout and two TextViews. Callers inflate through either
 * inflate overload, or pass an existing root to bind. bind looks the three views up in a fixed
 * order and builds the binding only if all of them are found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ProductUpcOneLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productUpcOneLine;

  @NonNull
  public final TextView upcOneLineLabel;

  @NonNull
  public final TextView upcOneLineText;

  /**
   * Private, so instances come only from bind, after every field has been checked non-null.
   */
  private ProductUpcOneLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productUpcOneLine, @NonNull TextView upcOneLineLabel,
      @NonNull TextView upcOneLineText) {
    this.rootView = rootView;
    this.productUpcOneLine = productUpcOneLine;
    this.upcOneLineLabel = upcOneLineLabel;
    this.upcOneLineText = upcOneLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUpcOneLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductUpcOneLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the returned view the layout root, while
    // layout params still come from parent.
    View root = inflater.inflate(R.layout.product_upc_one_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductUpcOneLineLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // first one, for example product_upc_one_line before upc_one_line_text.
      id = com.bakersplus.mobile.R.id.product_upc_one_line;
      LinearLayout productUpcOneLine = rootView.findViewById(id);
      if (productUpcOneLine == null) {
        break missingId;
      }

      id = R.id.upc_one_line_label;
      TextView upcOneLineLabel = rootView.findViewById(id);
      if (upcOneLineLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.upc_one_line_text;
      TextView upcOneLineText = rootView.findViewById(id);
      if (upcOneLineText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ProductUpcOneLineLayoutBinding((LinearLayout) rootView, productUpcOneLine,
          upcOneLineLabel, upcOneLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

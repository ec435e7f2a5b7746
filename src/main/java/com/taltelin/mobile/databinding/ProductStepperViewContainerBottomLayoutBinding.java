/*
 * Holds typed references to the views of the product_stepper_view_container_bottom_layout
 * resource. The root must be a FrameLayout holding a TextView with ID
 * not_for_sale_text_view_bottom. Both inflate overloads end in bind. bind looks the TextView up,
 * reuses the root for the container field, and throws a NullPointerException naming the ID when
 * the TextView is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ProductStepperViewContainerBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notForSaleTextViewBottom;

  /**
   * Refers to the same FrameLayout object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout productStepperViewContainerBottom;

  private ProductStepperViewContainerBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notForSaleTextViewBottom,
      @NonNull FrameLayout productStepperViewContainerBottom) {
    this.rootView = rootView;
    this.notForSaleTextViewBottom = notForSaleTextViewBottom;
    this.productStepperViewContainerBottom = productStepperViewContainerBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStepperViewContainerBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStepperViewContainerBottomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent while still
    // returning the layout root, which bind needs. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.product_stepper_view_container_bottom_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStepperViewContainerBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      id = R.id.not_for_sale_text_view_bottom;
      TextView notForSaleTextViewBottom = rootView.findViewById(id);
      if (notForSaleTextViewBottom == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as this view, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout productStepperViewContainerBottom = (FrameLayout) rootView;

      return new ProductStepperViewContainerBottomLayoutBinding((FrameLayout) rootView, notForSaleTextViewBottom,
          productStepperViewContainerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

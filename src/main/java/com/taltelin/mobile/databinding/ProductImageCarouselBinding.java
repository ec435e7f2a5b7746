/*
 * Binds a layout whose root is a SnappyRecyclerView and that has no child lookups. inflate creates
 * it from R.layout.product_image_carousel, and bind wraps the root, exposing it both through
 * getRoot and as multiImageRecyclerView.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.productcatalog.productdetails.ui.SnappyRecyclerView;

public final class ProductImageCarouselBinding implements ViewBinding {
  @NonNull
  private final SnappyRecyclerView rootView;

  @NonNull
  public final SnappyRecyclerView multiImageRecyclerView;

  private ProductImageCarouselBinding(@NonNull SnappyRecyclerView rootView,
      @NonNull SnappyRecyclerView multiImageRecyclerView) {
    this.rootView = rootView;
    this.multiImageRecyclerView = multiImageRecyclerView;
  }

  @Override
  @NonNull
  public SnappyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the carousel itself; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.product_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductImageCarouselBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-id path of the other bindings, since there
    // is no findViewById call here that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is some other view type. Both fields then
    // reference this one object.
    SnappyRecyclerView multiImageRecyclerView = (SnappyRecyclerView) rootView;

    return new ProductImageCarouselBinding((SnappyRecyclerView) rootView,
        multiImageRecyclerView);
  }
}

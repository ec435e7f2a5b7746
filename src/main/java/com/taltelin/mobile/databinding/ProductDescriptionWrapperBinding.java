/*
 * Binds product_description_wrapper, exposing a FrameLayout container inside a ConstraintLayout
 * root. inflate loads the layout and passes it to bind, which needs exactly one child and throws
 * with that child's resource name if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds the root and the single required container; both are fixed once bind succeeds.
 */
public final class ProductDescriptionWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout productDescriptionContainer;

  private ProductDescriptionWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout productDescriptionContainer) {
    this.rootView = rootView;
    this.productDescriptionContainer = productDescriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescriptionWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDescriptionWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes layout params from the parent but is not added; the
    // explicit addView below handles attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.product_description_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescriptionWrapperBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only way to break out is a missing product_description_container.
    missingId: {
      id = R.id.product_description_container;
      FrameLayout productDescriptionContainer = rootView.findViewById(id);
      if (productDescriptionContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // the child was already found.
      return new ProductDescriptionWrapperBinding((ConstraintLayout) rootView,
          productDescriptionContainer);
    }
    // This is reached only through the break, so id always names product_description_container
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

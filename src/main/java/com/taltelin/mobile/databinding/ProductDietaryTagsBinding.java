/*
 * Binds product_dietary_tags, where the LinearLayout root is exposed both as the private root and
 * as dietaryTagLayout, plus an inner dietaryTagContainer. inflate loads the layout and delegates
 * to bind, which requires only the container and throws with its resource name if it is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * dietaryTagLayout and rootView are the same object, so getRoot and that field return the same
 * view.
 */
public final class ProductDietaryTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dietaryTagContainer;

  @NonNull
  public final LinearLayout dietaryTagLayout;

  private ProductDietaryTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dietaryTagContainer, @NonNull LinearLayout dietaryTagLayout) {
    this.rootView = rootView;
    this.dietaryTagContainer = dietaryTagContainer;
    this.dietaryTagLayout = dietaryTagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDietaryTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDietaryTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false uses the parent for layout params only; the explicit addView attaches
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_dietary_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDietaryTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child looked up by ID; the layout field comes from the root itself.
      id = R.id.dietary_tag_container;
      LinearLayout dietaryTagContainer = rootView.findViewById(id);
      if (dietaryTagContainer == null) {
        break missingId;
      }

      // The root is cast after the container lookup, so a missing container is reported before any
      // type problem with the root.
      LinearLayout dietaryTagLayout = (LinearLayout) rootView;

      return new ProductDietaryTagsBinding((LinearLayout) rootView, dietaryTagContainer,
          dietaryTagLayout);
    }
    // This is reached only when dietary_tag_container was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ingredients and allergens layout. inflate creates it from
 * R.layout.product_ingredients_allergens, and bind finds the FrameLayout container by id, then
 * casts the root LinearLayout, which fills both rootView and ingredientsAllergensLayout. A missing
 * container ends binding with a NullPointerException naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ProductIngredientsAllergensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ingredientsAllergensContainer;

  @NonNull
  public final LinearLayout ingredientsAllergensLayout;

  private ProductIngredientsAllergensBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ingredientsAllergensContainer,
      @NonNull LinearLayout ingredientsAllergensLayout) {
    this.rootView = rootView;
    this.ingredientsAllergensContainer = ingredientsAllergensContainer;
    this.ingredientsAllergensLayout = ingredientsAllergensLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductIngredientsAllergensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductIngredientsAllergensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is this layout's own LinearLayout, then added to
    // parent only on request.
    View root = inflater.inflate(R.layout.product_ingredients_allergens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIngredientsAllergensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail, so the error path below can name no other id.
      id = R.id.ingredients_allergens_container;
      FrameLayout ingredientsAllergensContainer = rootView.findViewById(R.id.ingredients_allergens_container);
      if (ingredientsAllergensContainer == null) {
        break missingId;
      }

      // Taken from the root by cast, after the container is found; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout ingredientsAllergensLayout = (LinearLayout) rootView;

      return new ProductIngredientsAllergensBinding((LinearLayout) rootView,
          ingredientsAllergensContainer, ingredientsAllergensLayout);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

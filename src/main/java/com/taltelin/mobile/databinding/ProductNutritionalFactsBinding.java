/*
 * Binds the nutritional facts layout. inflate creates it from R.layout.product_nutritional_facts,
 * and bind casts the root LinearLayout into productNutritionalFact, then finds the RecyclerView by
 * id. rootView and productNutritionalFact are the same object. A missing RecyclerView ends binding
 * with a NullPointerException naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ProductNutritionalFactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productNutritionalFact;

  @NonNull
  public final RecyclerView productNutritionalFactView;

  private ProductNutritionalFactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productNutritionalFact,
      @NonNull RecyclerView productNutritionalFactView) {
    this.rootView = rootView;
    this.productNutritionalFact = productNutritionalFact;
    this.productNutritionalFactView = productNutritionalFactView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductNutritionalFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNutritionalFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; parent gets it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_nutritional_facts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNutritionalFactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before id is ever assigned, so a wrong root type fails with
      // ClassCastException and never reaches the missing-id path.
      LinearLayout productNutritionalFact = (LinearLayout) rootView;

      // The single lookup; setting id first lets the error below name it if findViewById returns
      // null.
      id = com.bakersplus.mobile.R.id.product_nutritional_fact_view;
      RecyclerView productNutritionalFactView = rootView.findViewById(com.bakersplus.mobile.R.id.product_nutritional_fact_view);
      if (productNutritionalFactView == null) {
        break missingId;
      }

      return new ProductNutritionalFactsBinding((LinearLayout) rootView, productNutritionalFact,
          productNutritionalFactView);
    }
    // Reached only when the RecyclerView was not found, and it reports that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

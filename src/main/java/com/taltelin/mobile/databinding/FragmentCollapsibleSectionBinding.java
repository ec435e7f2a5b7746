/*
 * Binds the collapsible section layout, whose LinearLayout root also serves as the
 * productNutritionalFact field, and the RecyclerView inside it. bind needs only a single lookup,
 * so it checks that one child directly instead of tracking the missing ID.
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

public final class FragmentCollapsibleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productNutritionalFact;

  @NonNull
  public final RecyclerView productNutritionalFactView;

  private FragmentCollapsibleSectionBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCollapsibleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollapsibleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collapsible_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollapsibleSectionBinding bind(@NonNull View rootView) {
      // The root doubles as this field, so productNutritionalFact and getRoot() return the same
      // view; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout productNutritionalFact = (LinearLayout) rootView;

      // The only child looked up, which is why no labeled block or id variable is needed.
      RecyclerView productNutritionalFactView = rootView.findViewById(com.bakersplus.mobile.R.id.product_nutritional_fact_view);
      if (productNutritionalFactView == null) {
        // The ID is written out again here because no variable holds it.
        String missingId = rootView.getResources().getResourceName(com.bakersplus.mobile.R.id.product_nutritional_fact_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root is passed twice, once as the root and once as productNutritionalFact.
      return new FragmentCollapsibleSectionBinding((LinearLayout) rootView, productNutritionalFact,
        productNutritionalFactView);
  }
}

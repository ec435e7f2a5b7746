/*
 * Binds the action button section. bind finds the no purchases message component and the two
 * buttons by id inside the given FrameLayout root and returns them as public fields, or throws
 * naming the first missing id. FragmentNutritionInsightsBinding reaches this through its
 * action_button_container child.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.optup.R;

public final class LayoutNutritionInsightActionButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KdsMessage noPurchasesTag;

  @NonNull
  public final Button shopAllItems;

  @NonNull
  public final Button viewMyPurchases;

  private LayoutNutritionInsightActionButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull KdsMessage noPurchasesTag, @NonNull Button shopAllItems,
      @NonNull Button viewMyPurchases) {
    this.rootView = rootView;
    this.noPurchasesTag = noPurchasesTag;
    this.shopAllItems = shopAllItems;
    this.viewMyPurchases = viewMyPurchases;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNutritionInsightActionButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNutritionInsightActionButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the section's own root as the result; a requested attach
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_nutrition_insight_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNutritionInsightActionButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.no_purchases_tag;
      // The KdsMessage type comes only from the assignment, since findViewById casts its result,
      // so a view with this id of another type throws ClassCastException.
      KdsMessage noPurchasesTag = rootView.findViewById(id);
      if (noPurchasesTag == null) {
        break missingId;
      }

      id = R.id.shop_all_items;
      Button shopAllItems = rootView.findViewById(id);
      if (shopAllItems == null) {
        break missingId;
      }

      id = R.id.view_my_purchases;
      Button viewMyPurchases = rootView.findViewById(id);
      if (viewMyPurchases == null) {
        break missingId;
      }

      // Construction happens only after all three lookups passed, so no binding ever holds a null
      // field.
      return new LayoutNutritionInsightActionButtonsBinding((FrameLayout) rootView, noPurchasesTag,
          shopAllItems, viewMyPurchases);
    }
    // For example, if only view_my_purchases is absent, both earlier lookups succeed and the
    // message names view_my_purchases.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

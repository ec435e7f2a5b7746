/*
 * Binds the pharmacy_refills_from_list_actionbar_shoppingcart layout, a RelativeLayout root with
 * one required TextView under shoppingCartCountId, through the same inflate-then-bind path as its
 * sibling bindings.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListActionbarShoppingcartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child kept; any other views in the layout must be reached through getRoot.
   */
  @NonNull
  public final TextView shoppingCartCountId;

  private PharmacyRefillsFromListActionbarShoppingcartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shoppingCartCountId) {
    this.rootView = rootView;
    this.shoppingCartCountId = shoppingCartCountId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListActionbarShoppingcartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListActionbarShoppingcartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The view is added to it in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_actionbar_shoppingcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListActionbarShoppingcartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shoppingCartCountId;
      TextView shoppingCartCountId = rootView.findViewById(id);
      if (shoppingCartCountId == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when the count
      // view exists.
      return new PharmacyRefillsFromListActionbarShoppingcartBinding((RelativeLayout) rootView,
          shoppingCartCountId);
    }
    // With a single lookup, id can only hold shoppingCartCountId here, so the message always names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

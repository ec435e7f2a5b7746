/*
 * Binds product_detail_nutrional_collapsible_section_item, exposing a WebView for the nutritional
 * facts and a TextView item inside a ConstraintLayout root. The inflate overloads create the view
 * tree and call bind. bind resolves the WebView first, then the TextView, and throws with the
 * resource name of the first one not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Both child fields are non-null once construction succeeds, because bind builds the object only
 * after every lookup passed.
 */
public final class ProductDetailNutrionalCollapsibleSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView nutritionalFactView;

  @NonNull
  public final TextView nutritionalFactViewItem;

  private ProductDetailNutrionalCollapsibleSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView nutritionalFactView, @NonNull TextView nutritionalFactViewItem) {
    this.rootView = rootView;
    this.nutritionalFactView = nutritionalFactView;
    this.nutritionalFactViewItem = nutritionalFactViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailNutrionalCollapsibleSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailNutrionalCollapsibleSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached while still using the parent's
    // layout params; addView then attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_nutrional_collapsible_section_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailNutrionalCollapsibleSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported: if both children are missing, the WebView's ID
    // appears in the message.
    missingId: {
      id = com.bakersplus.mobile.R.id.nutritional_fact_view;
      // findViewById's generic return is cast to WebView, so a view of another type under this ID
      // throws ClassCastException.
      WebView nutritionalFactView = rootView.findViewById(id);
      if (nutritionalFactView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.nutritional_fact_view_item;
      TextView nutritionalFactViewItem = rootView.findViewById(id);
      if (nutritionalFactViewItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductDetailNutrionalCollapsibleSectionItemBinding((ConstraintLayout) rootView,
          nutritionalFactView, nutritionalFactViewItem);
    }
    // id still holds the ID of the lookup that returned null; getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

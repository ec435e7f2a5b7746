/*
 * Wraps the coupon_filter_category_item_child_level layout so callers reach its container, count
 * label, name label and checkbox as typed fields rather than through repeated lookups. Both
 * inflate overloads end in bind, which looks up each child once and either returns a fully
 * populated binding or throws, so an existing instance never holds a missing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFilterCategoryItemChildLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final CheckBox filterCheckbox;

  private CouponFilterCategoryItemChildLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryContainer, @NonNull TextView categoryCount,
      @NonNull TextView categoryName, @NonNull CheckBox filterCheckbox) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryCount = categoryCount;
    this.categoryName = categoryName;
    this.filterCheckbox = filterCheckbox;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterCategoryItemChildLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached nowhere, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterCategoryItemChildLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.coupon_filter_category_item_child_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFilterCategoryItemChildLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; for example, if only categoryCount is absent, categoryContainer passes and the
    // message names categoryCount.
    missingId: {
      id = com.bakersplus.mobile.R.id.categoryContainer;
      LinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.categoryCount;
      TextView categoryCount = rootView.findViewById(id);
      if (categoryCount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.categoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.filterCheckbox;
      CheckBox filterCheckbox = rootView.findViewById(id);
      if (filterCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException instead of the missing-ID error.
      return new CouponFilterCategoryItemChildLevelBinding((LinearLayout) rootView,
          categoryContainer, categoryCount, categoryName, filterCheckbox);
    }
    // Reached only through a break, and getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

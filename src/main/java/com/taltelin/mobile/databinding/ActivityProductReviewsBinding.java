/*
 * Wraps the activity_product_reviews layout, rooted at a CoordinatorLayout, exposing a
 * FrameLayout, an app bar and a ToolbarCommonBinding for the included toolbar. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each child by id in order
 * and throws a NullPointerException with the resource name of the first one absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding;

public final class ActivityProductReviewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bazaarVoiceRatings;

  @NonNull
  public final AppBarLayout shoppingListAppBar;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityProductReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bazaarVoiceRatings, @NonNull AppBarLayout shoppingListAppBar,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.bazaarVoiceRatings = bazaarVoiceRatings;
    this.shoppingListAppBar = shoppingListAppBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_reviews, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bazaarVoiceRatings;
      FrameLayout bazaarVoiceRatings = rootView.findViewById(R.id.bazaarVoiceRatings);
      if (bazaarVoiceRatings == null) {
        break missingId;
      }

      id = R.id.shopping_list_app_bar;
      AppBarLayout shoppingListAppBar = rootView.findViewById(R.id.shopping_list_app_bar);
      if (shoppingListAppBar == null) {
        break missingId;
      }

      // The toolbar id is read from a second R class rather than this package's R; the lookup and
      // any error message use that same id value.
      id = com.bakersplus.mobile.R.id.toolbar;
      View toolbar = rootView.findViewById(com.bakersplus.mobile.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is not stored; only the ToolbarCommonBinding built from it goes into
      // the toolbar field.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      return new ActivityProductReviewsBinding((CoordinatorLayout) rootView, bazaarVoiceRatings,
          shoppingListAppBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_cash_back_cash_out_new layout, whose root is a DrawerLayout. inflate builds
 * the tree, and bind finds the content frame, the dismiss image and the toolbar by ID, in that
 * order, then stores them with the root. The root is exposed both through getRoot and as
 * drawerLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityCashBackCashOutNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout cashBackCashOutContentContainer;

  @NonNull
  public final ImageView cashBackCashOutDismissIv;

  /**
   * Found under cash_back_cash_out_toolbar_new, so a layout that only has
   * cash_back_cash_out_toolbar fails bind at this lookup.
   */
  @NonNull
  public final Toolbar cashBackCashOutToolbarNew;

  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityCashBackCashOutNewBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout cashBackCashOutContentContainer,
      @NonNull ImageView cashBackCashOutDismissIv, @NonNull Toolbar cashBackCashOutToolbarNew,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.cashBackCashOutContentContainer = cashBackCashOutContentContainer;
    this.cashBackCashOutDismissIv = cashBackCashOutDismissIv;
    this.cashBackCashOutToolbarNew = cashBackCashOutToolbarNew;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBackCashOutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBackCashOutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's DrawerLayout root is returned rather than
    // parent; addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cash_back_cash_out_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBackCashOutNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is set before each lookup, so a failure names the first absent view; e.g. a layout with
    // the content frame but no dismiss image reports cash_back_cash_out_dismiss_iv and skips the
    // toolbar lookup.
    missingId: {
      id = R.id.cash_back_cash_out_content_container;
      FrameLayout cashBackCashOutContentContainer = rootView.findViewById(id);
      if (cashBackCashOutContentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_back_cash_out_dismiss_iv;
      ImageView cashBackCashOutDismissIv = rootView.findViewById(id);
      if (cashBackCashOutDismissIv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_back_cash_out_toolbar_new;
      Toolbar cashBackCashOutToolbarNew = rootView.findViewById(id);
      if (cashBackCashOutToolbarNew == null) {
        break missingId;
      }

      // The root itself is used as drawerLayout, so there is no lookup or null check; a root of
      // another type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityCashBackCashOutNewBinding((DrawerLayout) rootView,
          cashBackCashOutContentContainer, cashBackCashOutDismissIv, cashBackCashOutToolbarNew,
          drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

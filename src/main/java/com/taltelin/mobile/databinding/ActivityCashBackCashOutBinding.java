/*
 * Binds the activity_cash_back_cash_out layout, whose root is a DrawerLayout. inflate builds the
 * tree, and bind finds the content frame, the dismiss image, the toolbar and a plain View under
 * image_title_divider, checking each for null in that order. The root is kept both as getRoot and
 * as the public drawerLayout field.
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

public final class ActivityCashBackCashOutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout cashBackCashOutContentContainer;

  @NonNull
  public final ImageView cashBackCashOutDismissIv;

  @NonNull
  public final Toolbar cashBackCashOutToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed only as View, so any widget class under image_title_divider satisfies the lookup.
   */
  @NonNull
  public final View imageTitleDivider;

  private ActivityCashBackCashOutBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout cashBackCashOutContentContainer,
      @NonNull ImageView cashBackCashOutDismissIv, @NonNull Toolbar cashBackCashOutToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull View imageTitleDivider) {
    this.rootView = rootView;
    this.cashBackCashOutContentContainer = cashBackCashOutContentContainer;
    this.cashBackCashOutDismissIv = cashBackCashOutDismissIv;
    this.cashBackCashOutToolbar = cashBackCashOutToolbar;
    this.drawerLayout = drawerLayout;
    this.imageTitleDivider = imageTitleDivider;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBackCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBackCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the DrawerLayout root comes back rather than parent; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_back_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBackCashOutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id changes before each lookup, so the message names the first absent view; e.g. if the
    // dismiss image is missing, the toolbar and divider are never looked up and
    // cash_back_cash_out_dismiss_iv is reported.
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

      id = com.bakersplus.mobile.R.id.cash_back_cash_out_toolbar;
      Toolbar cashBackCashOutToolbar = rootView.findViewById(id);
      if (cashBackCashOutToolbar == null) {
        break missingId;
      }

      // drawerLayout is the root cast, not a found child, so it needs no null check; a root that
      // is not a DrawerLayout fails here with ClassCastException before the divider lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.image_title_divider;
      View imageTitleDivider = rootView.findViewById(id);
      if (imageTitleDivider == null) {
        break missingId;
      }

      return new ActivityCashBackCashOutBinding((DrawerLayout) rootView,
          cashBackCashOutContentContainer, cashBackCashOutDismissIv, cashBackCashOutToolbar,
          drawerLayout, imageTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

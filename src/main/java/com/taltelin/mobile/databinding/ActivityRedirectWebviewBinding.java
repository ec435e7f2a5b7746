/*
 * Wraps the activity_redirect_webview layout, whose root is a DrawerLayout holding an app bar, a
 * RelativeLayout content container, a CoordinatorLayout and a WebView. Inflation goes through
 * bind, which resolves the four children by id one after another and throws a NullPointerException
 * naming the first id not found, so a returned binding always has every field non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityRedirectWebviewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final WebView redirectWebview;

  private ActivityRedirectWebviewBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull WebView redirectWebview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.redirectWebview = redirectWebview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedirectWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedirectWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request, so the same bind path
    // serves both cases.
    View root = inflater.inflate(R.layout.activity_redirect_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedirectWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so that a break from this labeled block tells the code after
    // it which view was missing; for example, a missing WebView leaves id at the redirect_webview
    // id.
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root must be a DrawerLayout; this cast, like the one in the constructor call, throws
      // ClassCastException for any other root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = com.bakersplus.mobile.R.id.redirect_webview;
      WebView redirectWebview = rootView.findViewById(com.bakersplus.mobile.R.id.redirect_webview);
      if (redirectWebview == null) {
        break missingId;
      }

      return new ActivityRedirectWebviewBinding((DrawerLayout) rootView, appBar, contentContainer,
          coordinatorLayout, drawerLayout, redirectWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

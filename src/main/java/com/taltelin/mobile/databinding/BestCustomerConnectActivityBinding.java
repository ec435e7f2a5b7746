package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

/**
 * The type Best customer connect activity binding.
 */
public final class BestCustomerConnectActivityBinding implements ViewBinding {
  /**
   * bind casts the root to DrawerLayout, which serves as both rootView and drawerLayout, so both
   * fields always refer to one instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout bestCustomerConnectTabs;

  @NonNull
  public final ViewPager bestCustomerConnectTabsViewPager;

  @NonNull
  public final DrawerLayout drawerLayout;

  private BestCustomerConnectActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout bestCustomerConnectTabs,
      @NonNull ViewPager bestCustomerConnectTabsViewPager, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bestCustomerConnectTabs = bestCustomerConnectTabs;
    this.bestCustomerConnectTabsViewPager = bestCustomerConnectTabsViewPager;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Gets best customer connect activity binding.
   *
   * @param inflater the inflater
   * @return the best customer connect activity binding
   */
  @NonNull
  public static BestCustomerConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets best customer connect activity binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the best customer connect activity binding
   */
  @NonNull
  public static BestCustomerConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by addView only when asked. attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.best_customer_connect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind best customer connect activity binding.
   *
   * @param rootView the root view
   * @return the best customer connect activity binding
   */
  @NonNull
  public static BestCustomerConnectActivityBinding bind(@NonNull View rootView) {
    // id records each lookup in turn, so the exception names the first of the three required
    // children that is missing. The remaining children are not checked.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.best_customer_connect_tabs;
      TabLayout bestCustomerConnectTabs = rootView.findViewById(id);
      if (bestCustomerConnectTabs == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.best_customer_connect_tabs_view_pager;
      ViewPager bestCustomerConnectTabsViewPager = rootView.findViewById(id);
      if (bestCustomerConnectTabsViewPager == null) {
        break missingId;
      }

      // The cast happens only after all three child lookups succeed. A non-DrawerLayout root
      // throws ClassCastException here instead of a missing-ID error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new BestCustomerConnectActivityBinding((DrawerLayout) rootView, appBarLayout,
          bestCustomerConnectTabs, bestCustomerConnectTabsViewPager, drawerLayout);
    }
    // getResourceName throws Resources.NotFoundException if id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds coupon_fragment_tabs, whose root is itself a ViewPager holding a TabLayout. bind uses the
 * root directly as the pager and searches by id only for the tabs, so rootView and couponPager
 * always refer to the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

public final class CouponFragmentTabsBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager couponPager;

  @NonNull
  public final TabLayout couponTabs;

  private CouponFragmentTabsBinding(@NonNull ViewPager rootView, @NonNull ViewPager couponPager,
      @NonNull TabLayout couponTabs) {
    this.rootView = rootView;
    this.couponPager = couponPager;
    this.couponTabs = couponTabs;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the pager: the root is cast directly. A root of another type throws
      // ClassCastException before any id is checked.
      ViewPager couponPager = (ViewPager) rootView;
      id = com.bakersplus.mobile.R.id.coupon_tabs;
      // findViewById searches the pager's subtree, so the TabLayout must be a descendant of the
      // pager.
      TabLayout couponTabs = rootView.findViewById(id);
      if (couponTabs == null) {
        break missingId;
      }

      // rootView is cast a second time here; this is the same object already stored in
      // couponPager.
      return new CouponFragmentTabsBinding((ViewPager) rootView, couponPager, couponTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

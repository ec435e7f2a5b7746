/*
 * Binds the purchases orders layout and exposes the root FrameLayout and its ViewPager2. Inflation
 * without a parent passes null and false to the three-argument overload. That overload sends the
 * tree to bind, which throws when the pager id is not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for my_purchases_orders_fragment.xml, the my purchases orders screen, a
 * ViewPager2 whose tabs the host activity supplies.
 */
public final class MyPurchasesOrdersFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 myPurchasesViewPager;

  private MyPurchasesOrdersFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 myPurchasesViewPager) {
    this.rootView = rootView;
    this.myPurchasesViewPager = myPurchasesViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params for the root.
    // Attaching then happens only if requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.my_purchases_orders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesOrdersFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // A failed lookup breaks out of the labeled block with id still set, so the code after it can
    // name the view.
    missingId: {
      id = R.id.my_purchases_view_pager;
      ViewPager2 myPurchasesViewPager = rootView.findViewById(id);
      if (myPurchasesViewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MyPurchasesOrdersFragmentBinding((FrameLayout) rootView, myPurchasesViewPager);
    }
    // The resource name includes the package and type, e.g.
    // com.taltelin.mobile:id/my_purchases_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

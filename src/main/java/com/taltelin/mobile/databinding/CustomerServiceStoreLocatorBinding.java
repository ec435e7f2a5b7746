/*
 * Turns the store locator layout into a binding with its root FrameLayout and its
 * StoreLocatorLayout child as fields. The no-parent inflate delegates to the three-argument one.
 * That overload inflates, attaches only on request, and hands the tree to bind for the id lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.StoreLocatorLayout;

/**
 * ViewBinding class for customer_service_store_locator.xml, the customer service store picker,
 * which hosts one StoreLocatorLayout.
 */
public final class CustomerServiceStoreLocatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StoreLocatorLayout storeLocatorId;

  private CustomerServiceStoreLocatorBinding(@NonNull FrameLayout rootView,
      @NonNull StoreLocatorLayout storeLocatorId) {
    this.rootView = rootView;
    this.storeLocatorId = storeLocatorId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The addView below then attaches it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.customer_service_store_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceStoreLocatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. At that
    // point id still names the missing view.
    missingId: {
      id = R.id.store_locator_id;
      StoreLocatorLayout storeLocatorId = rootView.findViewById(id);
      if (storeLocatorId == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new CustomerServiceStoreLocatorBinding((FrameLayout) rootView, storeLocatorId);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.taltelin.mobile:id/store_locator_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

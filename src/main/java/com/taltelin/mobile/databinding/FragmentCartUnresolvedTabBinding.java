/*
 * Binds the unresolved-items tab layout, whose only required child is a RecyclerView, to a typed
 * field; inflate adds the root to a parent on request and then calls bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds just the root and one list, both set once by the private constructor.
 */
public final class FragmentCartUnresolvedTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartUnresolvedItemsRecyclerView;

  private FragmentCartUnresolvedTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartUnresolvedItemsRecyclerView) {
    this.rootView = rootView;
    this.cartUnresolvedItemsRecyclerView = cartUnresolvedItemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartUnresolvedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartUnresolvedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is decided by the flag, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart_unresolved_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartUnresolvedTabBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by its ID.
    int id;
    // With a single lookup, a break always reports cart_unresolved_items_recycler_view.
    missingId: {
      id = R.id.cart_unresolved_items_recycler_view;
      RecyclerView cartUnresolvedItemsRecyclerView = rootView.findViewById(id);
      if (cartUnresolvedItemsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentCartUnresolvedTabBinding((ConstraintLayout) rootView,
          cartUnresolvedItemsRecyclerView);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

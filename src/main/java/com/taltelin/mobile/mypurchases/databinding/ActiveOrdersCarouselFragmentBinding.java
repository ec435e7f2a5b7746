/*
 * Wraps an inflated active_orders_carousel_fragment layout so callers reach its root FrameLayout
 * and its one RecyclerView without doing their own lookups. Both inflate overloads inflate the
 * layout, add it to the parent only when asked, and hand the root to bind. bind finds the
 * RecyclerView and builds the binding, or throws a NullPointerException that names the missing id.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * ViewBinding class for active_orders_carousel_fragment.xml, the active orders carousel, one
 * horizontal list.
 */
public final class ActiveOrdersCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activeOrdersRecyclerView;

  private ActiveOrdersCarouselFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activeOrdersRecyclerView) {
    this.rootView = rootView;
    this.activeOrdersRecyclerView = activeOrdersRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrdersCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrdersCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only for layout params, with attachment done by hand below; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.active_orders_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrdersCarouselFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.active_orders_recycler_view;
      RecyclerView activeOrdersRecyclerView = rootView.findViewById(id);
      if (activeOrdersRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActiveOrdersCarouselFragmentBinding((FrameLayout) rootView,
          activeOrdersRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

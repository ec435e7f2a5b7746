/*
 * Binds the sale-items carousel layout: a FrameLayout root and the RecyclerView that holds the
 * items. inflate creates the layout and hands the root to bind. bind returns a binding if the
 * RecyclerView is found and otherwise throws naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentSaleItemsCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the list view is exposed, and no adapter or layout manager is set here, so the caller
   * must attach them before any items show.
   */
  @NonNull
  public final RecyclerView saleItemsRecyclerView;

  private FragmentSaleItemsCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView saleItemsRecyclerView) {
    this.rootView = rootView;
    this.saleItemsRecyclerView = saleItemsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleItemsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleItemsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sale_items_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleItemsCarouselBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.sale_items_recycler_view;
      RecyclerView saleItemsRecyclerView = rootView.findViewById(id);
      if (saleItemsRecyclerView == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; with any other root type this throws
      // ClassCastException.
      return new FragmentSaleItemsCarouselBinding((FrameLayout) rootView, saleItemsRecyclerView);
    }
    // id still holds sale_items_recycler_view, the only lookup, so that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

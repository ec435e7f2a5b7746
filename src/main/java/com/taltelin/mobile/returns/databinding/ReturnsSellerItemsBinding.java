/*
 * Binds one seller group layout: the seller name, an ineligible-message text and a nested
 * RecyclerView for that seller's items. inflate creates the view tree, and bind looks up the three
 * children by ID and casts the root to LinearLayout. A missing child stops bind at once with an
 * exception that names its resource, so callers get either a complete binding or none.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_seller_items.xml, one seller group: the seller name, the ineligible
 * message and the seller's items.
 */
public final class ReturnsSellerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ineligibleMessage;

  /**
   * This binding sets no adapter or layout manager on the nested list; the caller must.
   */
  @NonNull
  public final RecyclerView returnsSellerItemsRecyclerView;

  @NonNull
  public final TextView returnsSellerName;

  /**
   * Private: only bind constructs it, after all three lookups have returned views.
   */
  private ReturnsSellerItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ineligibleMessage, @NonNull RecyclerView returnsSellerItemsRecyclerView,
      @NonNull TextView returnsSellerName) {
    this.rootView = rootView;
    this.ineligibleMessage = ineligibleMessage;
    this.returnsSellerItemsRecyclerView = returnsSellerItemsRecyclerView;
    this.returnsSellerName = returnsSellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSellerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static ReturnsSellerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.returns_seller_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSellerItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Lookups run ineligible_message, then the recycler view, then returns_seller_name; a layout
    // missing the first and last reports ineligible_message.
    missingId: {
      id = R.id.ineligible_message;
      TextView ineligibleMessage = rootView.findViewById(id);
      if (ineligibleMessage == null) {
        break missingId;
      }

      id = R.id.returns_seller_items_recycler_view;
      RecyclerView returnsSellerItemsRecyclerView = rootView.findViewById(id);
      if (returnsSellerItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.returns_seller_name;
      TextView returnsSellerName = rootView.findViewById(id);
      if (returnsSellerName == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another root type throws ClassCastException
      // here.
      return new ReturnsSellerItemsBinding((LinearLayout) rootView, ineligibleMessage,
          returnsSellerItemsRecyclerView, returnsSellerName);
    }
    // The message carries the resource name of whichever ID was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

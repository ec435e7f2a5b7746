/*
 * Gives typed access to a ConstraintLayout screen made of a FrameLayout and a RecyclerView. Either
 * inflate call builds the tree from its layout resource and forwards the root to bind. bind
 * fetches both children by id, fails with the resource name of the first one not found, and
 * otherwise wraps them with the root in final fields.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectScanHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout scanHistoryLoader;

  @NonNull
  public final RecyclerView scanHistoryRecyclerView;

  private BestCustomerConnectScanHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout scanHistoryLoader, @NonNull RecyclerView scanHistoryRecyclerView) {
    this.rootView = rootView;
    this.scanHistoryLoader = scanHistoryLoader;
    this.scanHistoryRecyclerView = scanHistoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectScanHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is created without parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectScanHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. The addView below attaches when asked and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.best_customer_connect_scan_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectScanHistoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.scan_history_loader;
      // The assignment casts the found view to FrameLayout, so a view of another type here throws
      // ClassCastException.
      FrameLayout scanHistoryLoader = rootView.findViewById(id);
      if (scanHistoryLoader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.scan_history_recyclerView;
      // The recycler view is looked up only after the loader was found, so when both are absent
      // the message names the loader.
      RecyclerView scanHistoryRecyclerView = rootView.findViewById(id);
      if (scanHistoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new BestCustomerConnectScanHistoryFragmentBinding((ConstraintLayout) rootView,
          scanHistoryLoader, scanHistoryRecyclerView);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

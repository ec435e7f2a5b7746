/*
 * Gives the returns selection fragment typed access to the one list it shows. Either inflate
 * overload builds the view tree and passes it to bind, which finds the list by ID, throws if it is
 * absent, and keeps it with the root that getRoot returns as the fragment's view.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_select_fragment.xml, the returns item selection screen, one list
 * grouped by seller.
 */
public final class ReturnsSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView returnsSelectRecyclerView;

  private ReturnsSelectFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView returnsSelectRecyclerView) {
    this.rootView = rootView;
    this.returnsSelectRecyclerView = returnsSelectRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.returns_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSelectFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // The list is the only view that must be present in the layout.
      id = R.id.returns_select_recycler_view;
      RecyclerView returnsSelectRecyclerView = rootView.findViewById(id);
      if (returnsSelectRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ReturnsSelectFragmentBinding((FrameLayout) rootView, returnsSelectRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

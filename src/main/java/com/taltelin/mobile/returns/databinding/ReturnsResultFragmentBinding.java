/*
 * Gives the returns result fragment typed access to its list of seller responses and its button
 * back to the purchase details. Both inflate overloads build the view tree and pass it to bind,
 * which looks up the two views by ID in a fixed order, throws on the first one missing, and keeps
 * both with the root; getRoot returns that root as the fragment's view.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_result_fragment.xml, the returns result screen: the seller
 * responses and the back-to-details button.
 */
public final class ReturnsResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button returnResultBackToDetails;

  @NonNull
  public final RecyclerView returnResultRecyclerView;

  private ReturnsResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button returnResultBackToDetails, @NonNull RecyclerView returnResultRecyclerView) {
    this.rootView = rootView;
    this.returnResultBackToDetails = returnResultBackToDetails;
    this.returnResultRecyclerView = returnResultRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.returns_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsResultFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // The button is checked first, so when both views are absent the error names
      // return_result_back_to_details.
      id = R.id.return_result_back_to_details;
      Button returnResultBackToDetails = rootView.findViewById(id);
      if (returnResultBackToDetails == null) {
        break missingId;
      }

      id = R.id.return_result_recycler_view;
      RecyclerView returnResultRecyclerView = rootView.findViewById(id);
      if (returnResultRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; bind on any other root throws
      // ClassCastException.
      return new ReturnsResultFragmentBinding((LinearLayout) rootView, returnResultBackToDetails,
          returnResultRecyclerView);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

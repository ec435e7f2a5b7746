/*
 * Gives typed access to the five views of the purchase details layout. Both inflate overloads
 * build the view tree and hand its root to bind, which looks each view up by id, throws at the
 * first it cannot find, and otherwise builds the binding through the private constructor. The
 * fields are final and set once, so a binding always refers to a single inflated tree, and
 * inflating again yields a separate binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for my_purchases_details_fragment.xml, the purchase details screen: the
 * pull-to-refresh list and the loading/error message area.
 */
public final class MyPurchasesDetailsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its FrameLayout type is enforced by the cast in bind, so a root of
   * another type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView myPurchasesDetailsError;

  @NonNull
  public final ProgressBar myPurchasesDetailsLoadingSpinner;

  @NonNull
  public final LinearLayout myPurchasesDetailsMessageContainer;

  @NonNull
  public final RecyclerView myPurchasesDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout myPurchasesDetailsSwipeRefresh;

  private MyPurchasesDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView myPurchasesDetailsError,
      @NonNull ProgressBar myPurchasesDetailsLoadingSpinner,
      @NonNull LinearLayout myPurchasesDetailsMessageContainer,
      @NonNull RecyclerView myPurchasesDetailsRecyclerView,
      @NonNull SwipeRefreshLayout myPurchasesDetailsSwipeRefresh) {
    this.rootView = rootView;
    this.myPurchasesDetailsError = myPurchasesDetailsError;
    this.myPurchasesDetailsLoadingSpinner = myPurchasesDetailsLoadingSpinner;
    this.myPurchasesDetailsMessageContainer = myPurchasesDetailsMessageContainer;
    this.myPurchasesDetailsRecyclerView = myPurchasesDetailsRecyclerView;
    this.myPurchasesDetailsSwipeRefresh = myPurchasesDetailsSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached and without layout params taken from a
    // parent, so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static MyPurchasesDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_purchases_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesDetailsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so a break always reports
    // the view that was not found. For example, if the spinner lookup returns null, the error
    // TextView already found is dropped and id holds my_purchases_details_loading_spinner when the
    // message is built.
    missingId: {
      id = R.id.my_purchases_details_error;
      TextView myPurchasesDetailsError = rootView.findViewById(id);
      if (myPurchasesDetailsError == null) {
        break missingId;
      }

      id = R.id.my_purchases_details_loading_spinner;
      ProgressBar myPurchasesDetailsLoadingSpinner = rootView.findViewById(id);
      if (myPurchasesDetailsLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.my_purchases_details_message_container;
      LinearLayout myPurchasesDetailsMessageContainer = rootView.findViewById(id);
      if (myPurchasesDetailsMessageContainer == null) {
        break missingId;
      }

      id = R.id.my_purchases_details_recycler_view;
      RecyclerView myPurchasesDetailsRecyclerView = rootView.findViewById(id);
      if (myPurchasesDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_purchases_details_swipe_refresh;
      SwipeRefreshLayout myPurchasesDetailsSwipeRefresh = rootView.findViewById(id);
      if (myPurchasesDetailsSwipeRefresh == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-view error.
      return new MyPurchasesDetailsFragmentBinding((FrameLayout) rootView, myPurchasesDetailsError,
          myPurchasesDetailsLoadingSpinner, myPurchasesDetailsMessageContainer,
          myPurchasesDetailsRecyclerView, myPurchasesDetailsSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

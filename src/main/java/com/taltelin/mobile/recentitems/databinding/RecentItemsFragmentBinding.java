/*
 * Binds the recent_items_fragment layout to typed fields. inflate builds the view tree detached,
 * attaches it to the parent only on request, and then calls bind. bind looks up each required
 * child by id and fails with the resource name of the first one missing. The root view is cast to
 * SwipeRefreshLayout, and it serves as both getRoot and the swipeRefreshLayout field.
 */
package com.taltelin.mobile.recentitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.recentitems.R;

public final class RecentItemsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingSpinner;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView productList;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RecentItemsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorMessage, @NonNull KdsLoadingIndicatorCircular loadingSpinner,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView productList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.loadingSpinner = loadingSpinner;
    this.noDataLayout = noDataLayout;
    this.productList = productList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the root returned is the
    // layout's own root; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.recent_items_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return, so control reaches the error path
    // with id set to the view that was not found.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      KdsLoadingIndicatorCircular loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      // The root view is cast rather than looked up by id, so a layout whose root is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new RecentItemsFragmentBinding((SwipeRefreshLayout) rootView, errorMessage,
          loadingSpinner, noDataLayout, productList, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

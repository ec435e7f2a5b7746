/*
 * Binds the shopping_list_fragment layout: a ConstraintLayout root with a RecyclerView, a
 * StoreIndicatorView, a SwipeRefreshLayout, and an included header bound as
 * MultiListTabHeaderBinding. bind resolves the header first, wrapping the found view in its own
 * binding, then looks up the remaining three views. Each field is set once through the private
 * constructor. A missing view at either level ends bind with a NullPointerException naming the id
 * that was not found.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;
import com.taltelin.mobile.storeindicator.StoreIndicatorView;

public final class ShoppingListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding rather than a view; its getRoot() gives the header's LinearLayout.
   */
  @NonNull
  public final MultiListTabHeaderBinding multiListTabContainer;

  @NonNull
  public final RecyclerView shoppingListRecyclerView;

  @NonNull
  public final StoreIndicatorView storeRow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ShoppingListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiListTabHeaderBinding multiListTabContainer,
      @NonNull RecyclerView shoppingListRecyclerView, @NonNull StoreIndicatorView storeRow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.multiListTabContainer = multiListTabContainer;
    this.shoppingListRecyclerView = shoppingListRecyclerView;
    this.storeRow = storeRow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.multiListTabContainer;
      // Fetched as a plain View because only MultiListTabHeaderBinding.bind needs its concrete
      // type, and that call casts it to LinearLayout.
      View multiListTabContainer = rootView.findViewById(id);
      if (multiListTabContainer == null) {
        break missingId;
      }
      // If a child of the header is missing, the nested bind throws its own NullPointerException
      // with that child's id, so the outer lookups below never run.
      MultiListTabHeaderBinding binding_multiListTabContainer = MultiListTabHeaderBinding.bind(multiListTabContainer);

      id = R.id.shoppingListRecyclerView;
      RecyclerView shoppingListRecyclerView = rootView.findViewById(id);
      if (shoppingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.storeRow;
      StoreIndicatorView storeRow = rootView.findViewById(id);
      if (storeRow == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows up only when every child exists.
      return new ShoppingListFragmentBinding((ConstraintLayout) rootView,
          binding_multiListTabContainer, shoppingListRecyclerView, storeRow, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

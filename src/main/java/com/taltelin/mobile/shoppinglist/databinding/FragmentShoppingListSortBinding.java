package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;

public final class FragmentShoppingListSortBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView sortRecyclerView;

  private FragmentShoppingListSortBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView sortRecyclerView) {
    this.rootView = rootView;
    this.sortRecyclerView = sortRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_shopping_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListSortBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; with no children to look up, this is the
    // only missing-view check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a layout whose root is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView sortRecyclerView = (RecyclerView) rootView;

    return new FragmentShoppingListSortBinding((RecyclerView) rootView, sortRecyclerView);
  }
}

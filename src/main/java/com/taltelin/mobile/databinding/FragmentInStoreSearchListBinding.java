/*
 * Binds the in-store search list layout to typed fields for its root ConstraintLayout, a
 * RecyclerView, the FrameLayout around it, and a progress bar. inflate builds the tree from
 * R.layout.fragment_in_store_search_list and passes it to bind. bind casts the root, looks up each
 * child by ID, and either builds the holder or throws naming the first missing ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by casting the root in bind rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout searchListMotionLayout;

  @NonNull
  public final RecyclerView searchListRv;

  @NonNull
  public final FrameLayout searchListRvContainer;

  @NonNull
  public final ProgressBar searchProgressBar;

  /**
   * Only bind calls this, so every field holds a view that was found.
   */
  private FragmentInStoreSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchListMotionLayout, @NonNull RecyclerView searchListRv,
      @NonNull FrameLayout searchListRvContainer, @NonNull ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.searchListMotionLayout = searchListMotionLayout;
    this.searchListRv = searchListRv;
    this.searchListRvContainer = searchListRvContainer;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the flag below decides attachment. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_in_store_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreSearchListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // first.
      ConstraintLayout searchListMotionLayout = (ConstraintLayout) rootView;

      // findViewById searches the whole subtree. A view with this ID but a different class throws
      // ClassCastException, not the missing-view error.
      id = R.id.search_list_rv;
      RecyclerView searchListRv = rootView.findViewById(id);
      if (searchListRv == null) {
        break missingId;
      }

      id = R.id.search_list_rv_container;
      FrameLayout searchListRvContainer = rootView.findViewById(id);
      if (searchListRvContainer == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = rootView.findViewById(id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentInStoreSearchListBinding((ConstraintLayout) rootView,
          searchListMotionLayout, searchListRv, searchListRvContainer, searchProgressBar);
    }
    // Reached only through a break. id names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

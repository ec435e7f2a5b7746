/*
 * Binds the price-change layout's progress bar and recycler view to typed fields. The inflate
 * overloads create the layout and hand its root to bind. bind looks up the progress bar first,
 * then the recycler, and builds the binding only when both are present; the root must be a
 * ConstraintLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentNewPriceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar priceChangeProgressBar;

  @NonNull
  public final RecyclerView priceChangeRecycler;

  /**
   * Private, so instances come only from bind, and both view fields are therefore non-null.
   */
  private FragmentNewPriceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar priceChangeProgressBar, @NonNull RecyclerView priceChangeRecycler) {
    this.rootView = rootView;
    this.priceChangeProgressBar = priceChangeProgressBar;
    this.priceChangeRecycler = priceChangeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when it is requested.
    View root = inflater.inflate(R.layout.fragment_new_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPriceChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.price_change_progress_bar;
      ProgressBar priceChangeProgressBar = (ProgressBar) rootView.findViewById(id);
      if (priceChangeProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.price_change_recycler;
      RecyclerView priceChangeRecycler = (RecyclerView) rootView.findViewById(id);
      if (priceChangeRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new FragmentNewPriceChangeBinding((ConstraintLayout) rootView, priceChangeProgressBar,
          priceChangeRecycler);
    }
    // If both views are absent, only the progress bar's id is named, because its lookup runs first
    // and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

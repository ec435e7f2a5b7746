/*
 * Gives a fragment typed access to the recent items carousel layout: its list and the container of
 * its loading spinner. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each required view by ID once, fails at once if one is absent, and keeps the views with
 * the root. getRoot then returns that root, for example as the view a fragment shows.
 */
package com.taltelin.mobile.recentitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.recentitems.R;

/**
 * ViewBinding class for recent_items_carousel_fragment.xml, the recent items carousel: the list and
 * its loading spinner container.
 */
public final class RecentItemsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  @NonNull
  public final FrameLayout loadingSpinnerContainer;

  private RecentItemsCarouselFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView carouselRecyclerView, @NonNull FrameLayout loadingSpinnerContainer) {
    this.rootView = rootView;
    this.carouselRecyclerView = carouselRecyclerView;
    this.loadingSpinnerContainer = loadingSpinnerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it; attaching
    // happens below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_items_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemsCarouselFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // The views are checked in field order, so when both are absent the error names
      // carousel_recycler_view.
      id = R.id.carousel_recycler_view;
      RecyclerView carouselRecyclerView = rootView.findViewById(id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_spinner_container;
      FrameLayout loadingSpinnerContainer = rootView.findViewById(id);
      if (loadingSpinnerContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; bind on any other root throws
      // ClassCastException.
      return new RecentItemsCarouselFragmentBinding((FrameLayout) rootView, carouselRecyclerView,
          loadingSpinnerContainer);
    }
    // getResourceName turns the ID into a readable name such as package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

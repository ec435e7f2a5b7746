/*
 * Binds fragment_bottom_nav, exposing its TaltelinBottomNavigation root and the RecyclerView
 * inside it. inflate always inflates without attaching, then bind checks that the root is a
 * TaltelinBottomNavigation and that the recycler view exists, throwing with its resource name if
 * it does not.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;
import com.taltelin.mobile.ui.navigation.bottom.TaltelinBottomNavigation;

/**
 * Binds fragment_bottom_nav, where the root and bottomNav are the same TaltelinBottomNavigation
 * instance.
 */
public final class FragmentBottomNavBinding implements ViewBinding {
  @NonNull
  private final TaltelinBottomNavigation rootView;

  @NonNull
  public final TaltelinBottomNavigation bottomNav;

  @NonNull
  public final RecyclerView bottomNavRecyclerView;

  private FragmentBottomNavBinding(@NonNull TaltelinBottomNavigation rootView,
      @NonNull TaltelinBottomNavigation bottomNav, @NonNull RecyclerView bottomNavRecyclerView) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.bottomNavRecyclerView = bottomNavRecyclerView;
  }

  @Override
  @NonNull
  public TaltelinBottomNavigation getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_nav, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first and throws ClassCastException for any other root type; it never
      // breaks to the missing-id path, so id needs no value for it.
      TaltelinBottomNavigation bottomNav = (TaltelinBottomNavigation) rootView;

      id = R.id.bottom_nav_recycler_view;
      RecyclerView bottomNavRecyclerView = rootView.findViewById(id);
      if (bottomNavRecyclerView == null) {
        break missingId;
      }

      return new FragmentBottomNavBinding((TaltelinBottomNavigation) rootView, bottomNav,
          bottomNavRecyclerView);
    }
    // Reached only when the recycler view lookup returns null, so the message always names
    // bottom_nav_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

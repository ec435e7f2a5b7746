/*
 * Wraps the main bottom navigation layout and checks that it contains its fragment container. Both
 * inflate overloads end in bind, which finds the container by id, casts the root to FrameLayout
 * and builds the binding. If the container is missing, bind throws a NullPointerException that
 * names the resource.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

/**
 * ViewBinding class for main_bottom_nav.xml, the main bottom navigation: a container that hosts the
 * bottom navigation fragment.
 */
public final class MainBottomNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView bottomNavFragment;

  private MainBottomNavBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView bottomNavFragment) {
    this.rootView = rootView;
    this.bottomNavFragment = bottomNavFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attaching is
    // requested, the next step does it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.main_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomNavBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.bottom_nav_fragment;
      FragmentContainerView bottomNavFragment = rootView.findViewById(id);
      if (bottomNavFragment == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new MainBottomNavBinding((FrameLayout) rootView, bottomNavFragment);
    }
    // Reached only through the break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

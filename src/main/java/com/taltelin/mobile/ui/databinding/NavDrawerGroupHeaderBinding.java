/*
 * Binds nav_drawer_group_header, a FrameLayout root around one header text view; both inflate
 * overloads end in bind, which throws with the text view's resource name when it is absent.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

public final class NavDrawerGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView navDrawerHeader;

  private NavDrawerGroupHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView navDrawerHeader) {
    this.rootView = rootView;
    this.navDrawerHeader = navDrawerHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_drawer_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_drawer_header;
      TextView navDrawerHeader = rootView.findViewById(id);
      if (navDrawerHeader == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new NavDrawerGroupHeaderBinding((FrameLayout) rootView, navDrawerHeader);
    }
    // Only nav_drawer_header can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

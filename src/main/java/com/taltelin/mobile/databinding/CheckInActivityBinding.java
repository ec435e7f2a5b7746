/*
 * Builds the check-in screen's binding from its layout and exposes the root LinearLayout and the
 * FrameLayout that hosts content. Both inflate overloads end in bind, which looks the child up by
 * id and throws if it is absent, so a binding never holds a null view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for check_in_activity.xml, the check-in activity: the common toolbar (merged
 * in, bound separately through ToolbarCommonBinding) above the fragment container.
 */
public final class CheckInActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout checkInContentView;

  private CheckInActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout checkInContentView) {
    this.rootView = rootView;
    this.checkInContentView = checkInContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.check_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The id is stored before each lookup, so breaking out leaves the id of the view not found.
    // For example, the error message would end in com.taltelin.mobile:id/check_in_content_view.
    missingId: {
      id = R.id.check_in_content_view;
      FrameLayout checkInContentView = rootView.findViewById(id);
      if (checkInContentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout root.
      return new CheckInActivityBinding((LinearLayout) rootView, checkInContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

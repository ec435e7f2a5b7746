/*
 * Gives the returns activity typed access to the container its returns screens are placed in.
 * Either inflate overload builds the view tree and passes it to bind, which finds the container by
 * ID, throws if it is absent, and keeps it with the root that getRoot returns for the activity's
 * content view.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_activity.xml, the returns activity: the common toolbar (merged in,
 * bound separately through ToolbarCommonBinding) above the fragment container.
 */
public final class ReturnsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout returnsFragmentContainer;

  private ReturnsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout returnsFragmentContainer) {
    this.rootView = rootView;
    this.returnsFragmentContainer = returnsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.returns_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // The container is the only required view; the toolbar is not looked up here.
      id = R.id.returns_fragment_container;
      FrameLayout returnsFragmentContainer = rootView.findViewById(id);
      if (returnsFragmentContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ReturnsActivityBinding((LinearLayout) rootView, returnsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

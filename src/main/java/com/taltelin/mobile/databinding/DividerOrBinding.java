/*
 * Binds the divider_or layout: a LinearLayout holding two line views and a text view. inflate
 * creates the tree and calls bind, which takes the container from the root itself and then looks
 * up the three children, throwing with the name of the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DividerOrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerOrContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView searchOr;

  private DividerOrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dividerOrContainer, @NonNull View line1, @NonNull View line2,
      @NonNull TextView searchOr) {
    this.rootView = rootView;
    this.dividerOrContainer = dividerOrContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.searchOr = searchOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerOrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerOrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_or, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerOrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast rather than searched, so it can never cause an
      // early exit and is the same object getRoot returns.
      LinearLayout dividerOrContainer = (LinearLayout) rootView;

      // line1 and line2 are typed as plain View, so any view class under those IDs is accepted.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // If search_or is missing, id already holds R.id.search_or when the block exits, after both
      // line lookups have succeeded.
      id = R.id.search_or;
      TextView searchOr = rootView.findViewById(id);
      if (searchOr == null) {
        break missingId;
      }

      return new DividerOrBinding((LinearLayout) rootView, dividerOrContainer, line1, line2,
          searchOr);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

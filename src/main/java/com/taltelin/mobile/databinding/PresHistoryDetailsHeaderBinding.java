/*
 * Inflates or wraps the prescription history details header layout and hands back its single
 * header text view. Both inflate overloads end in bind, which requires that text view by ID and a
 * FrameLayout root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PresHistoryDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView phDetailsHeader;

  private PresHistoryDetailsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView phDetailsHeader) {
    this.rootView = rootView;
    this.phDetailsHeader = phDetailsHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the view is neither attached nor given layout params from a container.
   */
  @NonNull
  public static PresHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the header root itself is returned to bind.
    View root = inflater.inflate(R.layout.pres_history_details_header, parent, false);
    // Attaching by hand requires a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // There is only one lookup, so any failure reports ph_details_header.
    missingId: {
      TextView phDetailsHeader = rootView.findViewById(R.id.ph_details_header);
      if (phDetailsHeader == null) {
        id = R.id.ph_details_header;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PresHistoryDetailsHeaderBinding((FrameLayout) rootView, phDetailsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

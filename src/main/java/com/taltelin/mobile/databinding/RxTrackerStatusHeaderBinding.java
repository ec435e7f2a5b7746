/*
 * Wraps the status-header layout, a LinearLayout holding one ImageView and one TextView, in an
 * object whose public fields point at those two children. Both inflate overloads end in bind,
 * which is also the entry point for a view that is already inflated. bind finds each child, casts
 * the root and calls the private constructor only when both children are present, so a binding
 * never holds a null child.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RxTrackerStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rxTrackerStatusHeaderIcon;

  @NonNull
  public final TextView rxTrackerStatusHeaderText;

  private RxTrackerStatusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rxTrackerStatusHeaderIcon, @NonNull TextView rxTrackerStatusHeaderText) {
    this.rootView = rootView;
    this.rxTrackerStatusHeaderIcon = rxTrackerStatusHeaderIcon;
    this.rxTrackerStatusHeaderText = rxTrackerStatusHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind receives the layout's own root, and a given parent
    // only supplies layout params. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.rx_tracker_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rx_tracker_status_header_icon;
      ImageView rxTrackerStatusHeaderIcon = rootView.findViewById(id);
      if (rxTrackerStatusHeaderIcon == null) {
        break missingId;
      }

      id = R.id.rx_tracker_status_header_text;
      TextView rxTrackerStatusHeaderText = rootView.findViewById(id);
      if (rxTrackerStatusHeaderText == null) {
        break missingId;
      }

      return new RxTrackerStatusHeaderBinding((LinearLayout) rootView, rxTrackerStatusHeaderIcon,
          rxTrackerStatusHeaderText);
    }
    // getResourceName returns the package:type/entry form. So with the icon found and the text
    // missing, the message ends in id/rx_tracker_status_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

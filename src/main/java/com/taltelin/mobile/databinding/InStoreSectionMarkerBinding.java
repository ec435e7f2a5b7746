/*
 * Binds the section-marker layout: a LinearLayout root holding an icon and a label text, both
 * located by ID. Inflate creates the root without attaching it, adds it to the parent when asked,
 * and defers to bind. Bind either returns a complete binding or throws for the first view it
 * cannot find.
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

public final class InStoreSectionMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final TextView markerLabelText;

  private InStoreSectionMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView markerIcon, @NonNull TextView markerLabelText) {
    this.rootView = rootView;
    this.markerIcon = markerIcon;
    this.markerLabelText = markerLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreSectionMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreSectionMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_store_section_marker, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreSectionMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // marker_icon is checked before marker_label_text, so if both are missing the message names
      // marker_icon.
      ImageView markerIcon = (ImageView) rootView.findViewById(R.id.marker_icon);
      if (markerIcon == null) {
        id = R.id.marker_icon;
        break missingId;
      }

      TextView markerLabelText = (TextView) rootView.findViewById(R.id.marker_label_text);
      if (markerLabelText == null) {
        id = R.id.marker_label_text;
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new InStoreSectionMarkerBinding((LinearLayout) rootView, markerIcon, markerLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the in_store_icon_marker layout: a FrameLayout root, also exposed as markerBackground,
 * with one ImageView icon inside. inflate passes the new view to bind. bind casts the root and
 * then finds the icon by id, throwing with the id's resource name if the icon is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class InStoreIconMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout markerBackground;

  @NonNull
  public final ImageView markerIcon;

  private InStoreIconMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout markerBackground, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.markerBackground = markerBackground;
    this.markerIcon = markerIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreIconMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreIconMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, addView attaches the view
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.in_store_icon_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreIconMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is set. A root of another type throws ClassCastException
      // here, never the missing-view exception.
      FrameLayout markerBackground = (FrameLayout) rootView;

      // This is the only lookup, so a break always leaves id as marker_icon.
      id = R.id.marker_icon;
      ImageView markerIcon = rootView.findViewById(id);
      if (markerIcon == null) {
        break missingId;
      }

      // rootView and markerBackground refer to the same FrameLayout. getRoot and markerBackground
      // therefore return one object.
      return new InStoreIconMarkerBinding((FrameLayout) rootView, markerBackground, markerIcon);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

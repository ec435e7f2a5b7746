/*
 * Binds the small info-window layout, whose root frame doubles as its background, together with
 * one icon found by ID. Inflate produces the root and passes it to bind. Bind makes the only
 * lookup and throws if the icon is absent.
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

public final class InStoreSectionInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout infoWindowBackground;

  @NonNull
  public final ImageView infoWindowIcon;

  private InStoreSectionInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout infoWindowBackground, @NonNull ImageView infoWindowIcon) {
    this.rootView = rootView;
    this.infoWindowBackground = infoWindowBackground;
    this.infoWindowIcon = infoWindowIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreSectionInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreSectionInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_store_section_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreSectionInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: the background is the root itself, so rootView and
      // infoWindowBackground share one object. A root that is not a FrameLayout fails this cast
      // with a ClassCastException.
      FrameLayout infoWindowBackground = (FrameLayout) rootView;

      ImageView infoWindowIcon = (ImageView) rootView.findViewById(R.id.info_window_icon);
      if (infoWindowIcon == null) {
        id = R.id.info_window_icon;
        break missingId;
      }

      return new InStoreSectionInfoWindowBinding((FrameLayout) rootView, infoWindowBackground,
          infoWindowIcon);
    }
    // Reached only when the icon lookup fails. The message carries the resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

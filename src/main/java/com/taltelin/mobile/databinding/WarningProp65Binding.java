/*
 * Binds the warning_prop_65 layout, a ConstraintLayout root holding a description TextView, an
 * ImageView and a title TextView. bind finds the description, the image and the title by ID and
 * throws on the first one missing. inflate only creates the views and defers to bind for every
 * lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WarningProp65Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final ImageView warningImage;

  /**
   * Taken from the root by a cast in bind, never from a lookup, so it is the same layout getRoot()
   * returns rather than a child view.
   */
  @NonNull
  public final ConstraintLayout warningProp65;

  @NonNull
  public final TextView warningTitle;

  private WarningProp65Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView warningDescription, @NonNull ImageView warningImage,
      @NonNull ConstraintLayout warningProp65, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.warningDescription = warningDescription;
    this.warningImage = warningImage;
    this.warningProp65 = warningProp65;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningProp65Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningProp65Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_prop_65, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningProp65Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.warning_description;
      TextView warningDescription = rootView.findViewById(id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = rootView.findViewById(id);
      if (warningImage == null) {
        break missingId;
      }

      // No null check is made here because rootView is annotated non-null. A root that is not a
      // ConstraintLayout throws a ClassCastException here, after the description and image checks.
      ConstraintLayout warningProp65 = (ConstraintLayout) rootView;

      id = R.id.warning_title;
      TextView warningTitle = rootView.findViewById(id);
      if (warningTitle == null) {
        break missingId;
      }

      return new WarningProp65Binding((ConstraintLayout) rootView, warningDescription, warningImage,
          warningProp65, warningTitle);
    }
    // A layout missing only the image reports the warning_image ID here, since the description
    // lookup succeeded and id was reassigned before the image lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view details layout, a ConstraintLayout with one TextView that bind finds by id and
 * exposes as a public field.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.loyaltyrewards.R;

public final class ViewDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewDetails;

  private ViewDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. When attachToParent is true it must be non-null,
   * because the root is then added through parent.addView.
   */
  @NonNull
  public static ViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: the one id is already known, so a miss throws
    // directly with its resource name.
    int id = R.id.view_details;
    TextView viewDetails = rootView.findViewById(id);
    if (viewDetails == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewDetailsBinding((ConstraintLayout) rootView, viewDetails);
  }
}

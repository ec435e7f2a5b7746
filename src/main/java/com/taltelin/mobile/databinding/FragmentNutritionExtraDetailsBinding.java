/*
 * Binds a layout of three text views (description, display name and action text) under a
 * LinearLayout root. Inflation hands the new root to bind, which finds the three views in that
 * order. If any is missing, bind throws and names the first missing id before any binding is
 * created.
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

public final class FragmentNutritionExtraDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView viewAction;

  /**
   * Private, so instances come only from bind, which guarantees that all three fields are
   * non-null.
   */
  private FragmentNutritionExtraDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView displayName, @NonNull TextView viewAction) {
    this.rootView = rootView;
    this.description = description;
    this.displayName = displayName;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionExtraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing false keeps the returned view as the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_nutrition_extra_details, parent, false);
    // Requesting attachment with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionExtraDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.display_name;
      TextView displayName = (TextView) rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.view_action;
      TextView viewAction = (TextView) rootView.findViewById(id);
      if (viewAction == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new FragmentNutritionExtraDetailsBinding((LinearLayout) rootView, description,
          displayName, viewAction);
    }
    // For example, if display_name is missing, description is found first, id then holds
    // display_name, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nutrition insights activity layout to typed fields. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up each required child by id, then either
 * returns a binding holding them or throws naming the first absent id. The root itself doubles as
 * the wrapper field.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;

public final class ActivityNutritionInsightsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final FragmentContainerView networkNotificationFragment;

  private ActivityNutritionInsightsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout contentContainerWrapper,
      @NonNull FragmentContainerView networkNotificationFragment) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.networkNotificationFragment = networkNotificationFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // Attaching is done separately so that bind receives the inflated root, not the parent, and
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nutrition_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionInsightsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup is done here: the wrapper is the root view itself, so getRoot() and
      // contentContainerWrapper return the same object, and a root that is not a CoordinatorLayout
      // throws ClassCastException.
      CoordinatorLayout contentContainerWrapper = (CoordinatorLayout) rootView;

      id = R.id.network_notification_fragment;
      FragmentContainerView networkNotificationFragment = rootView.findViewById(id);
      if (networkNotificationFragment == null) {
        break missingId;
      }

      return new ActivityNutritionInsightsBinding((CoordinatorLayout) rootView, contentContainer,
          contentContainerWrapper, networkNotificationFragment);
    }
    // Reached only through break, so id is the first lookup that came back null; for example, a
    // missing network_notification_fragment is reported even though content_container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

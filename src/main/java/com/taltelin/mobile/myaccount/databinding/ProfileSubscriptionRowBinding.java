/*
 * Binds the profile_subscription_row layout to its RelativeLayout container, its divider and its
 * CheckBox. inflate builds a fresh row and calls bind. bind finds the three children by ID and
 * either returns a binding through the private constructor or throws a NullPointerException naming
 * the first missing ID. Each call creates a new view tree, so separate rows get separate bindings.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.myaccount.R;

public final class ProfileSubscriptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout childContainer;

  /**
   * Typed as plain View, so any view class carrying the child_divider ID is accepted.
   */
  @NonNull
  public final View childDivider;

  /**
   * The view with the subscription_switch ID must be a CheckBox or a subclass of it, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CheckBox subscriptionSwitch;

  private ProfileSubscriptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout childContainer, @NonNull View childDivider,
      @NonNull CheckBox subscriptionSwitch) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.childDivider = childDivider;
    this.subscriptionSwitch = subscriptionSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSubscriptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and the inflater has no container to build
    // its root's layout params. The other overload takes a parent so it can supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSubscriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_subscription_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSubscriptionRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.child_container;
      RelativeLayout childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.child_divider;
      View childDivider = rootView.findViewById(id);
      if (childDivider == null) {
        break missingId;
      }

      id = R.id.subscription_switch;
      CheckBox subscriptionSwitch = rootView.findViewById(id);
      if (subscriptionSwitch == null) {
        break missingId;
      }

      return new ProfileSubscriptionRowBinding((LinearLayout) rootView, childContainer,
          childDivider, subscriptionSwitch);
    }
    // id is the ID of the first failed lookup, checked in the order child_container,
    // child_divider, subscription_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

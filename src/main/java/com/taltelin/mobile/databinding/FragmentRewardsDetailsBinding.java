/*
 * Wraps the inflated rewards-details layout, whose root is a NonFocusingScrollView, together with
 * its one required button. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up the button and builds the binding, or throws if the button is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentRewardsDetailsBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button welcomeRewardsNextButton;

  private FragmentRewardsDetailsBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button welcomeRewardsNextButton) {
    this.rootView = rootView;
    this.welcomeRewardsNextButton = welcomeRewardsNextButton;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout parameters can be resolved, and attaching
    // is left to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rewards_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.welcome_rewards_next_button;
      Button welcomeRewardsNextButton = rootView.findViewById(id);
      if (welcomeRewardsNextButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NonFocusingScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentRewardsDetailsBinding((NonFocusingScrollView) rootView,
          welcomeRewardsNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rewards welcome layout, a NonFocusingScrollView root with two icons, a headline and a
 * next button. inflate creates the layout and passes its root to bind. bind looks up the four
 * views in order and returns a binding only if each is found; otherwise it throws with the first
 * missing id's resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentRewardsWelcomeBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView saveIcon;

  /**
   * Shares its id name with the button in the rewards-details binding, and each binding resolves
   * it only within its own root.
   */
  @NonNull
  public final Button welcomeRewardsNextButton;

  private FragmentRewardsWelcomeBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ImageView fuelIcon, @NonNull TextView headline, @NonNull ImageView saveIcon,
      @NonNull Button welcomeRewardsNextButton) {
    this.rootView = rootView;
    this.fuelIcon = fuelIcon;
    this.headline = headline;
    this.saveIcon = saveIcon;
    this.welcomeRewardsNextButton = welcomeRewardsNextButton;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout root itself, which bind
    // casts to NonFocusingScrollView.
    View root = inflater.inflate(R.layout.fragment_rewards_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing several views reports fuel_icon before the others.
      id = R.id.fuel_icon;
      ImageView fuelIcon = rootView.findViewById(id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = rootView.findViewById(id);
      if (saveIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.welcome_rewards_next_button;
      Button welcomeRewardsNextButton = rootView.findViewById(id);
      if (welcomeRewardsNextButton == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point. The root cast throws ClassCastException if
      // the layout root is not a NonFocusingScrollView.
      return new FragmentRewardsWelcomeBinding((NonFocusingScrollView) rootView, fuelIcon, headline,
          saveIcon, welcomeRewardsNextButton);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

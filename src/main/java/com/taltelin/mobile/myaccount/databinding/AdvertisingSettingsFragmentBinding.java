/*
 * Connects the advertising settings layout to typed view fields. inflate turns the layout into
 * views, optionally adds them to a parent, and hands the root to bind. bind looks up each required
 * child by ID and fails fast when one is absent. The root must be a LinearLayout, because bind
 * casts it.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.myaccount.R;
import com.taltelin.mobile.myaccount.domain.StateRestoreSwitchCompat;

/**
 * ViewBinding implementation for R.layout.advertising_settings_fragment. This class holds all
 * View objects created from the corresponding layout
 */
public final class AdvertisingSettingsFragmentBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the only view field kept private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advertisingSettingsOptInDescription;

  @NonNull
  public final LinearLayout advertisingSettingsOptInLayout;

  @NonNull
  public final StateRestoreSwitchCompat advertisingSettingsOptInSwitch;

  @NonNull
  public final Button advertisingSettingsSaveButton;

  private AdvertisingSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advertisingSettingsOptInDescription,
      @NonNull LinearLayout advertisingSettingsOptInLayout,
      @NonNull StateRestoreSwitchCompat advertisingSettingsOptInSwitch,
      @NonNull Button advertisingSettingsSaveButton) {
    this.rootView = rootView;
    this.advertisingSettingsOptInDescription = advertisingSettingsOptInDescription;
    this.advertisingSettingsOptInLayout = advertisingSettingsOptInLayout;
    this.advertisingSettingsOptInSwitch = advertisingSettingsOptInSwitch;
    this.advertisingSettingsSaveButton = advertisingSettingsSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static AdvertisingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added by hand below, so the returned root is
    // the layout's own root rather than the parent. A null parent with attachToParent true ends in
    // a NullPointerException from addView.
    View root = inflater.inflate(R.layout.advertising_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID to id before searching. A break out of this labelled
    // block therefore leaves id naming the first missing view, which the code after the block
    // turns into the exception message.
    missingId: {
      id = R.id.advertising_settings_opt_in_description;
      TextView advertisingSettingsOptInDescription = rootView.findViewById(id);
      if (advertisingSettingsOptInDescription == null) {
        break missingId;
      }

      id = R.id.advertising_settings_opt_in_layout;
      LinearLayout advertisingSettingsOptInLayout = rootView.findViewById(id);
      if (advertisingSettingsOptInLayout == null) {
        break missingId;
      }

      id = R.id.advertising_settings_opt_in_switch;
      StateRestoreSwitchCompat advertisingSettingsOptInSwitch = rootView.findViewById(id);
      if (advertisingSettingsOptInSwitch == null) {
        break missingId;
      }

      id = R.id.advertising_settings_save_button;
      Button advertisingSettingsSaveButton = rootView.findViewById(id);
      if (advertisingSettingsSaveButton == null) {
        break missingId;
      }

      return new AdvertisingSettingsFragmentBinding((LinearLayout) rootView,
          advertisingSettingsOptInDescription, advertisingSettingsOptInLayout,
          advertisingSettingsOptInSwitch, advertisingSettingsSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

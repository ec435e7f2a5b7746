/*
 * Wraps the push settings layout so callers reach its progress bar and toggle switch as typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which finds each child
 * by id and builds the holder only when both are present; otherwise it throws, naming the first id
 * it could not find.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.myaccount.R;

public final class PushSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final SwitchCompat pushToggleSwitch;

  private PushSettingsFragmentBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull SwitchCompat pushToggleSwitch) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.pushToggleSwitch = pushToggleSwitch;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so the parent only supplies layout
    // params. Attaching is done by hand below, which means passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.push_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so breaking out of this block leaves it holding exactly
    // the id that was not found.
    missingId: {
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.push_toggle_switch;
      SwitchCompat pushToggleSwitch = rootView.findViewById(id);
      if (pushToggleSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NonFocusingScrollView; any other root class
      // throws ClassCastException here.
      return new PushSettingsFragmentBinding((NonFocusingScrollView) rootView, loadingSpinner,
          pushToggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

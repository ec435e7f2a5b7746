/*
 * Binds the biometrics screen layout, rooted in a ConstraintLayout, to a description text and a
 * button for opening the device security settings. inflate creates the views and optionally
 * attaches them. bind looks up the two children by ID and throws a NullPointerException naming the
 * first one missing.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.myaccount.R;

/**
 * ViewBinding implementation for R.layout.my_account_biometrics_fragment. This class holds all View
 * objects created from the corresponding layout
 */
public final class MyAccountBiometricsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutBiometricsDescription;

  @NonNull
  public final Button openAndroidSecuritySettings;

  private MyAccountBiometricsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutBiometricsDescription,
      @NonNull Button openAndroidSecuritySettings) {
    this.rootView = rootView;
    this.aboutBiometricsDescription = aboutBiometricsDescription;
    this.openAndroidSecuritySettings = openAndroidSecuritySettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is always this layout's
    // ConstraintLayout. Pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_account_biometrics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountBiometricsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failures: each null result breaks out with id set to
    // the view that was being sought.
    missingId: {
      id = R.id.about_biometrics_description;
      TextView aboutBiometricsDescription = rootView.findViewById(id);
      if (aboutBiometricsDescription == null) {
        break missingId;
      }

      id = R.id.open_android_security_settings;
      Button openAndroidSecuritySettings = rootView.findViewById(id);
      if (openAndroidSecuritySettings == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; it runs only after both children have been found.
      return new MyAccountBiometricsFragmentBinding((ConstraintLayout) rootView,
          aboutBiometricsDescription, openAndroidSecuritySettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

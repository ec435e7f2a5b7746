/*
 * Wraps the activity_registration_enter_zip layout, a LinearLayout root holding an app bar, a
 * KdsGenericInput and an image button. The inflate overloads inflate the layout and defer to bind,
 * which checks each child by id in turn and throws a NullPointerException naming the first id it
 * cannot find; the root doubles as the contentContainerWrapper field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class ActivityRegistrationEnterZipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind assigns the root itself here, so it is never looked up by id.
   */
  @NonNull
  public final LinearLayout contentContainerWrapper;

  @NonNull
  public final KdsGenericInput registrationZipEntry;

  @NonNull
  public final AppCompatImageButton registrationZipEntryButton;

  private ActivityRegistrationEnterZipBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentContainerWrapper,
      @NonNull KdsGenericInput registrationZipEntry,
      @NonNull AppCompatImageButton registrationZipEntryButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.registrationZipEntry = registrationZipEntry;
    this.registrationZipEntryButton = registrationZipEntryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationEnterZipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationEnterZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration_enter_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationEnterZipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar, input and button ids come from a second R class; the message in the throw
      // below names whichever id failed, from whichever R supplied it.
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root was already dereferenced by the
      // findViewById call above.
      LinearLayout contentContainerWrapper = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.registration_zip_entry;
      KdsGenericInput registrationZipEntry = rootView.findViewById(com.bakersplus.mobile.R.id.registration_zip_entry);
      if (registrationZipEntry == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.registration_zip_entry_button;
      AppCompatImageButton registrationZipEntryButton = rootView.findViewById(com.bakersplus.mobile.R.id.registration_zip_entry_button);
      if (registrationZipEntryButton == null) {
        break missingId;
      }

      return new ActivityRegistrationEnterZipBinding((LinearLayout) rootView, appBarLayout,
          contentContainerWrapper, registrationZipEntry, registrationZipEntryButton);
    }
    // getResourceName gives the full package:type/entry name of the id, for example ending in
    // id/registration_zip_entry_button when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight child views of the subs_landing_content layout: seven TextViews
 * and one ImageView, all under a LinearLayout root. inflate creates the view tree and passes its
 * root to bind. bind checks the IDs in a fixed order and either returns a fully populated binding
 * or throws for the first absent one. Callers can therefore read every public field without null
 * checks.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class SubsLandingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView landingBody;

  @NonNull
  public final TextView landingHeader;

  @NonNull
  public final TextView landingTimeBody;

  @NonNull
  public final ImageView subsBannerLogo;

  @NonNull
  public final TextView subsExpirationLabel;

  @NonNull
  public final TextView subsLandingStoreAddr;

  @NonNull
  public final TextView subsLandingStoreName;

  @NonNull
  public final TextView subsTimeRemainingLabel;

  private SubsLandingContentBinding(@NonNull LinearLayout rootView, @NonNull TextView landingBody,
      @NonNull TextView landingHeader, @NonNull TextView landingTimeBody,
      @NonNull ImageView subsBannerLogo, @NonNull TextView subsExpirationLabel,
      @NonNull TextView subsLandingStoreAddr, @NonNull TextView subsLandingStoreName,
      @NonNull TextView subsTimeRemainingLabel) {
    this.rootView = rootView;
    this.landingBody = landingBody;
    this.landingHeader = landingHeader;
    this.landingTimeBody = landingTimeBody;
    this.subsBannerLogo = subsBannerLogo;
    this.subsExpirationLabel = subsExpirationLabel;
    this.subsLandingStoreAddr = subsLandingStoreAddr;
    this.subsLandingStoreName = subsLandingStoreName;
    this.subsTimeRemainingLabel = subsTimeRemainingLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsLandingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsLandingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off inside the inflater, so the value returned is the inflated root
    // itself and bind runs against it. Any attaching happens through addView afterwards, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subs_landing_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsLandingContentBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // findViewById searches the root and all of its descendants, so these children may be nested
    // at any depth. A null result breaks out with id still set to the ID that failed. For example,
    // if subs_banner_logo is missing, the three landing text views were found and the message
    // names subs_banner_logo.
    missingId: {
      id = R.id.landing_body;
      TextView landingBody = rootView.findViewById(id);
      if (landingBody == null) {
        break missingId;
      }

      id = R.id.landing_header;
      TextView landingHeader = rootView.findViewById(id);
      if (landingHeader == null) {
        break missingId;
      }

      id = R.id.landing_time_body;
      TextView landingTimeBody = rootView.findViewById(id);
      if (landingTimeBody == null) {
        break missingId;
      }

      id = R.id.subs_banner_logo;
      ImageView subsBannerLogo = rootView.findViewById(id);
      if (subsBannerLogo == null) {
        break missingId;
      }

      id = R.id.subs_expiration_label;
      TextView subsExpirationLabel = rootView.findViewById(id);
      if (subsExpirationLabel == null) {
        break missingId;
      }

      id = R.id.subs_landing_store_addr;
      TextView subsLandingStoreAddr = rootView.findViewById(id);
      if (subsLandingStoreAddr == null) {
        break missingId;
      }

      id = R.id.subs_landing_store_name;
      TextView subsLandingStoreName = rootView.findViewById(id);
      if (subsLandingStoreName == null) {
        break missingId;
      }

      id = R.id.subs_time_remaining_label;
      TextView subsTimeRemainingLabel = rootView.findViewById(id);
      if (subsTimeRemainingLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new SubsLandingContentBinding((LinearLayout) rootView, landingBody, landingHeader,
          landingTimeBody, subsBannerLogo, subsExpirationLabel, subsLandingStoreAddr,
          subsLandingStoreName, subsTimeRemainingLabel);
    }
    // Turns the numeric ID into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one organization card whose root is a CardView. It exposes the name, the street and
 * city/state/zip lines, an enrollment status icon and text, and enroll and unenroll buttons as
 * final fields. Inflating a new card and binding an existing view both end in bind. Bind resolves
 * all seven children by id before it constructs the object, so callers never receive a partly
 * filled binding.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.communityrewards.R;

public final class NpoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final Button enrollNpoBtn;

  @NonNull
  public final ImageView enrolledSubIcon;

  @NonNull
  public final TextView enrolledSubText;

  @NonNull
  public final TextView npoStreetAddress;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final Button unenrollNpoBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NpoCardBinding(@NonNull CardView rootView, @NonNull TextView cityStateZip,
      @NonNull Button enrollNpoBtn, @NonNull ImageView enrolledSubIcon,
      @NonNull TextView enrolledSubText, @NonNull TextView npoStreetAddress,
      @NonNull TextView organizationName, @NonNull Button unenrollNpoBtn) {
    this.rootView = rootView;
    this.cityStateZip = cityStateZip;
    this.enrollNpoBtn = enrollNpoBtn;
    this.enrolledSubIcon = enrolledSubIcon;
    this.enrolledSubText = enrolledSubText;
    this.npoStreetAddress = npoStreetAddress;
    this.organizationName = organizationName;
    this.unenrollNpoBtn = unenrollNpoBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NpoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent setting only layout params. The root is attached below
    // only when requested, so callers passing false get a view they can add themselves.
    View root = inflater.inflate(R.layout.npo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups run in field order, and the first null result jumps to the throw with id still
    // set. For example, a card missing only enrolled_sub_text reports that id, and the later views
    // are never checked.
    missingId: {
      id = R.id.city_state_zip;
      TextView cityStateZip = rootView.findViewById(id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.enroll_npo_btn;
      Button enrollNpoBtn = rootView.findViewById(id);
      if (enrollNpoBtn == null) {
        break missingId;
      }

      id = R.id.enrolled_sub_icon;
      ImageView enrolledSubIcon = rootView.findViewById(id);
      if (enrolledSubIcon == null) {
        break missingId;
      }

      id = R.id.enrolled_sub_text;
      TextView enrolledSubText = rootView.findViewById(id);
      if (enrolledSubText == null) {
        break missingId;
      }

      id = R.id.npo_street_address;
      TextView npoStreetAddress = rootView.findViewById(id);
      if (npoStreetAddress == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.unenroll_npo_btn;
      Button unenrollNpoBtn = rootView.findViewById(id);
      if (unenrollNpoBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type fails here with
      // ClassCastException, even after every lookup has passed.
      return new NpoCardBinding((CardView) rootView, cityStateZip, enrollNpoBtn, enrolledSubIcon,
          enrolledSubText, npoStreetAddress, organizationName, unenrollNpoBtn);
    }
    // Builds the message from the resource name rather than the raw integer, so the failure points
    // to the id declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

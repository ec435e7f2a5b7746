/*
 * Binds the views of the taltelin_pay_help_sheet layout to typed, non-null fields so callers can
 * reach them without their own lookups. Either inflate overload creates the layout and hands its
 * root to bind, and bind can also be called on a view that is already inflated. bind looks up each
 * required id in a fixed order. It then either builds the binding from all of them or throws,
 * naming the first id it could not find. Because the constructor is private and called only after
 * every check, a binding never holds a null view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class TaltelinPayHelpSheetBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button kpHelpBtn;

  @NonNull
  public final LinearLayout kpHelpContainer;

  @NonNull
  public final TextView kpHelpDetails;

  @NonNull
  public final TextView kpHelpHeading;

  @NonNull
  public final TextView kpHelpLaneBody;

  @NonNull
  public final TextView kpHelpLaneHeading;

  @NonNull
  public final ImageView kpHelpLaneImage;

  @NonNull
  public final NestedScrollView kpHelpScrollContainer;

  @NonNull
  public final TextView kpHelpSelfBody;

  @NonNull
  public final TextView kpHelpSelfHeading;

  @NonNull
  public final ImageView kpHelpSelfImage;

  @NonNull
  public final ImageView kpHelpSheetHandleImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TaltelinPayHelpSheetBinding(@NonNull LinearLayout rootView, @NonNull Button kpHelpBtn,
      @NonNull LinearLayout kpHelpContainer, @NonNull TextView kpHelpDetails,
      @NonNull TextView kpHelpHeading, @NonNull TextView kpHelpLaneBody,
      @NonNull TextView kpHelpLaneHeading, @NonNull ImageView kpHelpLaneImage,
      @NonNull NestedScrollView kpHelpScrollContainer, @NonNull TextView kpHelpSelfBody,
      @NonNull TextView kpHelpSelfHeading, @NonNull ImageView kpHelpSelfImage,
      @NonNull ImageView kpHelpSheetHandleImage) {
    this.rootView = rootView;
    this.kpHelpBtn = kpHelpBtn;
    this.kpHelpContainer = kpHelpContainer;
    this.kpHelpDetails = kpHelpDetails;
    this.kpHelpHeading = kpHelpHeading;
    this.kpHelpLaneBody = kpHelpLaneBody;
    this.kpHelpLaneHeading = kpHelpLaneHeading;
    this.kpHelpLaneImage = kpHelpLaneImage;
    this.kpHelpScrollContainer = kpHelpScrollContainer;
    this.kpHelpSelfBody = kpHelpSelfBody;
    this.kpHelpSelfHeading = kpHelpSelfHeading;
    this.kpHelpSelfImage = kpHelpSelfImage;
    this.kpHelpSheetHandleImage = kpHelpSheetHandleImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static TaltelinPayHelpSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinPayHelpSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than parent,
    // which is what bind needs, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.taltelin_pay_help_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinPayHelpSheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a failed lookup it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; the block returns only when all twelve views are found.
    missingId: {
      id = com.bakersplus.mobile.R.id.kp_help_btn;
      // findViewById searches the root and its descendants; the cast throws ClassCastException if
      // the view found is not a Button.
      Button kpHelpBtn = (Button) rootView.findViewById(id);
      if (kpHelpBtn == null) {
        break missingId;
      }

      id = R.id.kp_help_container;
      LinearLayout kpHelpContainer = (LinearLayout) rootView.findViewById(id);
      if (kpHelpContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kp_help_details;
      TextView kpHelpDetails = (TextView) rootView.findViewById(id);
      if (kpHelpDetails == null) {
        break missingId;
      }

      id = R.id.kp_help_heading;
      TextView kpHelpHeading = (TextView) rootView.findViewById(id);
      if (kpHelpHeading == null) {
        break missingId;
      }

      id = R.id.kp_help_lane_body;
      TextView kpHelpLaneBody = (TextView) rootView.findViewById(id);
      if (kpHelpLaneBody == null) {
        break missingId;
      }

      id = R.id.kp_help_lane_heading;
      TextView kpHelpLaneHeading = (TextView) rootView.findViewById(id);
      if (kpHelpLaneHeading == null) {
        break missingId;
      }

      id = R.id.kp_help_lane_image;
      ImageView kpHelpLaneImage = (ImageView) rootView.findViewById(id);
      if (kpHelpLaneImage == null) {
        break missingId;
      }

      id = R.id.kp_help_scroll_container;
      NestedScrollView kpHelpScrollContainer = (NestedScrollView) rootView.findViewById(id);
      if (kpHelpScrollContainer == null) {
        break missingId;
      }

      id = R.id.kp_help_self_body;
      TextView kpHelpSelfBody = (TextView) rootView.findViewById(id);
      if (kpHelpSelfBody == null) {
        break missingId;
      }

      id = R.id.kp_help_self_heading;
      TextView kpHelpSelfHeading = (TextView) rootView.findViewById(id);
      if (kpHelpSelfHeading == null) {
        break missingId;
      }

      id = R.id.kp_help_self_image;
      ImageView kpHelpSelfImage = (ImageView) rootView.findViewById(id);
      if (kpHelpSelfImage == null) {
        break missingId;
      }

      id = R.id.kp_help_sheet_handle_image;
      ImageView kpHelpSheetHandleImage = (ImageView) rootView.findViewById(id);
      if (kpHelpSheetHandleImage == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view error.
      return new TaltelinPayHelpSheetBinding((LinearLayout) rootView, kpHelpBtn, kpHelpContainer,
          kpHelpDetails, kpHelpHeading, kpHelpLaneBody, kpHelpLaneHeading, kpHelpLaneImage,
          kpHelpScrollContainer, kpHelpSelfBody, kpHelpSelfHeading, kpHelpSelfImage,
          kpHelpSheetHandleImage);
    }
    // Example: if kp_help_lane_image is absent, id still holds that value, and the message ends
    // with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

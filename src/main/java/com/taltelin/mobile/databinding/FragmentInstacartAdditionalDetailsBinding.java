/*
 * Gives typed access to the views of the additional-details layout: four pairs of bullet and text
 * views, a header and subheading, and a dismiss button. Both inflate methods inflate the layout
 * and hand the root to bind. bind checks that every child exists, then passes them all to the
 * private constructor. After that, the fields are non-null and final, and the root
 * ConstraintLayout is shared by getRoot and dobDialog.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInstacartAdditionalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each bullet view is paired with the text view that follows it, such as bullet1 with
   * bullet1Text; bind looks up both views of every pair separately.
   */
  @NonNull
  public final TextView bullet1;

  @NonNull
  public final TextView bullet1Text;

  @NonNull
  public final TextView bullet2;

  @NonNull
  public final TextView bullet2Text;

  @NonNull
  public final TextView bullet3;

  @NonNull
  public final TextView bullet3Text;

  @NonNull
  public final TextView bullet4;

  @NonNull
  public final TextView bullet4Text;

  @NonNull
  public final Button dismissAdditionalDetails;

  /**
   * Holds the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dobDialog;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subHeading;

  private FragmentInstacartAdditionalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bullet1, @NonNull TextView bullet1Text, @NonNull TextView bullet2,
      @NonNull TextView bullet2Text, @NonNull TextView bullet3, @NonNull TextView bullet3Text,
      @NonNull TextView bullet4, @NonNull TextView bullet4Text,
      @NonNull Button dismissAdditionalDetails, @NonNull ConstraintLayout dobDialog,
      @NonNull TextView header, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet1Text = bullet1Text;
    this.bullet2 = bullet2;
    this.bullet2Text = bullet2Text;
    this.bullet3 = bullet3;
    this.bullet3Text = bullet3Text;
    this.bullet4 = bullet4;
    this.bullet4Text = bullet4Text;
    this.dismissAdditionalDetails = dismissAdditionalDetails;
    this.dobDialog = dobDialog;
    this.header = header;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstacartAdditionalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstacartAdditionalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is used only for layout
    // parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_instacart_additional_details, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstacartAdditionalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so that a break leaves it holding the id that failed. The
    // checks run in declaration order, so if several views are missing, only the first one is
    // reported.
    missingId: {
      id = R.id.bullet_1;
      TextView bullet1 = rootView.findViewById(id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet_1_text;
      TextView bullet1Text = rootView.findViewById(id);
      if (bullet1Text == null) {
        break missingId;
      }

      id = R.id.bullet_2;
      TextView bullet2 = rootView.findViewById(id);
      if (bullet2 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bullet_2_text;
      TextView bullet2Text = rootView.findViewById(id);
      if (bullet2Text == null) {
        break missingId;
      }

      id = R.id.bullet_3;
      TextView bullet3 = rootView.findViewById(id);
      if (bullet3 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bullet_3_text;
      TextView bullet3Text = rootView.findViewById(id);
      if (bullet3Text == null) {
        break missingId;
      }

      id = R.id.bullet_4;
      TextView bullet4 = rootView.findViewById(id);
      if (bullet4 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bullet_4_text;
      TextView bullet4Text = rootView.findViewById(id);
      if (bullet4Text == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.dismiss_additional_details;
      Button dismissAdditionalDetails = rootView.findViewById(id);
      if (dismissAdditionalDetails == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the header and subheading are checked.
      ConstraintLayout dobDialog = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      TextView subHeading = rootView.findViewById(id);
      if (subHeading == null) {
        break missingId;
      }

      // All eleven child lookups succeeded at this point; the root appears twice, once as rootView
      // and once as dobDialog.
      return new FragmentInstacartAdditionalDetailsBinding((ConstraintLayout) rootView, bullet1,
          bullet1Text, bullet2, bullet2Text, bullet3, bullet3Text, bullet4, bullet4Text,
          dismissAdditionalDetails, dobDialog, header, subHeading);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing,
    // for example a message ending id/sub_heading when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pharmacy layout: a ConstraintLayout root and sixteen named children, among them
 * buttons, image buttons, text views and two Group helpers. An instance comes only from bind,
 * called either on an existing hierarchy or through an inflate overload that inflates first. bind
 * resolves each child in a fixed order and stops at the first absent one, throwing with that
 * view's resource name, so a returned binding always has every field set. The instance holds no
 * state beyond these final references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPharmacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueAsGuestTv;

  @NonNull
  public final ImageView ctaArrowSignIn;

  @NonNull
  public final ImageView ctaArrowSignOut;

  @NonNull
  public final Button enrollPharmacyBtn;

  @NonNull
  public final ImageButton findPharmacyIb;

  @NonNull
  public final TextView findPharmacyTv;

  @NonNull
  public final TextView homeEnrollTv;

  @NonNull
  public final TextView homePharmacyTv;

  @NonNull
  public final TextView managePrescriptionsTv;

  @NonNull
  public final Button signInPharmacyBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies to all the views it references, so
   * one call can show or hide that whole set; signedOutGroup works the same way.
   */
  @NonNull
  public final Group signedInGroup;

  @NonNull
  public final Group signedOutGroup;

  @NonNull
  public final ImageButton transferRxIb;

  @NonNull
  public final TextView transferRxTv;

  @NonNull
  public final ImageButton viewRefillsIb;

  @NonNull
  public final TextView viewRefillsTv;

  /**
   * Private, so an instance exists only after bind has checked every child; the arguments arrive
   * in the same order the fields are declared.
   */
  private FragmentPharmacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueAsGuestTv, @NonNull ImageView ctaArrowSignIn,
      @NonNull ImageView ctaArrowSignOut, @NonNull Button enrollPharmacyBtn,
      @NonNull ImageButton findPharmacyIb, @NonNull TextView findPharmacyTv,
      @NonNull TextView homeEnrollTv, @NonNull TextView homePharmacyTv,
      @NonNull TextView managePrescriptionsTv, @NonNull Button signInPharmacyBtn,
      @NonNull Group signedInGroup, @NonNull Group signedOutGroup,
      @NonNull ImageButton transferRxIb, @NonNull TextView transferRxTv,
      @NonNull ImageButton viewRefillsIb, @NonNull TextView viewRefillsTv) {
    this.rootView = rootView;
    this.continueAsGuestTv = continueAsGuestTv;
    this.ctaArrowSignIn = ctaArrowSignIn;
    this.ctaArrowSignOut = ctaArrowSignOut;
    this.enrollPharmacyBtn = enrollPharmacyBtn;
    this.findPharmacyIb = findPharmacyIb;
    this.findPharmacyTv = findPharmacyTv;
    this.homeEnrollTv = homeEnrollTv;
    this.homePharmacyTv = homePharmacyTv;
    this.managePrescriptionsTv = managePrescriptionsTv;
    this.signInPharmacyBtn = signInPharmacyBtn;
    this.signedInGroup = signedInGroup;
    this.signedOutGroup = signedOutGroup;
    this.transferRxIb = transferRxIb;
    this.transferRxTv = transferRxTv;
    this.viewRefillsIb = viewRefillsIb;
    this.viewRefillsTv = viewRefillsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout attributes are not turned into layout
    // params; the container it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: attaching is done by addView
    // below, and parent is used during inflation only to build layout params. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first miss, so when several views are
    // absent the message names only the earliest one. With both continue_as_guest_tv and
    // view_refills_tv missing, only continue_as_guest_tv is reported.
    missingId: {
      id = com.bakersplus.mobile.R.id.continue_as_guest_tv;
      // A view found under this id but of another class makes the cast throw ClassCastException
      // instead of reaching the missing-view path.
      TextView continueAsGuestTv = (TextView) rootView.findViewById(id);
      if (continueAsGuestTv == null) {
        break missingId;
      }

      id = R.id.cta_arrow_sign_in;
      ImageView ctaArrowSignIn = (ImageView) rootView.findViewById(id);
      if (ctaArrowSignIn == null) {
        break missingId;
      }

      id = R.id.cta_arrow_sign_out;
      ImageView ctaArrowSignOut = (ImageView) rootView.findViewById(id);
      if (ctaArrowSignOut == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.enroll_pharmacy_btn;
      Button enrollPharmacyBtn = (Button) rootView.findViewById(id);
      if (enrollPharmacyBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.find_pharmacy_ib;
      ImageButton findPharmacyIb = (ImageButton) rootView.findViewById(id);
      if (findPharmacyIb == null) {
        break missingId;
      }

      id = R.id.find_pharmacy_tv;
      TextView findPharmacyTv = (TextView) rootView.findViewById(id);
      if (findPharmacyTv == null) {
        break missingId;
      }

      id = R.id.home_enroll_tv;
      TextView homeEnrollTv = (TextView) rootView.findViewById(id);
      if (homeEnrollTv == null) {
        break missingId;
      }

      id = R.id.home_pharmacy_tv;
      TextView homePharmacyTv = (TextView) rootView.findViewById(id);
      if (homePharmacyTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.manage_prescriptions_tv;
      TextView managePrescriptionsTv = (TextView) rootView.findViewById(id);
      if (managePrescriptionsTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sign_in_pharmacy_btn;
      Button signInPharmacyBtn = (Button) rootView.findViewById(id);
      if (signInPharmacyBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.signed_in_group;
      // Group is a View subclass, so findViewById finds it like the other children even though it
      // draws nothing itself.
      Group signedInGroup = (Group) rootView.findViewById(id);
      if (signedInGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.signed_out_group;
      Group signedOutGroup = (Group) rootView.findViewById(id);
      if (signedOutGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transfer_rx_ib;
      ImageButton transferRxIb = (ImageButton) rootView.findViewById(id);
      if (transferRxIb == null) {
        break missingId;
      }

      id = R.id.transfer_rx_tv;
      TextView transferRxTv = (TextView) rootView.findViewById(id);
      if (transferRxTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.view_refills_ib;
      ImageButton viewRefillsIb = (ImageButton) rootView.findViewById(id);
      if (viewRefillsIb == null) {
        break missingId;
      }

      id = R.id.view_refills_tv;
      TextView viewRefillsTv = (TextView) rootView.findViewById(id);
      if (viewRefillsTv == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed; a root that is not a
      // ConstraintLayout still fails with ClassCastException.
      return new FragmentPharmacyBinding((ConstraintLayout) rootView, continueAsGuestTv,
          ctaArrowSignIn, ctaArrowSignOut, enrollPharmacyBtn, findPharmacyIb, findPharmacyTv,
          homeEnrollTv, homePharmacyTv, managePrescriptionsTv, signInPharmacyBtn, signedInGroup,
          signedOutGroup, transferRxIb, transferRxTv, viewRefillsIb, viewRefillsTv);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

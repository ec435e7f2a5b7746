/*
 * Holds typed references to every view of the reservation layout, whose root is a
 * NestedScrollView. inflate creates the tree from R.layout.fragment_reservation and passes it to
 * bind, which also accepts a tree inflated elsewhere. bind fetches twenty-three views by id in the
 * order the fields are declared, and it constructs the binding only when all of them are present;
 * otherwise it throws with the name of the first absent id. Besides ordinary widgets, the fields
 * include ConstraintLayout helpers (two Groups and two Barriers) and two plain View dividers, and
 * bind treats every one of them as required.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * An instance exists only once bind has found all twenty-three views, so code holding one can use
 * any field without a null check.
 */
public final class FragmentReservationBinding implements ViewBinding {
  /**
   * Never looked up by id; it is the view given to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references, which
   * makes it a single switch for several widgets; bind still requires it to exist.
   */
  @NonNull
  public final Group loyalCustomerMessage;

  @NonNull
  public final TextView loyalCustomerTimeslotMessage;

  @NonNull
  public final ImageView loyalCustomerTimeslotMessageIcon;

  /**
   * A ConstraintLayout Barrier only positions other views, yet bind demands it like any widget, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier reservationBarrier;

  /**
   * Typed as plain View because bind takes it without a cast, so any view class may carry this id.
   */
  @NonNull
  public final View reservationBottomDivider;

  @NonNull
  public final Barrier reservationButtonBarrier;

  @NonNull
  public final ImageButton reservationCloseButton;

  /**
   * Only the reference is bound here; no adapter or layout manager is set, so the code using this
   * binding must supply them before items can show.
   */
  @NonNull
  public final RecyclerView reservationDateRecyclerView;

  @NonNull
  public final View reservationDateTimeDividerTop;

  @NonNull
  public final TextView reservationErrorBody;

  @NonNull
  public final Group reservationErrorGroup;

  @NonNull
  public final ImageView reservationErrorLogo;

  @NonNull
  public final TextView reservationErrorTitle;

  /**
   * Bound as FrameLayout, so the view under reservation_error_view must be a FrameLayout or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout reservationErrorView;

  @NonNull
  public final ImageView reservationLogo;

  @NonNull
  public final ImageView reservationNoSlotsImage;

  @NonNull
  public final TextView reservationNoSlotsText;

  @NonNull
  public final Button reservationReserveTimeButton;

  @NonNull
  public final ProgressBar reservationSlotsProgress;

  @NonNull
  public final RecyclerView reservationTimeRecyclerView;

  @NonNull
  public final TextView reservationTitle;

  @NonNull
  public final TextView reservationWarning;

  @NonNull
  public final TextView timeSlotWarningMessage;

  /**
   * Takes the root first and then the views in field order, the order bind passes them; many
   * parameters share a type, so two swapped arguments of the same type would still compile.
   */
  private FragmentReservationBinding(@NonNull NestedScrollView rootView,
      @NonNull Group loyalCustomerMessage, @NonNull TextView loyalCustomerTimeslotMessage,
      @NonNull ImageView loyalCustomerTimeslotMessageIcon, @NonNull Barrier reservationBarrier,
      @NonNull View reservationBottomDivider, @NonNull Barrier reservationButtonBarrier,
      @NonNull ImageButton reservationCloseButton,
      @NonNull RecyclerView reservationDateRecyclerView,
      @NonNull View reservationDateTimeDividerTop, @NonNull TextView reservationErrorBody,
      @NonNull Group reservationErrorGroup, @NonNull ImageView reservationErrorLogo,
      @NonNull TextView reservationErrorTitle, @NonNull FrameLayout reservationErrorView,
      @NonNull ImageView reservationLogo, @NonNull ImageView reservationNoSlotsImage,
      @NonNull TextView reservationNoSlotsText, @NonNull Button reservationReserveTimeButton,
      @NonNull ProgressBar reservationSlotsProgress,
      @NonNull RecyclerView reservationTimeRecyclerView, @NonNull TextView reservationTitle,
      @NonNull TextView reservationWarning, @NonNull TextView timeSlotWarningMessage) {
    this.rootView = rootView;
    this.loyalCustomerMessage = loyalCustomerMessage;
    this.loyalCustomerTimeslotMessage = loyalCustomerTimeslotMessage;
    this.loyalCustomerTimeslotMessageIcon = loyalCustomerTimeslotMessageIcon;
    this.reservationBarrier = reservationBarrier;
    this.reservationBottomDivider = reservationBottomDivider;
    this.reservationButtonBarrier = reservationButtonBarrier;
    this.reservationCloseButton = reservationCloseButton;
    this.reservationDateRecyclerView = reservationDateRecyclerView;
    this.reservationDateTimeDividerTop = reservationDateTimeDividerTop;
    this.reservationErrorBody = reservationErrorBody;
    this.reservationErrorGroup = reservationErrorGroup;
    this.reservationErrorLogo = reservationErrorLogo;
    this.reservationErrorTitle = reservationErrorTitle;
    this.reservationErrorView = reservationErrorView;
    this.reservationLogo = reservationLogo;
    this.reservationNoSlotsImage = reservationNoSlotsImage;
    this.reservationNoSlotsText = reservationNoSlotsText;
    this.reservationReserveTimeButton = reservationReserveTimeButton;
    this.reservationSlotsProgress = reservationSlotsProgress;
    this.reservationTimeRecyclerView = reservationTimeRecyclerView;
    this.reservationTitle = reservationTitle;
    this.reservationWarning = reservationWarning;
    this.timeSlotWarningMessage = timeSlotWarningMessage;
  }

  /**
   * Returns the same NestedScrollView that bind received, satisfying ViewBinding with a narrower
   * return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no container layout params and is left for the caller
   * to attach.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, so bind
    // searches that tree and not the parent; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    // A parent must be given when this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Any break lands just after this block, at the throw, carrying the id of the lookup that
    // failed; a successful pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in that
      // order is reported.
      id = com.bakersplus.mobile.R.id.loyal_customer_message;
      Group loyalCustomerMessage = (Group) rootView.findViewById(id);
      if (loyalCustomerMessage == null) {
        break missingId;
      }

      id = R.id.loyal_customer_timeslot_message;
      TextView loyalCustomerTimeslotMessage = (TextView) rootView.findViewById(id);
      if (loyalCustomerTimeslotMessage == null) {
        break missingId;
      }

      id = R.id.loyal_customer_timeslot_message_icon;
      ImageView loyalCustomerTimeslotMessageIcon = (ImageView) rootView.findViewById(id);
      if (loyalCustomerTimeslotMessageIcon == null) {
        break missingId;
      }

      id = R.id.reservation_barrier;
      Barrier reservationBarrier = (Barrier) rootView.findViewById(id);
      if (reservationBarrier == null) {
        break missingId;
      }

      id = R.id.reservation_bottom_divider;
      // No cast, matching the View type of the field.
      View reservationBottomDivider = rootView.findViewById(id);
      if (reservationBottomDivider == null) {
        break missingId;
      }

      id = R.id.reservation_button_barrier;
      Barrier reservationButtonBarrier = (Barrier) rootView.findViewById(id);
      if (reservationButtonBarrier == null) {
        break missingId;
      }

      id = R.id.reservation_close_button;
      ImageButton reservationCloseButton = (ImageButton) rootView.findViewById(id);
      if (reservationCloseButton == null) {
        break missingId;
      }

      id = R.id.reservation_date_recycler_view;
      RecyclerView reservationDateRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (reservationDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_date_time_divider_top;
      View reservationDateTimeDividerTop = rootView.findViewById(id);
      if (reservationDateTimeDividerTop == null) {
        break missingId;
      }

      id = R.id.reservation_error_body;
      TextView reservationErrorBody = (TextView) rootView.findViewById(id);
      if (reservationErrorBody == null) {
        break missingId;
      }

      id = R.id.reservation_error_group;
      Group reservationErrorGroup = (Group) rootView.findViewById(id);
      if (reservationErrorGroup == null) {
        break missingId;
      }

      id = R.id.reservation_error_logo;
      ImageView reservationErrorLogo = (ImageView) rootView.findViewById(id);
      if (reservationErrorLogo == null) {
        break missingId;
      }

      id = R.id.reservation_error_title;
      TextView reservationErrorTitle = (TextView) rootView.findViewById(id);
      if (reservationErrorTitle == null) {
        break missingId;
      }

      id = R.id.reservation_error_view;
      FrameLayout reservationErrorView = (FrameLayout) rootView.findViewById(id);
      if (reservationErrorView == null) {
        break missingId;
      }

      id = R.id.reservation_logo;
      ImageView reservationLogo = (ImageView) rootView.findViewById(id);
      if (reservationLogo == null) {
        break missingId;
      }

      id = R.id.reservation_no_slots_image;
      ImageView reservationNoSlotsImage = (ImageView) rootView.findViewById(id);
      if (reservationNoSlotsImage == null) {
        break missingId;
      }

      id = R.id.reservation_no_slots_text;
      TextView reservationNoSlotsText = (TextView) rootView.findViewById(id);
      if (reservationNoSlotsText == null) {
        break missingId;
      }

      id = R.id.reservation_reserve_time_button;
      Button reservationReserveTimeButton = (Button) rootView.findViewById(id);
      if (reservationReserveTimeButton == null) {
        break missingId;
      }

      id = R.id.reservation_slots_progress;
      ProgressBar reservationSlotsProgress = (ProgressBar) rootView.findViewById(id);
      if (reservationSlotsProgress == null) {
        break missingId;
      }

      id = R.id.reservation_time_recycler_view;
      RecyclerView reservationTimeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (reservationTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.reservation_title;
      TextView reservationTitle = (TextView) rootView.findViewById(id);
      if (reservationTitle == null) {
        break missingId;
      }

      id = R.id.reservation_warning;
      TextView reservationWarning = (TextView) rootView.findViewById(id);
      if (reservationWarning == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.time_slot_warning_message;
      TextView timeSlotWarningMessage = (TextView) rootView.findViewById(id);
      if (timeSlotWarningMessage == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; unlike the child views, the root is
      // cast only here, so a root that is not a NestedScrollView throws ClassCastException after
      // every child check has passed.
      return new FragmentReservationBinding((NestedScrollView) rootView, loyalCustomerMessage,
          loyalCustomerTimeslotMessage, loyalCustomerTimeslotMessageIcon, reservationBarrier,
          reservationBottomDivider, reservationButtonBarrier, reservationCloseButton,
          reservationDateRecyclerView, reservationDateTimeDividerTop, reservationErrorBody,
          reservationErrorGroup, reservationErrorLogo, reservationErrorTitle, reservationErrorView,
          reservationLogo, reservationNoSlotsImage, reservationNoSlotsText,
          reservationReserveTimeButton, reservationSlotsProgress, reservationTimeRecyclerView,
          reservationTitle, reservationWarning, timeSlotWarningMessage);
    }
    // For example, if only reservation_close_button were absent, the first six lookups would
    // succeed, the seventh would break with id set to that button's id, and the message would name
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a layout that lacks a required view; no binding object is created and
    // the views already found are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pharmacy-details layout, whose root is a ConstraintLayout holding eight TextViews and
 * two ImageViews, to typed final fields. Instances come only from bind, either directly on an
 * existing view or through inflate. inflate inflates the layout detached, optionally adds it to
 * the given parent, then binds it. bind checks the ten children one by one and throws on the first
 * absent ID, so any binding that exists has every field set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RxTrackerStatusPharmacyDetailsBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout. getRoot returns it so
   * callers can place or attach the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsAddress1;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsAddress2;

  @NonNull
  public final ImageView rxTrackerPharmacyDetailsBannerLogo;

  @NonNull
  public final ImageView rxTrackerPharmacyDetailsHoursLogo;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursOfOperationText;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursSaturday;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursSunday;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursTitle;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursWeekdays;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsName;

  /**
   * Private so the null checks in bind cannot be skipped; it stores the references without
   * checking them again.
   */
  private RxTrackerStatusPharmacyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rxTrackerPharmacyDetailsAddress1,
      @NonNull TextView rxTrackerPharmacyDetailsAddress2,
      @NonNull ImageView rxTrackerPharmacyDetailsBannerLogo,
      @NonNull ImageView rxTrackerPharmacyDetailsHoursLogo,
      @NonNull TextView rxTrackerPharmacyDetailsHoursOfOperationText,
      @NonNull TextView rxTrackerPharmacyDetailsHoursSaturday,
      @NonNull TextView rxTrackerPharmacyDetailsHoursSunday,
      @NonNull TextView rxTrackerPharmacyDetailsHoursTitle,
      @NonNull TextView rxTrackerPharmacyDetailsHoursWeekdays,
      @NonNull TextView rxTrackerPharmacyDetailsName) {
    this.rootView = rootView;
    this.rxTrackerPharmacyDetailsAddress1 = rxTrackerPharmacyDetailsAddress1;
    this.rxTrackerPharmacyDetailsAddress2 = rxTrackerPharmacyDetailsAddress2;
    this.rxTrackerPharmacyDetailsBannerLogo = rxTrackerPharmacyDetailsBannerLogo;
    this.rxTrackerPharmacyDetailsHoursLogo = rxTrackerPharmacyDetailsHoursLogo;
    this.rxTrackerPharmacyDetailsHoursOfOperationText = rxTrackerPharmacyDetailsHoursOfOperationText;
    this.rxTrackerPharmacyDetailsHoursSaturday = rxTrackerPharmacyDetailsHoursSaturday;
    this.rxTrackerPharmacyDetailsHoursSunday = rxTrackerPharmacyDetailsHoursSunday;
    this.rxTrackerPharmacyDetailsHoursTitle = rxTrackerPharmacyDetailsHoursTitle;
    this.rxTrackerPharmacyDetailsHoursWeekdays = rxTrackerPharmacyDetailsHoursWeekdays;
    this.rxTrackerPharmacyDetailsName = rxTrackerPharmacyDetailsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the caller to add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. attachToRoot stays
    // false so the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.rx_tracker_status_pharmacy_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusPharmacyDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs are checked in alphabetical order of their names, so with several children absent the
    // error names the first in that order. For example, address2 is reported before name.
    missingId: {
      id = R.id.rx_tracker_pharmacy_details_address1;
      TextView rxTrackerPharmacyDetailsAddress1 = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsAddress1 == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_address2;
      TextView rxTrackerPharmacyDetailsAddress2 = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsAddress2 == null) {
        break missingId;
      }

      // The ImageView lookups use the same generic findViewById. An ID attached to a non-ImageView
      // widget therefore throws ClassCastException here rather than breaking out.
      id = R.id.rx_tracker_pharmacy_details_banner_logo;
      ImageView rxTrackerPharmacyDetailsBannerLogo = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsBannerLogo == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_logo;
      ImageView rxTrackerPharmacyDetailsHoursLogo = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsHoursLogo == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_of_operation_text;
      TextView rxTrackerPharmacyDetailsHoursOfOperationText = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsHoursOfOperationText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_saturday;
      TextView rxTrackerPharmacyDetailsHoursSaturday = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsHoursSaturday == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_sunday;
      TextView rxTrackerPharmacyDetailsHoursSunday = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsHoursSunday == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_title;
      TextView rxTrackerPharmacyDetailsHoursTitle = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsHoursTitle == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_weekdays;
      TextView rxTrackerPharmacyDetailsHoursWeekdays = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsHoursWeekdays == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_name;
      TextView rxTrackerPharmacyDetailsName = rootView.findViewById(id);
      if (rxTrackerPharmacyDetailsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException after
      // all ten lookups have succeeded.
      return new RxTrackerStatusPharmacyDetailsBinding((ConstraintLayout) rootView,
          rxTrackerPharmacyDetailsAddress1, rxTrackerPharmacyDetailsAddress2,
          rxTrackerPharmacyDetailsBannerLogo, rxTrackerPharmacyDetailsHoursLogo,
          rxTrackerPharmacyDetailsHoursOfOperationText, rxTrackerPharmacyDetailsHoursSaturday,
          rxTrackerPharmacyDetailsHoursSunday, rxTrackerPharmacyDetailsHoursTitle,
          rxTrackerPharmacyDetailsHoursWeekdays, rxTrackerPharmacyDetailsName);
    }
    // Each break follows the assignment of the ID it failed on, so the message names exactly the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

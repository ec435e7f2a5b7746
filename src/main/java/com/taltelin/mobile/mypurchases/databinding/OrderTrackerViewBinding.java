/*
 * Holds typed references to the order tracker layout's root and its eight child views: five step
 * views, the order type text and icon, and the date and location text. inflate builds the root and
 * passes it to bind. bind looks up each child by ID in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. No values are bound here; callers write to the
 * exposed views directly.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStepView;

/**
 * ViewBinding class for order_tracker_view.xml, the order tracker: the order type row and its five
 * step slots.
 */
public final class OrderTrackerViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exactly five step slots: a layout lacking any of step_1 to step_5 fails in bind.
   */
  @NonNull
  public final OrderTrackerStepView step1;

  @NonNull
  public final OrderTrackerStepView step2;

  @NonNull
  public final OrderTrackerStepView step3;

  @NonNull
  public final OrderTrackerStepView step4;

  @NonNull
  public final OrderTrackerStepView step5;

  @NonNull
  public final TextView trackerOrderDateLocation;

  @NonNull
  public final TextView trackerOrderType;

  @NonNull
  public final ImageView trackerOrderTypeIcon;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private OrderTrackerViewBinding(@NonNull LinearLayout rootView,
      @NonNull OrderTrackerStepView step1, @NonNull OrderTrackerStepView step2,
      @NonNull OrderTrackerStepView step3, @NonNull OrderTrackerStepView step4,
      @NonNull OrderTrackerStepView step5, @NonNull TextView trackerOrderDateLocation,
      @NonNull TextView trackerOrderType, @NonNull ImageView trackerOrderTypeIcon) {
    this.rootView = rootView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.trackerOrderDateLocation = trackerOrderDateLocation;
    this.trackerOrderType = trackerOrderType;
    this.trackerOrderTypeIcon = trackerOrderTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTrackerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static OrderTrackerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_tracker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTrackerViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if step_3 is absent, id is R.id.step_3 and the message names that
    // resource.
    missingId: {
      id = R.id.step_1;
      // findViewById searches the root and all its descendants, so the child views may sit at any
      // depth.
      OrderTrackerStepView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      OrderTrackerStepView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      OrderTrackerStepView step3 = rootView.findViewById(id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      OrderTrackerStepView step4 = rootView.findViewById(id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_5;
      OrderTrackerStepView step5 = rootView.findViewById(id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.tracker_order_date_location;
      TextView trackerOrderDateLocation = rootView.findViewById(id);
      if (trackerOrderDateLocation == null) {
        break missingId;
      }

      id = R.id.tracker_order_type;
      TextView trackerOrderType = rootView.findViewById(id);
      if (trackerOrderType == null) {
        break missingId;
      }

      id = R.id.tracker_order_type_icon;
      ImageView trackerOrderTypeIcon = rootView.findViewById(id);
      if (trackerOrderTypeIcon == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new OrderTrackerViewBinding((LinearLayout) rootView, step1, step2, step3, step4, step5,
          trackerOrderDateLocation, trackerOrderType, trackerOrderTypeIcon);
    }
    // getResourceName returns the ID in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a layout missing a view fails at once rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

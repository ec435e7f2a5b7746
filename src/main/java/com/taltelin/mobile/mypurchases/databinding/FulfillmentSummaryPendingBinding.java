/*
 * Declares the view-holding base for the pending fulfillment summary layout, exposing each
 * identified child view as a final public field so callers can set text, visibility and listeners
 * directly. A subclass locates the views and passes them in through the protected constructor.
 * Every inflate and bind overload ends in ViewDataBinding using
 * R.layout.fulfillment_summary_pending. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated variants, which are therefore
 * the only entry points taking an explicit component.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.view.custom.PendingOrderLocationView;

public abstract class FulfillmentSummaryPendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deliveryCallout;

  @NonNull
  public final ImageView deliveryCalloutIcon;

  @NonNull
  public final TextView deliveryCalloutText;

  @NonNull
  public final Button fulfillmentAddAllButton;

  @NonNull
  public final Button fulfillmentCancelButton;

  @NonNull
  public final TextView fulfillmentPendingCalendarLink;

  @NonNull
  public final TextView fulfillmentPendingDate;

  @NonNull
  public final TextView fulfillmentPendingOrderDate;

  @NonNull
  public final TextView fulfillmentPendingOrderNumber;

  @NonNull
  public final TextView fulfillmentPendingPriceLabel;

  @NonNull
  public final TextView fulfillmentPendingPriceValue;

  /**
   * A ConstraintLayout Group toggles the visibility of every view it references in the layout as
   * one unit, rather than each view separately.
   */
  @NonNull
  public final Group fulfillmentPendingSavingsGroup;

  @NonNull
  public final TextView fulfillmentPendingSavingsLabel;

  @NonNull
  public final TextView fulfillmentPendingSavingsValue;

  @NonNull
  public final LinearLayout fulfillmentPendingSchedulingContainer;

  @NonNull
  public final TextView fulfillmentPendingSchedulingHeader;

  @NonNull
  public final TextView fulfillmentPendingTime;

  @NonNull
  public final PendingOrderLocationView orderDetailsLocationView;

  /**
   * Called only by subclasses with views already found in the inflated layout. _localFieldCount is
   * the number of observable fields the subclass tracks, forwarded unchanged to ViewDataBinding.
   */
  protected FulfillmentSummaryPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deliveryCallout, ImageView deliveryCalloutIcon, TextView deliveryCalloutText,
      Button fulfillmentAddAllButton, Button fulfillmentCancelButton,
      TextView fulfillmentPendingCalendarLink, TextView fulfillmentPendingDate,
      TextView fulfillmentPendingOrderDate, TextView fulfillmentPendingOrderNumber,
      TextView fulfillmentPendingPriceLabel, TextView fulfillmentPendingPriceValue,
      Group fulfillmentPendingSavingsGroup, TextView fulfillmentPendingSavingsLabel,
      TextView fulfillmentPendingSavingsValue, LinearLayout fulfillmentPendingSchedulingContainer,
      TextView fulfillmentPendingSchedulingHeader, TextView fulfillmentPendingTime,
      PendingOrderLocationView orderDetailsLocationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryCallout = deliveryCallout;
    this.deliveryCalloutIcon = deliveryCalloutIcon;
    this.deliveryCalloutText = deliveryCalloutText;
    this.fulfillmentAddAllButton = fulfillmentAddAllButton;
    this.fulfillmentCancelButton = fulfillmentCancelButton;
    this.fulfillmentPendingCalendarLink = fulfillmentPendingCalendarLink;
    this.fulfillmentPendingDate = fulfillmentPendingDate;
    this.fulfillmentPendingOrderDate = fulfillmentPendingOrderDate;
    this.fulfillmentPendingOrderNumber = fulfillmentPendingOrderNumber;
    this.fulfillmentPendingPriceLabel = fulfillmentPendingPriceLabel;
    this.fulfillmentPendingPriceValue = fulfillmentPendingPriceValue;
    this.fulfillmentPendingSavingsGroup = fulfillmentPendingSavingsGroup;
    this.fulfillmentPendingSavingsLabel = fulfillmentPendingSavingsLabel;
    this.fulfillmentPendingSavingsValue = fulfillmentPendingSavingsValue;
    this.fulfillmentPendingSchedulingContainer = fulfillmentPendingSchedulingContainer;
    this.fulfillmentPendingSchedulingHeader = fulfillmentPendingSchedulingHeader;
    this.fulfillmentPendingTime = fulfillmentPendingTime;
    this.orderDetailsLocationView = orderDetailsLocationView;
  }

  @NonNull
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params cannot be resolved against a container. Use
    // the parent overload when the view goes into a known ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the binding
    // created for it, cast to this type.
    return ViewDataBinding.<FulfillmentSummaryPendingBinding>inflateInternal(inflater, R.layout.fulfillment_summary_pending, null, false, component);
  }

  @NonNull
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form but with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FulfillmentSummaryPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params for the root, and attachToParent decides whether the root is
    // added to it.
    return ViewDataBinding.<FulfillmentSummaryPendingBinding>inflateInternal(inflater, R.layout.fulfillment_summary_pending, parent, attachToParent, component);
  }

  public static FulfillmentSummaryPendingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FulfillmentSummaryPendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the data binding lookup creates for the view. The
    // cast holds only if the view was inflated from fulfillment_summary_pending.
    return (FulfillmentSummaryPendingBinding)bind(component, view, R.layout.fulfillment_summary_pending);
  }
}

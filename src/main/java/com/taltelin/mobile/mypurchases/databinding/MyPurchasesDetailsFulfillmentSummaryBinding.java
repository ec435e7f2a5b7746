/*
 * Declares the views, the bindable variable and the factory methods of the data binding for the
 * fulfillment summary layout; a concrete subclass supplies the setter and the binding logic. The
 * constructor only stores the six views it is handed. Every inflate overload ends in
 * inflateInternal with this layout id, and the forms without a component use DataBindingUtil's
 * default component. bind returns the binding the base class finds or creates for the view, cast
 * to this type.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.model.FulfillmentSummary;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPastView;
import com.taltelin.mobile.mypurchases.details.view.custom.FulfillmentSummaryPendingView;

/**
 * Binding for R.layout.my_purchases_details_fulfillment_summary. Its one variable, a
 * FulfillmentSummary, picks and fills the pending or the past summary view. The substitutions
 * header and the vendor message container are filled by the caller.
 */
public abstract class MyPurchasesDetailsFulfillmentSummaryBinding extends ViewDataBinding {
  /**
   * These views are set once by the constructor from the subclass's lookup and are public, so
   * callers can reach the substitution header and the message container directly.
   */
  @NonNull
  public final ImageView allowSubstitutesInfoImg;

  @NonNull
  public final LinearLayout allowSubstitutionsHeader;

  @NonNull
  public final CheckBox checkboxAllowAllSubstitutes;

  @NonNull
  public final FulfillmentSummaryPastView fulfillmentSummaryPast;

  @NonNull
  public final FulfillmentSummaryPendingView fulfillmentSummaryPending;

  @NonNull
  public final LinearLayout myPurchasesShipmentMessageAlertLayout;

  /**
   * This is null until setFulfillmentSummary is called. Write it only through the subclass setter
   * so that the binding is notified.
   */
  @Bindable
  protected FulfillmentSummary mFulfillmentSummary;

  protected MyPurchasesDetailsFulfillmentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView allowSubstitutesInfoImg, LinearLayout allowSubstitutionsHeader,
      CheckBox checkboxAllowAllSubstitutes, FulfillmentSummaryPastView fulfillmentSummaryPast,
      FulfillmentSummaryPendingView fulfillmentSummaryPending,
      LinearLayout myPurchasesShipmentMessageAlertLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowSubstitutesInfoImg = allowSubstitutesInfoImg;
    this.allowSubstitutionsHeader = allowSubstitutionsHeader;
    this.checkboxAllowAllSubstitutes = checkboxAllowAllSubstitutes;
    this.fulfillmentSummaryPast = fulfillmentSummaryPast;
    this.fulfillmentSummaryPending = fulfillmentSummaryPending;
    this.myPurchasesShipmentMessageAlertLayout = myPurchasesShipmentMessageAlertLayout;
  }

  @Nullable
  public FulfillmentSummary getFulfillmentSummary() {
    return mFulfillmentSummary;
  }

  /**
   * Implemented by the concrete subclass. Null is allowed and leaves the summary views as they are.
   */
  public abstract void setFulfillmentSummary(@Nullable FulfillmentSummary fulfillmentSummary);

  @NonNull
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the layout detached, so the root's XML layout
    // params are not resolved against any container.
    return ViewDataBinding.<MyPurchasesDetailsFulfillmentSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_details_fulfillment_summary, null, false, component);
  }

  @NonNull
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesDetailsFulfillmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to the parent during inflation, so the parent
    // must then be non-null.
    return ViewDataBinding.<MyPurchasesDetailsFulfillmentSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_details_fulfillment_summary, parent, attachToParent, component);
  }

  public static MyPurchasesDetailsFulfillmentSummaryBinding bind(@NonNull View view) {
    // DataBindingUtil returns the binding already attached to this view if there is one, and
    // otherwise creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesDetailsFulfillmentSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a my_purchases_details_fulfillment_summary layout for this cast
    // to hold.
    return (MyPurchasesDetailsFulfillmentSummaryBinding)bind(component, view, R.layout.my_purchases_details_fulfillment_summary);
  }
}

/*
 * Abstract data-binding base for the cost summary layout. It holds final references to the labels
 * and values for item total, fulfillment fee, tax, savings and total, plus the bound
 * CostSummary.ViewModel. A concrete subclass implements setViewModel and is the object the inflate
 * and bind overloads return, each routing through ViewDataBinding with
 * R.layout.my_purchases_cost_summary. Callers inflate or bind first, then hand over a view model
 * through setViewModel.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.details.model.CostSummary;

public abstract class MyPurchasesCostSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView fulfillmentFeeLabel;

  @NonNull
  public final TextView fulfillmentFeeOriginalValue;

  @NonNull
  public final TextView fulfillmentFeeUpdatedValue;

  @NonNull
  public final TextView itemTotalLabel;

  @NonNull
  public final TextView itemTotalValue;

  @NonNull
  public final TextView orderSummaryHeader;

  @NonNull
  public final TextView paymentSummaryHeader;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalDescription;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalSavingsDescription;

  @NonNull
  public final TextView totalSavingsHeader;

  @NonNull
  public final TextView totalSavingsValue;

  @NonNull
  public final TextView totalValue;

  @Bindable
  protected CostSummary.ViewModel mViewModel;

  protected MyPurchasesCostSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fulfillmentFeeLabel, TextView fulfillmentFeeOriginalValue,
      TextView fulfillmentFeeUpdatedValue, TextView itemTotalLabel, TextView itemTotalValue,
      TextView orderSummaryHeader, TextView paymentSummaryHeader, TextView taxLabel, TextView taxValue,
      TextView totalDescription, TextView totalLabel, TextView totalSavingsDescription,
      TextView totalSavingsHeader, TextView totalSavingsValue, TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fulfillmentFeeLabel = fulfillmentFeeLabel;
    this.fulfillmentFeeOriginalValue = fulfillmentFeeOriginalValue;
    this.fulfillmentFeeUpdatedValue = fulfillmentFeeUpdatedValue;
    this.itemTotalLabel = itemTotalLabel;
    this.itemTotalValue = itemTotalValue;
    this.orderSummaryHeader = orderSummaryHeader;
    this.paymentSummaryHeader = paymentSummaryHeader;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.totalDescription = totalDescription;
    this.totalLabel = totalLabel;
    this.totalSavingsDescription = totalSavingsDescription;
    this.totalSavingsHeader = totalSavingsHeader;
    this.totalSavingsValue = totalSavingsValue;
    this.totalValue = totalValue;
  }

  /**
   * Returns whatever was last stored there, which is null before any view model has been set.
   */
  @Nullable
  public CostSummary.ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding; the nullable parameter allows the model to be cleared.
   */
  public abstract void setViewModel(@Nullable CostSummary.ViewModel viewModel);

  @NonNull
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout params from the layout are not resolved
    // against any container.
    return ViewDataBinding.<MyPurchasesCostSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_cost_summary, null, false, component);
  }

  @NonNull
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Preferred form when the view goes into a known container.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesCostSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<MyPurchasesCostSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_cost_summary, parent, attachToParent, component);
  }

  public static MyPurchasesCostSummaryBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesCostSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from my_purchases_cost_summary, since the
    // layout id picks the binding class.
    return (MyPurchasesCostSummaryBinding)bind(component, view, R.layout.my_purchases_cost_summary);
  }
}

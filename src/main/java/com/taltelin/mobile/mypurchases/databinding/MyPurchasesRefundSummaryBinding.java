/*
 * Declares the refund summary binding's six views and six bindable values and leaves the setters
 * abstract; the implementation class stores each value and schedules its view update. The static
 * inflate and bind methods create an instance through the data binding library for the refund
 * summary layout. The getters only read back the stored fields, so they report the last value set,
 * not what a view currently shows.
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

/**
 * Binding for R.layout.my_purchases_refund_summary: subtotal, tax and total rows of a refund. Each
 * row has a title variable and an amount variable, and the amounts are shown as prices.
 */
public abstract class MyPurchasesRefundSummaryBinding extends ViewDataBinding {
  /**
   * All six views are final and set once by the constructor, so they stay fixed for the life of
   * the binding.
   */
  @NonNull
  public final TextView refundSubtotalTitle;

  @NonNull
  public final TextView refundSubtotalValue;

  @NonNull
  public final TextView refundTaxTitle;

  @NonNull
  public final TextView refundTaxValue;

  @NonNull
  public final TextView refundTotalTitle;

  @NonNull
  public final TextView refundTotalValue;

  @Bindable
  protected double mSubtotal;

  @Bindable
  protected String mSubtotalTitle;

  @Bindable
  protected double mTax;

  @Bindable
  protected String mTaxTitle;

  @Bindable
  protected double mTotal;

  @Bindable
  protected String mTotalTitle;

  /**
   * The view arguments must come in this exact order, because the subclass passes its mapped views
   * positionally. _localFieldCount is the number of observable fields the binding watches.
   */
  protected MyPurchasesRefundSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView refundSubtotalTitle, TextView refundSubtotalValue,
      TextView refundTaxTitle, TextView refundTaxValue, TextView refundTotalTitle,
      TextView refundTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refundSubtotalTitle = refundSubtotalTitle;
    this.refundSubtotalValue = refundSubtotalValue;
    this.refundTaxTitle = refundTaxTitle;
    this.refundTaxValue = refundTaxValue;
    this.refundTotalTitle = refundTotalTitle;
    this.refundTotalValue = refundTotalValue;
  }

  /**
   * Returns 0.0 until setSubtotal runs, because that is a double field's default.
   */
  public double getSubtotal() {
    return mSubtotal;
  }

  public abstract void setSubtotal(double subtotal);

  @Nullable
  public String getSubtotalTitle() {
    return mSubtotalTitle;
  }

  public abstract void setSubtotalTitle(@Nullable String subtotalTitle);

  public double getTax() {
    return mTax;
  }

  public abstract void setTax(double tax);

  @Nullable
  public String getTaxTitle() {
    return mTaxTitle;
  }

  public abstract void setTaxTitle(@Nullable String taxTitle);

  public double getTotal() {
    return mTotal;
  }

  public abstract void setTotal(double total);

  @Nullable
  public String getTotalTitle() {
    return mTotalTitle;
  }

  public abstract void setTotalTitle(@Nullable String totalTitle);

  @NonNull
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component from DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<MyPurchasesRefundSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_refund_summary, null, false, component);
  }

  @NonNull
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesRefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the binding that the data binding library creates for it.
    return ViewDataBinding.<MyPurchasesRefundSummaryBinding>inflateInternal(inflater, R.layout.my_purchases_refund_summary, parent, attachToParent, component);
  }

  public static MyPurchasesRefundSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesRefundSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the view's layout. The cast holds only if the view
    // was inflated from the refund summary layout.
    return (MyPurchasesRefundSummaryBinding)bind(component, view, R.layout.my_purchases_refund_summary);
  }
}

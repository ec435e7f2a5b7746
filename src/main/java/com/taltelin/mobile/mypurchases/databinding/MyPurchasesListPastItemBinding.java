/*
 * Declares the past purchase row binding: four view fields fixed at construction, and three
 * bindable values (header, subheader and total) whose setters are left to a subclass. The static
 * inflate and bind methods go through the data binding runtime with this layout's id. When no
 * component is given, they use the default one, and they cast the result to this type. The getters
 * only read the protected fields, so each returns the last value its setter stored.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * Binding for R.layout.my_purchases_list_past_item, one past purchase row. The header, subheader
 * and total variables fill their text views; the icon and the subheader colour are set by the
 * caller.
 */
public abstract class MyPurchasesListPastItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView myPurchaseListHeader;

  @NonNull
  public final ImageView myPurchaseListIcon;

  @NonNull
  public final TextView myPurchaseListSubHeader;

  @NonNull
  public final TextView myPurchaseListTotal;

  /**
   * Null until setHeader is called.
   */
  @Bindable
  protected String mHeader;

  /**
   * Null until setSubheader is called.
   */
  @Bindable
  protected String mSubheader;

  /**
   * The order total, shown as a price. It is 0.0 until setTotal is called.
   */
  @Bindable
  protected double mTotal;

  /**
   * The views arrive in alphabetical field order, each taken by the subclass from its slot in the
   * mapped bindings array.
   */
  protected MyPurchasesListPastItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView myPurchaseListHeader, ImageView myPurchaseListIcon,
      TextView myPurchaseListSubHeader, TextView myPurchaseListTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myPurchaseListHeader = myPurchaseListHeader;
    this.myPurchaseListIcon = myPurchaseListIcon;
    this.myPurchaseListSubHeader = myPurchaseListSubHeader;
    this.myPurchaseListTotal = myPurchaseListTotal;
  }

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getSubheader() {
    return mSubheader;
  }

  public abstract void setSubheader(@Nullable String subheader);

  public double getTotal() {
    return mTotal;
  }

  /**
   * total is a primitive double, so it cannot mark itself as unset; a total of 0.0 looks the same
   * as one never set.
   */
  public abstract void setTotal(double total);

  @NonNull
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent supplies whichever component has been installed process-wide, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no parent layout params.
    return ViewDataBinding.<MyPurchasesListPastItemBinding>inflateInternal(inflater, R.layout.my_purchases_list_past_item, null, false, component);
  }

  @NonNull
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPurchasesListPastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MyPurchasesListPastItemBinding>inflateInternal(inflater, R.layout.my_purchases_list_past_item, parent, attachToParent, component);
  }

  public static MyPurchasesListPastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasesListPastItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of a my_purchases_list_past_item layout.
    return (MyPurchasesListPastItemBinding)bind(component, view, R.layout.my_purchases_list_past_item);
  }
}

package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.mobile.R;

/**
 * Binding for R.layout.row_recent_orders, a row for one recent order. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class RowRecentOrdersBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected RowRecentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRecentOrdersBinding>inflateInternal(inflater, R.layout.row_recent_orders, null, false, component);
  }

  @NonNull
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<RowRecentOrdersBinding>inflateInternal(inflater, R.layout.row_recent_orders, parent, attachToParent, component);
  }

  public static RowRecentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_recent_orders layout for this cast to hold.
    return (RowRecentOrdersBinding)bind(component, view, R.layout.row_recent_orders);
  }
}

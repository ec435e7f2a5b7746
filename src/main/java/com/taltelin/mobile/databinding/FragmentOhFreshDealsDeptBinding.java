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
 * Binding for R.layout.fragment_oh_fresh_deals_dept, the order-ahead screen of one department's fresh deals. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class FragmentOhFreshDealsDeptBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected FragmentOhFreshDealsDeptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOhFreshDealsDeptBinding>inflateInternal(inflater, R.layout.fragment_oh_fresh_deals_dept, null, false, component);
  }

  @NonNull
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOhFreshDealsDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<FragmentOhFreshDealsDeptBinding>inflateInternal(inflater, R.layout.fragment_oh_fresh_deals_dept, parent, attachToParent, component);
  }

  public static FragmentOhFreshDealsDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOhFreshDealsDeptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_oh_fresh_deals_dept layout for this cast to hold.
    return (FragmentOhFreshDealsDeptBinding)bind(component, view, R.layout.fragment_oh_fresh_deals_dept);
  }
}

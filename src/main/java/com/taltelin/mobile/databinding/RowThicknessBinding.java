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
 * Binding for R.layout.row_thickness, a list row for one slicing thickness. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class RowThicknessBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected RowThicknessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowThicknessBinding>inflateInternal(inflater, R.layout.row_thickness, null, false, component);
  }

  @NonNull
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<RowThicknessBinding>inflateInternal(inflater, R.layout.row_thickness, parent, attachToParent, component);
  }

  public static RowThicknessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowThicknessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_thickness layout for this cast to hold.
    return (RowThicknessBinding)bind(component, view, R.layout.row_thickness);
  }
}

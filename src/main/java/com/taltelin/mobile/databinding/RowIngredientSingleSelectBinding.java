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
 * Binding for R.layout.row_ingredient_single_select, a list row for an ingredient of a group that allows one choice. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class RowIngredientSingleSelectBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected RowIngredientSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowIngredientSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIngredientSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowIngredientSingleSelectBinding>inflateInternal(inflater, R.layout.row_ingredient_single_select, null, false, component);
  }

  @NonNull
  public static RowIngredientSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIngredientSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<RowIngredientSingleSelectBinding>inflateInternal(inflater, R.layout.row_ingredient_single_select, parent, attachToParent, component);
  }

  public static RowIngredientSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIngredientSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_ingredient_single_select layout for this cast to hold.
    return (RowIngredientSingleSelectBinding)bind(component, view, R.layout.row_ingredient_single_select);
  }
}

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
 * Binding for R.layout.row_cake_ingredient, a list row for one cake ingredient. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class RowCakeIngredientBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected RowCakeIngredientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCakeIngredientBinding>inflateInternal(inflater, R.layout.row_cake_ingredient, null, false, component);
  }

  @NonNull
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCakeIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<RowCakeIngredientBinding>inflateInternal(inflater, R.layout.row_cake_ingredient, parent, attachToParent, component);
  }

  public static RowCakeIngredientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCakeIngredientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cake_ingredient layout for this cast to hold.
    return (RowCakeIngredientBinding)bind(component, view, R.layout.row_cake_ingredient);
  }
}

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
 * Binding for R.layout.row_cake_ingredient_group, a list row heading a group of cake ingredients. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class RowCakeIngredientGroupBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected RowCakeIngredientGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCakeIngredientGroupBinding>inflateInternal(inflater, R.layout.row_cake_ingredient_group, null, false, component);
  }

  @NonNull
  public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCakeIngredientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<RowCakeIngredientGroupBinding>inflateInternal(inflater, R.layout.row_cake_ingredient_group, parent, attachToParent, component);
  }

  public static RowCakeIngredientGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCakeIngredientGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_cake_ingredient_group layout for this cast to hold.
    return (RowCakeIngredientGroupBinding)bind(component, view, R.layout.row_cake_ingredient_group);
  }
}

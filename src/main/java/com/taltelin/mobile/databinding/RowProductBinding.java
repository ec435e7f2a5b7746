package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

/**
 * Binding for R.layout.row_product, a product card row. It declares no bindable variables, so
 * callers fill these views directly. cvMain is the root card itself.
 */
public abstract class RowProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final FlexboxLayout flPrice;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final KdsPrice productPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductCalories;

  @NonNull
  public final TextView tvProductName;

  /**
   * Views arrive in alphabetical field order, not layout order. The subclass picks each one from
   * its slot in the mapped bindings array.
   */
  protected RowProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvMain, FlexboxLayout flPrice, ImageView ivProductImage, KdsPrice productPrice,
      TextView tvPriceUnit, TextView tvProductCalories, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.flPrice = flPrice;
    this.ivProductImage = ivProductImage;
    this.productPrice = productPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductCalories = tvProductCalories;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, null, false, component);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, parent, attachToParent, component);
  }

  public static RowProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_product layout for this cast to hold.
    return (RowProductBinding)bind(component, view, R.layout.row_product);
  }
}

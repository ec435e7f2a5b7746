/*
 * Declares the views and the one variable of the tip and rate screen's binding, which
 * TipRateFragmentBindingImpl fills in. The implementation's constructor finds the views in the
 * inflated layout and passes them here in this constructor's parameter order. It also implements
 * setTipRateData. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.tip_rate_fragment, and the module's mapper then builds the implementation from the
 * root's layout tag.
 */
package com.taltelin.mobile.tiprate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.tiprate.R;
import com.taltelin.mobile.tiprate.TipRateViewModel;

/**
 * Binding for R.layout.tip_rate_fragment, the tip and rate screen: the dollar and percent tip tags,
 * the "none" and "other" tags, and the three rows that open the report and comment screens. Its
 * one variable is the screen's TipRateViewModel.
 */
public abstract class TipRateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLeaveComments;

  @NonNull
  public final ConstraintLayout clReportPoorService;

  @NonNull
  public final ConstraintLayout clReportProblems;

  @NonNull
  public final LinearLayout tipRateDollarTags;

  @NonNull
  public final LinearLayout tipRatePercentTags;

  @NonNull
  public final KdsTags tipRateTag10Percent;

  @NonNull
  public final KdsTags tipRateTag15Percent;

  @NonNull
  public final KdsTags tipRateTag20Percent;

  @NonNull
  public final KdsTags tipRateTag5Percent;

  @NonNull
  public final KdsTags tipRateTagFiveDollar;

  @NonNull
  public final KdsTags tipRateTagFourDollar;

  @NonNull
  public final KdsTags tipRateTagNone;

  @NonNull
  public final KdsTags tipRateTagOther;

  @NonNull
  public final KdsTags tipRateTagThreeDollar;

  @NonNull
  public final KdsTags tipRateTagTwoDollar;

  /**
   * This is null until setTipRateData is called. Write it only through the subclass setter so that
   * the binding is notified.
   */
  @Bindable
  protected TipRateViewModel mTipRateData;

  /**
   * _localFieldCount is the number of observables the binding watches; the implementation passes
   * 1, for the view model's tipString. The views come in alphabetical order of the fields, not in
   * layout order. A new view therefore needs a parameter here and a cast at the same position in
   * the implementation's call, or views are stored in the wrong fields.
   */
  protected TipRateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeaveComments, ConstraintLayout clReportPoorService,
      ConstraintLayout clReportProblems, LinearLayout tipRateDollarTags,
      LinearLayout tipRatePercentTags, KdsTags tipRateTag10Percent, KdsTags tipRateTag15Percent,
      KdsTags tipRateTag20Percent, KdsTags tipRateTag5Percent, KdsTags tipRateTagFiveDollar,
      KdsTags tipRateTagFourDollar, KdsTags tipRateTagNone, KdsTags tipRateTagOther,
      KdsTags tipRateTagThreeDollar, KdsTags tipRateTagTwoDollar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments does not matter; only the parameter order has to match the
    // implementation's call.
    this.clLeaveComments = clLeaveComments;
    this.clReportPoorService = clReportPoorService;
    this.clReportProblems = clReportProblems;
    this.tipRateDollarTags = tipRateDollarTags;
    this.tipRatePercentTags = tipRatePercentTags;
    this.tipRateTag10Percent = tipRateTag10Percent;
    this.tipRateTag15Percent = tipRateTag15Percent;
    this.tipRateTag20Percent = tipRateTag20Percent;
    this.tipRateTag5Percent = tipRateTag5Percent;
    this.tipRateTagFiveDollar = tipRateTagFiveDollar;
    this.tipRateTagFourDollar = tipRateTagFourDollar;
    this.tipRateTagNone = tipRateTagNone;
    this.tipRateTagOther = tipRateTagOther;
    this.tipRateTagThreeDollar = tipRateTagThreeDollar;
    this.tipRateTagTwoDollar = tipRateTagTwoDollar;
  }

  @Nullable
  public TipRateViewModel getTipRateData() {
    return mTipRateData;
  }

  /**
   * Implemented by the concrete subclass. Null is allowed and clears the model the views are bound
   * to.
   */
  public abstract void setTipRateData(@Nullable TipRateViewModel tipRateData);

  /**
   * Inflates with no parent, so the root gets no layout params from a container. It uses
   * DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static TipRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and passes it to the data binder mappers. For this
    // layout they return TipRateFragmentBindingImpl, as long as the root carries the tag
    // layout/tip_rate_fragment_0; a missing or different tag throws.
    return ViewDataBinding.<TipRateFragmentBinding>inflateInternal(inflater, R.layout.tip_rate_fragment, null, false, component);
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * params.
   */
  @NonNull
  public static TipRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TipRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TipRateFragmentBinding>inflateInternal(inflater, R.layout.tip_rate_fragment, parent, attachToParent, component);
  }

  /**
   * Binds a view that was already inflated rather than inflating a new one, using the default
   * component.
   */
  public static TipRateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipRateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tip_rate_fragment layout for this cast to hold.
    return (TipRateFragmentBinding)bind(component, view, R.layout.tip_rate_fragment);
  }
}

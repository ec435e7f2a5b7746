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
 * Binding for R.layout.allow_substitutions_header, the header row above the substitution choices. It declares no bindable variables and no views with ids;
 * the concrete subclass holds the root.
 */
public abstract class AllowSubstitutionsHeaderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields are tracked, and the subclass passes 0.
   */
  protected AllowSubstitutionsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllowSubstitutionsHeaderBinding>inflateInternal(inflater, R.layout.allow_substitutions_header, null, false, component);
  }

  @NonNull
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllowSubstitutionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding class through the mapper.
    return ViewDataBinding.<AllowSubstitutionsHeaderBinding>inflateInternal(inflater, R.layout.allow_substitutions_header, parent, attachToParent, component);
  }

  public static AllowSubstitutionsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllowSubstitutionsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a allow_substitutions_header layout for this cast to hold.
    return (AllowSubstitutionsHeaderBinding)bind(component, view, R.layout.allow_substitutions_header);
  }
}

/*
 * Binds a layout whose root TextView is also its only exposed view. bind stores that same view as
 * both the root and sortOption, with no child lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

@SuppressWarnings("PMD.DataClass")
public final class TextViewCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sortOption;

  /**
   * When built through bind, both arguments are the same TextView object.
   */
  private TextViewCustomSpinnerBinding(@NonNull TextView rootView, @NonNull TextView sortOption) {
    this.rootView = rootView;
    this.sortOption = sortOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_view_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewCustomSpinnerBinding bind(@NonNull View rootView) {
    // Rejects a null argument with a named exception, so callers see which input failed rather
    // than a failure deeper in the method.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here: the layout's root must itself be a TextView, or this cast
    // throws a ClassCastException.
    TextView sortOption = (TextView) rootView;

    return new TextViewCustomSpinnerBinding((TextView) rootView, sortOption);
  }
}

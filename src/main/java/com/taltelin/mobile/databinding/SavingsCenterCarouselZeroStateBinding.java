/*
 * Binds the savings_center_carousel_zero_state layout, which is a single TextView and nothing
 * else. The root is stored twice, as rootView and under its own field name, so bind performs no
 * lookups. bind fails only on a null root or a root that is not a TextView.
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

public final class SavingsCenterCarouselZeroStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the same TextView as rootView.
   */
  @NonNull
  public final TextView savingsCenterZeroStateText;

  private SavingsCenterCarouselZeroStateBinding(@NonNull TextView rootView,
      @NonNull TextView savingsCenterZeroStateText) {
    this.rootView = rootView;
    this.savingsCenterZeroStateText = savingsCenterZeroStateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsCenterCarouselZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCenterCarouselZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.savings_center_carousel_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCenterCarouselZeroStateBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts, since casting null never throws, and end up in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView savingsCenterZeroStateText = (TextView) rootView;
    return new SavingsCenterCarouselZeroStateBinding((TextView) rootView, savingsCenterZeroStateText);
  }
}

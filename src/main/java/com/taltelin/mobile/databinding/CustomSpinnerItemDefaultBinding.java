/*
 * Wraps a layout whose root is a LinearLayout with no bound children. container is the root
 * itself, so container and getRoot return one object. inflate builds the tree detached, adds it to
 * the parent only when attachToParent is true, and then calls bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CustomSpinnerItemDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private CustomSpinnerItemDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemDefaultBinding bind(@NonNull View rootView) {
    // Casting null is legal in Java, so without this check a null would pass the casts below and
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomSpinnerItemDefaultBinding((LinearLayout) rootView,
        (LinearLayout) rootView
    );
  }
}

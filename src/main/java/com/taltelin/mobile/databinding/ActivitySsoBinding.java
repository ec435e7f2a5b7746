/*
 * Binds a layout made of a single FrameLayout root and exposes that root both through getRoot and
 * as contentContainer; with no child lookups, bind fails only on a null or wrongly typed root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivitySsoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private ActivitySsoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoBinding bind(@NonNull View rootView) {
    // Needed because there is no findViewById call here, and a null root would otherwise pass the
    // casts without error and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentContainer and rootView are the same object; the cast throws ClassCastException if the
    // root is another view type.
    FrameLayout contentContainer = (FrameLayout) rootView;

    return new ActivitySsoBinding((FrameLayout) rootView, contentContainer);
  }
}

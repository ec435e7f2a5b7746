/*
 * Binds a layout whose root Toolbar is its only exposed view, stored both as the root and as
 * toolbar without any child lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

@SuppressWarnings("PMD.DataClass")
public final class ToolbarCheckoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * When built through bind, both arguments are the same Toolbar object.
   */
  private ToolbarCheckoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the toolbar stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCheckoutBinding bind(@NonNull View rootView) {
    // Rejects a null argument with a named exception before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a Toolbar, or this cast throws a ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarCheckoutBinding((Toolbar) rootView, toolbar);
  }
}

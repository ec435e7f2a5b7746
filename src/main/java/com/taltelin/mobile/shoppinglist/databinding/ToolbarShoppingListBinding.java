/*
 * Binds the toolbar layout, whose root view is itself the only bound view, so getRoot and toolbar
 * return the same Toolbar. inflate builds the layout under an optional parent and hands it to
 * bind, which needs no id lookup.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;

public final class ToolbarShoppingListBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarShoppingListBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.toolbar_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShoppingListBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException naming rootView rather than later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the toolbar, so a root of any other type throws ClassCastException here.
    Toolbar toolbar = (Toolbar) rootView;

    return new ToolbarShoppingListBinding((Toolbar) rootView, toolbar);
  }
}

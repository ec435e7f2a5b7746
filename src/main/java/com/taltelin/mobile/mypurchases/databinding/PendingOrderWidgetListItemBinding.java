/*
 * Binds the active-order list item, whose layout root is itself a PendingOrderWidget. There are no
 * child views to look up, so the root and orderWidget are the same object. inflate inflates the
 * layout detached, attaches it if asked, and passes it to bind, which only checks for null and
 * casts.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.activeorders.view.PendingOrderWidget;

/** View binding for the active order widget of My Purchases List */
public final class PendingOrderWidgetListItemBinding implements ViewBinding {
  @NonNull private final PendingOrderWidget rootView;

  /**
   * This is the same instance as rootView, exposed under the widget's own name.
   */
  @NonNull public final PendingOrderWidget orderWidget;

  private PendingOrderWidgetListItemBinding(
      @NonNull PendingOrderWidget rootView, @NonNull PendingOrderWidget orderWidget) {
    this.rootView = rootView;
    this.orderWidget = orderWidget;
  }

  @Override
  @NonNull
  public PendingOrderWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderWidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingOrderWidgetListItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so that the widget root is returned rather than the parent. When
    // attaching, the parent must be non-null.
    View root = inflater.inflate(R.layout.pending_order_widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderWidgetListItemBinding bind(@NonNull View rootView) {
    // In Java, casting null succeeds silently, so without this check a binding with null fields
    // could be built. The thrown exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PendingOrderWidget, or this cast throws ClassCastException.
    PendingOrderWidget orderWidget = (PendingOrderWidget) rootView;

    return new PendingOrderWidgetListItemBinding(
        (PendingOrderWidget) rootView, orderWidget);
  }
}

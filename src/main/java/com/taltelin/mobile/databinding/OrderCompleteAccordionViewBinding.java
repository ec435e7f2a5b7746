/*
 * Binds the order_complete_accordion_view layout, a FrameLayout root wrapping one TextView found
 * by id. Inflation happens detached, with an optional manual addView, and bind throws a
 * NullPointerException naming order_complete_accordion_text if that TextView is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderCompleteAccordionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orderCompleteAccordionText;

  private OrderCompleteAccordionViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView orderCompleteAccordionText) {
    this.rootView = rootView;
    this.orderCompleteAccordionText = orderCompleteAccordionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteAccordionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteAccordionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the FrameLayout root; addView then needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_complete_accordion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteAccordionViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // One lookup only; a null result skips the return and falls through to the error.
    missingId: {
      id = R.id.order_complete_accordion_text;
      TextView orderCompleteAccordionText = rootView.findViewById(R.id.order_complete_accordion_text);
      if (orderCompleteAccordionText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException.
      return new OrderCompleteAccordionViewBinding((FrameLayout) rootView,
          orderCompleteAccordionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

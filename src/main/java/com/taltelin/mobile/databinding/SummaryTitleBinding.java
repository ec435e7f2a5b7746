/*
 * Binds the summary_title layout, which has a single required title view; when inflated here, it
 * is added straight into a parent that then serves as the binding's root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SummaryTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderSummaryTitle;

  private SummaryTitleBinding(@NonNull View rootView, @NonNull TextView orderSummaryTitle) {
    this.rootView = rootView;
    this.orderSummaryTitle = orderSummaryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike a detached inflate, the layout is attached to parent at once and bind runs on parent.
   * getRoot therefore returns the parent, and the title is searched among all of the parent's
   * children.
   */
  @NonNull
  public static SummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with the message parent, since the layout cannot be placed without
    // a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.summary_title, parent);
    return bind(parent);
  }

  @NonNull
  public static SummaryTitleBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.order_summary_title;
      TextView orderSummaryTitle = rootView.findViewById(id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      return new SummaryTitleBinding(rootView, orderSummaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row with title and date text views under a LinearLayout root. The inflate overloads
 * create the row, optionally add it to a parent, and pass it to bind. bind requires both ids to be
 * present and throws a NullPointerException naming the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderMethodDateRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderMethodDate;

  @NonNull
  public final TextView orderMethodTitle;

  private OrderMethodDateRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderMethodDate, @NonNull TextView orderMethodTitle) {
    this.rootView = rootView;
    this.orderMethodDate = orderMethodDate;
    this.orderMethodTitle = orderMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMethodDateRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A row made this way has no container layout params until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMethodDateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; a true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.order_method_date_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMethodDateRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Date is looked up before title, so when both are absent the error names the date id.
      id = R.id.order_method_date;
      TextView orderMethodDate = rootView.findViewById(id);
      if (orderMethodDate == null) {
        break missingId;
      }

      id = R.id.order_method_title;
      TextView orderMethodTitle = rootView.findViewById(id);
      if (orderMethodTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups. A root that is not a LinearLayout
      // throws ClassCastException even when both children were found.
      return new OrderMethodDateRowBinding((LinearLayout) rootView, orderMethodDate,
          orderMethodTitle);
    }
    // id still refers to the failed lookup, giving its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

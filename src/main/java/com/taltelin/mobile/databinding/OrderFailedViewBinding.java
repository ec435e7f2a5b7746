/*
 * Binds the order failure view: an error logo, a message body and a try-again text view, with the
 * LinearLayout root also exposed as feesErrorView. Both inflate overloads end in bind. bind casts
 * the root first, then looks up the three children, and throws a NullPointerException naming the
 * first absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderFailedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; not looked up by id.
   */
  @NonNull
  public final LinearLayout feesErrorView;

  @NonNull
  public final ImageView orderErrorErrorLogo;

  @NonNull
  public final TextView orderErrorErrorMessageBody;

  @NonNull
  public final TextView orderErrorTryAgain;

  private OrderFailedViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feesErrorView, @NonNull ImageView orderErrorErrorLogo,
      @NonNull TextView orderErrorErrorMessageBody, @NonNull TextView orderErrorTryAgain) {
    this.rootView = rootView;
    this.feesErrorView = feesErrorView;
    this.orderErrorErrorLogo = orderErrorErrorLogo;
    this.orderErrorErrorMessageBody = orderErrorErrorMessageBody;
    this.orderErrorTryAgain = orderErrorTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFailedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachToParent decides separately whether the
    // view is added.
    View root = inflater.inflate(R.layout.order_failed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFailedViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before id is ever set. This is allowed because no break happens until after
      // the first id assignment. A root that is not a LinearLayout throws ClassCastException here,
      // before any child is checked.
      LinearLayout feesErrorView = (LinearLayout) rootView;

      id = R.id.order_error_error_logo;
      ImageView orderErrorErrorLogo = rootView.findViewById(id);
      if (orderErrorErrorLogo == null) {
        break missingId;
      }

      id = R.id.order_error_error_message_body;
      TextView orderErrorErrorMessageBody = rootView.findViewById(id);
      if (orderErrorErrorMessageBody == null) {
        break missingId;
      }

      id = R.id.order_error_try_again;
      TextView orderErrorTryAgain = rootView.findViewById(id);
      if (orderErrorTryAgain == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields hold the same
      // object.
      return new OrderFailedViewBinding((LinearLayout) rootView, feesErrorView, orderErrorErrorLogo,
          orderErrorErrorMessageBody, orderErrorTryAgain);
    }
    // Names the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

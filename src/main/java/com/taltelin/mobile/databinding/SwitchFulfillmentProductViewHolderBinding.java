/*
 * Holds the one checkbox of the switch_fulfillment_product_view_holder layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind, which throws if the
 * checkbox is absent and otherwise wraps the root and the checkbox.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SwitchFulfillmentProductViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null once built, since bind checks it before the constructor runs.
   */
  @NonNull
  public final CheckBox itemCheckbox;

  private SwitchFulfillmentProductViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckbox) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFulfillmentProductViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchFulfillmentProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.switch_fulfillment_product_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFulfillmentProductViewHolderBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    // A missing checkbox breaks out with id still set, so the message names item_checkbox; a root
    // of another class instead fails the ConstraintLayout cast.
    missingId: {
      id = com.bakersplus.mobile.R.id.item_checkbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      return new SwitchFulfillmentProductViewHolderBinding((ConstraintLayout) rootView,
          itemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

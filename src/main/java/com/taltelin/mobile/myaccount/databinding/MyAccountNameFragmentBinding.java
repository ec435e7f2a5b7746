/*
 * Binds the my_account_name_fragment layout to its first_name and last_name KdsNameInput views and
 * its save button, kept in public final fields. Both inflate overloads end in bind, and bind is
 * the only route to the private constructor. bind throws a NullPointerException naming the first
 * missing ID, so a returned binding never holds a null view.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.mobile.myaccount.R;

public final class MyAccountNameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsNameInput firstName;

  @NonNull
  public final KdsNameInput lastName;

  @NonNull
  public final Button nameSaveButton;

  /**
   * Private, and reached only from bind after all three lookups have succeeded.
   */
  private MyAccountNameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull KdsNameInput firstName, @NonNull KdsNameInput lastName,
      @NonNull Button nameSaveButton) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.nameSaveButton = nameSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root rather than parent, which is the view
    // bind later casts to LinearLayout. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.my_account_name_fragment, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountNameFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The lookups run first_name, then last_name, then name_save_button. When several are missing,
    // the message names the earliest one in that order.
    missingId: {
      id = R.id.first_name;
      KdsNameInput firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      KdsNameInput lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name_save_button;
      Button nameSaveButton = rootView.findViewById(id);
      if (nameSaveButton == null) {
        break missingId;
      }

      return new MyAccountNameFragmentBinding((LinearLayout) rootView, firstName, lastName,
          nameSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

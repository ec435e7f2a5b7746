/*
 * Binds the views of the account_reset_fragment layout to typed fields. inflate builds the view
 * tree from the layout and passes its root to bind. bind finds the info text, the OK button and
 * the title text by ID and stores them with the root. A caller with a view tree it already holds
 * can call bind directly, and getRoot then returns the scroll view at the top of that tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class AccountResetFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to NonFocusingScrollView, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView accountResetInfo;

  @NonNull
  public final Button accountResetOk;

  @NonNull
  public final TextView accountResetTitle;

  private AccountResetFragmentBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView accountResetInfo, @NonNull Button accountResetOk,
      @NonNull TextView accountResetTitle) {
    this.rootView = rootView;
    this.accountResetInfo = accountResetInfo;
    this.accountResetOk = accountResetOk;
    this.accountResetTitle = accountResetTitle;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params while
    // returning the layout's own root, so bind receives the scroll view rather than parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.account_reset_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountResetFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is set before each lookup and views are checked in field order, so the message names the
    // first absent one; e.g. if the info text is found but the OK button is not, account_reset_ok
    // is reported and the title is never looked up.
    missingId: {
      id = R.id.account_reset_info;
      TextView accountResetInfo = rootView.findViewById(id);
      if (accountResetInfo == null) {
        break missingId;
      }

      id = R.id.account_reset_ok;
      Button accountResetOk = rootView.findViewById(id);
      if (accountResetOk == null) {
        break missingId;
      }

      id = R.id.account_reset_title;
      TextView accountResetTitle = rootView.findViewById(id);
      if (accountResetTitle == null) {
        break missingId;
      }

      return new AccountResetFragmentBinding((NonFocusingScrollView) rootView, accountResetInfo,
          accountResetOk, accountResetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

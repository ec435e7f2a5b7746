/*
 * Binds the dialog_two_factor_modal layout to typed fields for its two buttons, two text views and
 * one icon. inflate builds the tree and hands the root to bind, which finds each view by ID and
 * throws with the name of the first missing one. Only a complete set reaches the private
 * constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogTwoFactorModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView msgBody;

  @NonNull
  public final TextView msgHeader;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final Button proceedBtn;

  private DialogTwoFactorModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView msgBody, @NonNull TextView msgHeader,
      @NonNull ImageView phoneIcon, @NonNull Button proceedBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.msgBody = msgBody;
    this.msgHeader = msgHeader;
    this.phoneIcon = phoneIcon;
    this.proceedBtn = proceedBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoFactorModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoFactorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, is bound; a null parent
    // with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.dialog_two_factor_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoFactorModalBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block with id still set to the failed lookup; for example, a
    // missing msg_header leaves id equal to R.id.msg_header, and phone_icon and proceed_btn are
    // never searched.
    missingId: {
      // This ID and proceed_btn's are read from a different generated R class than the other three
      // lookups.
      id = com.bakersplus.mobile.R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.msg_body;
      TextView msgBody = rootView.findViewById(id);
      if (msgBody == null) {
        break missingId;
      }

      id = R.id.msg_header;
      TextView msgHeader = rootView.findViewById(id);
      if (msgHeader == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.proceed_btn;
      Button proceedBtn = rootView.findViewById(id);
      if (proceedBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that type at its top.
      return new DialogTwoFactorModalBinding((ConstraintLayout) rootView, cancelBtn, msgBody,
          msgHeader, phoneIcon, proceedBtn);
    }
    // Reached only through a break, when id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

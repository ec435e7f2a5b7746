/*
 * Holds typed references to six children of the transfer confirmation layout: three image views,
 * two stateful buttons and one text view, all under a ConstraintLayout root. inflate creates the
 * view tree from the layout resource and passes it to bind. bind resolves each child by ID in
 * declaration order, then either constructs the binding or throws a NullPointerException with the
 * resource name of the first child it could not find. Every field is final, so the references stay
 * fixed for the life of the binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentSbgTransferToScoConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is not one of the six looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scoTaltelinLogo;

  @NonNull
  public final KdsStatefulButton scoTaltelinPay;

  @NonNull
  public final KdsStatefulButton scoReturnToStore;

  @NonNull
  public final TextView scoTransferSuccessInstruction;

  @NonNull
  public final ImageView scoTransferSuccessSoupIcon;

  @NonNull
  public final ImageView transferToScoQrCode;

  /**
   * Private, so callers must go through inflate or bind, which supply only views that were found.
   */
  private FragmentSbgTransferToScoConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scoTaltelinLogo, @NonNull KdsStatefulButton scoTaltelinPay,
      @NonNull KdsStatefulButton scoReturnToStore, @NonNull TextView scoTransferSuccessInstruction,
      @NonNull ImageView scoTransferSuccessSoupIcon, @NonNull ImageView transferToScoQrCode) {
    this.rootView = rootView;
    this.scoTaltelinLogo = scoTaltelinLogo;
    this.scoTaltelinPay = scoTaltelinPay;
    this.scoReturnToStore = scoReturnToStore;
    this.scoTransferSuccessInstruction = scoTransferSuccessInstruction;
    this.scoTransferSuccessSoupIcon = scoTransferSuccessSoupIcon;
    this.transferToScoQrCode = transferToScoQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgTransferToScoConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container resolves the root's layout params and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgTransferToScoConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView is called explicitly, so
    // parent must then be non-null. bind runs after that add, so a missing child throws once the
    // view is already in parent.
    View root = inflater.inflate(R.layout.fragment_sbg_transfer_to_sco_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgTransferToScoConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it, leaving id set to
    // the ID of the first missing child. For example, if the logo and both buttons resolve but the
    // instruction text does not, the error names sco_transfer_success_instruction.
    missingId: {
      id = R.id.sco_taltelin_logo;
      // findViewById searches rootView and its descendants. A match of a different class throws
      // ClassCastException here instead of taking the missing-view path.
      ImageView scoTaltelinLogo = (ImageView) rootView.findViewById(id);
      if (scoTaltelinLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sco_taltelin_pay;
      KdsStatefulButton scoTaltelinPay = (KdsStatefulButton) rootView.findViewById(id);
      if (scoTaltelinPay == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sco_return_to_store;
      KdsStatefulButton scoReturnToStore = (KdsStatefulButton) rootView.findViewById(id);
      if (scoReturnToStore == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sco_transfer_success_instruction;
      TextView scoTransferSuccessInstruction = (TextView) rootView.findViewById(id);
      if (scoTransferSuccessInstruction == null) {
        break missingId;
      }

      id = R.id.sco_transfer_success_soup_icon;
      ImageView scoTransferSuccessSoupIcon = (ImageView) rootView.findViewById(id);
      if (scoTransferSuccessSoupIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transfer_to_sco_qr_code;
      ImageView transferToScoQrCode = (ImageView) rootView.findViewById(id);
      if (transferToScoQrCode == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. It also requires rootView to be a
      // ConstraintLayout, or the cast throws.
      return new FragmentSbgTransferToScoConfirmationBinding((ConstraintLayout) rootView,
          scoTaltelinLogo, scoTaltelinPay, scoReturnToStore, scoTransferSuccessInstruction,
          scoTransferSuccessSoupIcon, transferToScoQrCode);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the onboarding dialog layout to typed fields: two stateful buttons, one image, two text
 * views and the root ConstraintLayout itself. inflate produces the view tree and bind resolves the
 * five children by ID, stopping at the first missing one with a NullPointerException that names
 * it. scoOnBoardingContainer is not looked up; bind stores the root there, so it is the same
 * object getRoot returns.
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

public final class FragmentSbgTransferToScoOnBoardingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsStatefulButton btnSbgReturnBag;

  @NonNull
  public final KdsStatefulButton btnSbgTransferSco;

  @NonNull
  public final ImageView ivSbgTransferSco;

  /**
   * Same instance as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout scoOnBoardingContainer;

  @NonNull
  public final TextView tvSbgTransferScoDescription;

  @NonNull
  public final TextView tvSbgTransferScoTitle;

  /**
   * Private and unchecked; bind guarantees non-null arguments before calling it.
   */
  private FragmentSbgTransferToScoOnBoardingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStatefulButton btnSbgReturnBag, @NonNull KdsStatefulButton btnSbgTransferSco,
      @NonNull ImageView ivSbgTransferSco, @NonNull ConstraintLayout scoOnBoardingContainer,
      @NonNull TextView tvSbgTransferScoDescription, @NonNull TextView tvSbgTransferScoTitle) {
    this.rootView = rootView;
    this.btnSbgReturnBag = btnSbgReturnBag;
    this.btnSbgTransferSco = btnSbgTransferSco;
    this.ivSbgTransferSco = ivSbgTransferSco;
    this.scoOnBoardingContainer = scoOnBoardingContainer;
    this.tvSbgTransferScoDescription = tvSbgTransferScoDescription;
    this.tvSbgTransferScoTitle = tvSbgTransferScoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgTransferToScoOnBoardingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgTransferToScoOnBoardingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root itself comes back. A non-null parent is required
    // when attachToParent is true, because addView is then called on it before bind.
    View root = inflater.inflate(R.layout.fragment_sbg_transfer_to_sco_on_boarding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgTransferToScoOnBoardingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and goes to the throw with id still holding the
    // failed lookup's ID. For example, a missing btn_sbg_transfer_sco stops binding before the
    // image is even looked up.
    missingId: {
      id = com.bakersplus.mobile.R.id.btn_sbg_return_bag;
      KdsStatefulButton btnSbgReturnBag = (KdsStatefulButton) rootView.findViewById(id);
      if (btnSbgReturnBag == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.btn_sbg_transfer_sco;
      KdsStatefulButton btnSbgTransferSco = (KdsStatefulButton) rootView.findViewById(id);
      if (btnSbgTransferSco == null) {
        break missingId;
      }

      id = R.id.iv_sbg_transfer_sco;
      ImageView ivSbgTransferSco = (ImageView) rootView.findViewById(id);
      if (ivSbgTransferSco == null) {
        break missingId;
      }

      // The root view fills this field, so it gets no lookup, and id keeps the image's ID until
      // the next lookup.
      ConstraintLayout scoOnBoardingContainer = (ConstraintLayout) rootView;

      id = R.id.tv_sbg_transfer_sco_description;
      TextView tvSbgTransferScoDescription = (TextView) rootView.findViewById(id);
      if (tvSbgTransferScoDescription == null) {
        break missingId;
      }

      id = R.id.tv_sbg_transfer_sco_title;
      TextView tvSbgTransferScoTitle = (TextView) rootView.findViewById(id);
      if (tvSbgTransferScoTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast again for rootView, which
      // is the same object as scoOnBoardingContainer.
      return new FragmentSbgTransferToScoOnBoardingDialogBinding((ConstraintLayout) rootView,
          btnSbgReturnBag, btnSbgTransferSco, ivSbgTransferSco, scoOnBoardingContainer,
          tvSbgTransferScoDescription, tvSbgTransferScoTitle);
    }
    // Reached only by a break. The package-qualified resource name of the unresolved id becomes
    // part of the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the terms-and-conditions layout, whose root is a ConstraintLayout, to three typed
 * children: a stateful button, an instruction text and a logo image. inflate builds the tree from
 * the layout resource and hands it to bind. bind finds each child by ID in field order and builds
 * the binding only if all three exist; otherwise it throws a NullPointerException naming the
 * missing resource.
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

public final class FragmentSbgTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsStatefulButton sbgTacButton;

  @NonNull
  public final TextView sbgTacInstruction;

  @NonNull
  public final ImageView sbgTacLogo;

  /**
   * Private, so only bind calls it, and only after confirming that every view is present.
   */
  private FragmentSbgTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStatefulButton sbgTacButton, @NonNull TextView sbgTacInstruction,
      @NonNull ImageView sbgTacLogo) {
    this.rootView = rootView;
    this.sbgTacButton = sbgTacButton;
    this.sbgTacInstruction = sbgTacInstruction;
    this.sbgTacLogo = sbgTacLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the returned view is the layout root; a
    // given parent only supplies layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sbg_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id still set to that view's ID. The return
    // inside is reached only when all three lookups succeed.
    missingId: {
      id = com.bakersplus.mobile.R.id.sbg_tac_button;
      KdsStatefulButton sbgTacButton = (KdsStatefulButton) rootView.findViewById(id);
      if (sbgTacButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_tac_instruction;
      TextView sbgTacInstruction = (TextView) rootView.findViewById(id);
      if (sbgTacInstruction == null) {
        break missingId;
      }

      id = R.id.sbg_tac_logo;
      ImageView sbgTacLogo = (ImageView) rootView.findViewById(id);
      if (sbgTacLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentSbgTermsAndConditionsBinding((ConstraintLayout) rootView, sbgTacButton,
          sbgTacInstruction, sbgTacLogo);
    }
    // Reached only by a break. The resource name of the unresolved id makes the error message
    // identify which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the error screen's views from R.layout.fragment_substitutions_error, under a
 * ConstraintLayout root. inflate builds the tree and bind finds each child by ID in field order.
 * Every view except the guideline is required, and the first missing one ends the lookup with an
 * exception naming it. The guideline may be null, so code that positions views against it must
 * handle its absence.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.substitutions.R;

public final class FragmentSubstitutionsErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonSet;

  /**
   * A second ConstraintLayout inside the root; findViewById searches the root and all its
   * descendants, so how deeply it is nested does not matter.
   */
  @NonNull
  public final ConstraintLayout contentSquare;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView errorHeaderText;

  @NonNull
  public final TextView errorMessage;

  @Nullable
  public final Guideline subsErrorFragGuideline;

  @NonNull
  public final ImageView subsErrorIcon;

  @NonNull
  public final Button tryAgainButton;

  private FragmentSubstitutionsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonSet, @NonNull ConstraintLayout contentSquare,
      @NonNull Button dismissButton, @NonNull TextView errorHeaderText,
      @NonNull TextView errorMessage, @Nullable Guideline subsErrorFragGuideline,
      @NonNull ImageView subsErrorIcon, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.buttonSet = buttonSet;
    this.contentSquare = contentSquare;
    this.dismissButton = dismissButton;
    this.errorHeaderText = errorHeaderText;
    this.errorMessage = errorMessage;
    this.subsErrorFragGuideline = subsErrorFragGuideline;
    this.subsErrorIcon = subsErrorIcon;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstitutionsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstitutionsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_substitutions_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstitutionsErrorBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.button_set;
      LinearLayout buttonSet = rootView.findViewById(id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.content_square;
      ConstraintLayout contentSquare = rootView.findViewById(id);
      if (contentSquare == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.error_header_text;
      TextView errorHeaderText = rootView.findViewById(id);
      if (errorHeaderText == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      id = R.id.subs_error_frag_guideline;
      // The result is stored as is, and the later lookups still run after a null guideline, so a
      // missing subs_error_icon is reported even when the guideline is also absent.
      Guideline subsErrorFragGuideline = rootView.findViewById(id);

      id = R.id.subs_error_icon;
      ImageView subsErrorIcon = rootView.findViewById(id);
      if (subsErrorIcon == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all required
      // lookups have passed.
      return new FragmentSubstitutionsErrorBinding((ConstraintLayout) rootView, buttonSet,
          contentSquare, dismissButton, errorHeaderText, errorMessage, subsErrorFragGuideline,
          subsErrorIcon, tryAgainButton);
    }
    // For example, if try_again_button is the only missing view, all earlier lookups pass, id is
    // R.id.try_again_button, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

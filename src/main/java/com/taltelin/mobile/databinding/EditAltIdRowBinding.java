/*
 * Binds the edit_alt_id_row layout, a ConstraintLayout with a delete button and a design-library
 * input. inflate builds the row and hands its root to bind, which looks up both views and throws
 * with the resource name of the first one not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class EditAltIdRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteExistingAltId;

  @NonNull
  public final KdsGenericInput kdsEditAltId;

  private EditAltIdRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteExistingAltId, @NonNull KdsGenericInput kdsEditAltId) {
    this.rootView = rootView;
    this.deleteExistingAltId = deleteExistingAltId;
    this.kdsEditAltId = kdsEditAltId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAltIdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAltIdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the row's own root is bound; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_alt_id_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAltIdRowBinding bind(@NonNull View rootView) {
    int id;
    // A missing delete button exits here with id on its ID, and the input is never searched.
    missingId: {
      // Both IDs are read from a different generated R class than the layout used by inflate.
      id = com.bakersplus.mobile.R.id.delete_existing_alt_id;
      ImageButton deleteExistingAltId = rootView.findViewById(id);
      if (deleteExistingAltId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kds_edit_alt_id;
      // The view under this ID must be a KdsGenericInput, or the assignment throws
      // ClassCastException.
      KdsGenericInput kdsEditAltId = rootView.findViewById(id);
      if (kdsEditAltId == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new EditAltIdRowBinding((ConstraintLayout) rootView, deleteExistingAltId, kdsEditAltId);
    }
    // Runs only when a lookup returned null, so id names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

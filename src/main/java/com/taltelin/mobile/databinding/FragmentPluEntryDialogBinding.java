/*
 * Binds the PLU entry dialog layout: a ConstraintLayout root with two buttons, a hint text view
 * and a KdsGenericInput. bind resolves these four children and returns them in a new instance, or
 * throws naming the first one that is absent; the inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class FragmentPluEntryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pluEntryCancelButton;

  @NonNull
  public final TextView pluEntryHint;

  @NonNull
  public final KdsGenericInput pluInput;

  @NonNull
  public final Button pluLookUpButton;

  /**
   * Only bind calls this, after confirming that all four children exist, so every field is
   * non-null.
   */
  private FragmentPluEntryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pluEntryCancelButton, @NonNull TextView pluEntryHint,
      @NonNull KdsGenericInput pluInput, @NonNull Button pluLookUpButton) {
    this.rootView = rootView;
    this.pluEntryCancelButton = pluEntryCancelButton;
    this.pluEntryHint = pluEntryHint;
    this.pluInput = pluInput;
    this.pluLookUpButton = pluLookUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPluEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPluEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plu_entry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPluEntryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: with the cancel button and the input both absent,
    // only the cancel button's id reaches the message.
    missingId: {
      id = com.bakersplus.mobile.R.id.plu_entry_cancel_button;
      Button pluEntryCancelButton = (Button) rootView.findViewById(id);
      if (pluEntryCancelButton == null) {
        break missingId;
      }

      id = R.id.plu_entry_hint;
      TextView pluEntryHint = (TextView) rootView.findViewById(id);
      if (pluEntryHint == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.plu_input;
      // The layout must declare this id on a KdsGenericInput, otherwise the cast throws
      // ClassCastException rather than reporting a missing view.
      KdsGenericInput pluInput = (KdsGenericInput) rootView.findViewById(id);
      if (pluInput == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.plu_look_up_button;
      Button pluLookUpButton = (Button) rootView.findViewById(id);
      if (pluLookUpButton == null) {
        break missingId;
      }

      return new FragmentPluEntryDialogBinding((ConstraintLayout) rootView, pluEntryCancelButton,
          pluEntryHint, pluInput, pluLookUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card undo layout: a ConstraintLayout root holding a logo image and a text view. bind
 * casts the root first, then finds both children by id. If either child is absent, bind throws
 * with the missing id's name. inflate creates the layout and defers to bind.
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

import com.taltelin.mobile.R;

public final class CardAdapterCardUndoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast of the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout cardUndoView;

  @NonNull
  public final ImageView undoCardUndoLogo;

  @NonNull
  public final TextView undoCardUndoText;

  private CardAdapterCardUndoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardUndoView, @NonNull ImageView undoCardUndoLogo,
      @NonNull TextView undoCardUndoText) {
    this.rootView = rootView;
    this.cardUndoView = cardUndoView;
    this.undoCardUndoLogo = undoCardUndoLogo;
    this.undoCardUndoText = undoCardUndoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdapterCardUndoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the undo view unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdapterCardUndoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; when requested, it happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_adapter_card_undo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdapterCardUndoViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when both children exist.
    ConstraintLayout cardUndoView = (ConstraintLayout) rootView;

    int id;
    // A null result from either lookup breaks out to the throw, with id still set to that child's
    // id.
    missingId: {
      id = R.id.undo_card_undo_logo;
      ImageView undoCardUndoLogo = rootView.findViewById(id);
      if (undoCardUndoLogo == null) {
        break missingId;
      }

      id = R.id.undo_card_undo_text;
      TextView undoCardUndoText = rootView.findViewById(id);
      if (undoCardUndoText == null) {
        break missingId;
      }

      return new CardAdapterCardUndoViewBinding((ConstraintLayout) rootView, cardUndoView,
          undoCardUndoLogo, undoCardUndoText);
    }
    // getResourceName turns the leftover id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

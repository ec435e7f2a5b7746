/*
 * Binds the cart-mode fallout layout, a ConstraintLayout root with a header and description group,
 * a move-all row and three text views. inflate creates the tree and passes it to bind. bind
 * resolves the five children in order and either returns a fully populated instance or throws,
 * naming the first missing ID. The root is exposed only through getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ModalityCartModeFalloutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView falloutDescriptionText;

  @NonNull
  public final ConstraintLayout falloutHeaderAndDescripTextGroup;

  @NonNull
  public final ConstraintLayout modalityHeaderMoveAll;

  @NonNull
  public final TextView moveAllText;

  @NonNull
  public final TextView textView8;

  private ModalityCartModeFalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView falloutDescriptionText,
      @NonNull ConstraintLayout falloutHeaderAndDescripTextGroup,
      @NonNull ConstraintLayout modalityHeaderMoveAll, @NonNull TextView moveAllText,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.falloutDescriptionText = falloutDescriptionText;
    this.falloutHeaderAndDescripTextGroup = falloutHeaderAndDescripTextGroup;
    this.modalityHeaderMoveAll = modalityHeaderMoveAll;
    this.moveAllText = moveAllText;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalityCartModeFalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalityCartModeFalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching happens below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modality_cart_mode_fallout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalityCartModeFalloutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block: a failed lookup breaks to the throw with id naming the view that was just
    // searched for.
    missingId: {
      // This is the first check, so a tree lacking this text reports its ID even if the other four
      // views are missing too.
      id = R.id.falloutDescriptionText;
      TextView falloutDescriptionText = rootView.findViewById(R.id.falloutDescriptionText);
      if (falloutDescriptionText == null) {
        break missingId;
      }

      id = R.id.fallout_header_and_descrip_text_group;
      ConstraintLayout falloutHeaderAndDescripTextGroup = rootView.findViewById(R.id.fallout_header_and_descrip_text_group);
      if (falloutHeaderAndDescripTextGroup == null) {
        break missingId;
      }

      // Like every lookup here, a view with this ID of another class makes the implicit cast throw
      // ClassCastException instead of breaking out.
      id = R.id.modality_header_move_all;
      ConstraintLayout modalityHeaderMoveAll = rootView.findViewById(R.id.modality_header_move_all);
      if (modalityHeaderMoveAll == null) {
        break missingId;
      }

      id = R.id.move_all_text;
      TextView moveAllText = rootView.findViewById(R.id.move_all_text);
      if (moveAllText == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ModalityCartModeFalloutBinding((ConstraintLayout) rootView, falloutDescriptionText,
          falloutHeaderAndDescripTextGroup, modalityHeaderMoveAll, moveAllText, textView8);
    }
    // For example, if move_all_text is absent, id holds its ID and the message ends in
    // id/move_all_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

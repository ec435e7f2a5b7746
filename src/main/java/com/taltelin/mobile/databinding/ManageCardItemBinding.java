/*
 * Binds a card-management item whose ConstraintLayout root holds an add-card label and a card
 * icon. Both inflate overloads pass the inflated view to bind. Bind checks the two ids in order
 * and either returns a binding or throws a NullPointerException naming the first missing one.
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

public final class ManageCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCardText;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ManageCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCardText,
      @NonNull ImageView cardIcon) {
    this.rootView = rootView;
    this.addCardText = addCardText;
    this.cardIcon = cardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params only. Attaching happens below and only when requested.
    View root = inflater.inflate(R.layout.manage_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked before card_icon, so when both are absent the message names add_card_text.
      id = R.id.add_card_text;
      TextView addCardText = rootView.findViewById(id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ManageCardItemBinding((ConstraintLayout) rootView, addCardText, cardIcon);
    }
    // id holds the failed lookup's id, which becomes the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_delete_card layout, whose root is a LinearLayout, to its title and message
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind, which finds the
 * two views by id. bind builds the binding only if both exist, and otherwise throws naming the
 * first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogDeleteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardDeleteMessage;

  @NonNull
  public final TextView cardDeleteTitle;

  private DialogDeleteCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardDeleteMessage, @NonNull TextView cardDeleteTitle) {
    this.rootView = rootView;
    this.cardDeleteMessage = cardDeleteMessage;
    this.cardDeleteTitle = cardDeleteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is handled after inflating so root is always the layout's own root; true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_delete_card, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The message is looked up before the title, so if both are absent the exception names
      // card_delete_message.
      id = R.id.card_delete_message;
      TextView cardDeleteMessage = rootView.findViewById(id);
      if (cardDeleteMessage == null) {
        break missingId;
      }

      id = R.id.card_delete_title;
      TextView cardDeleteTitle = rootView.findViewById(id);
      if (cardDeleteTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException
      // instead.
      return new DialogDeleteCardBinding((LinearLayout) rootView, cardDeleteMessage,
          cardDeleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

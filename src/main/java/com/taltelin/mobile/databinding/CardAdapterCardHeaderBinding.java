/*
 * Binds the card list header layout: a ConstraintLayout root holding an add-card container and a
 * my-cards label. inflate builds the layout and calls bind. bind checks the two children in order
 * and throws a NullPointerException naming the first one that is absent. No public field refers to
 * the root, so getRoot is the only way to reach it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CardAdapterCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardHeaderAddCardContainer;

  @NonNull
  public final TextView cardHeaderMyCards;

  private CardAdapterCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardHeaderAddCardContainer, @NonNull TextView cardHeaderMyCards) {
    this.rootView = rootView;
    this.cardHeaderAddCardContainer = cardHeaderAddCardContainer;
    this.cardHeaderMyCards = cardHeaderMyCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdapterCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdapterCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the explicit addView
    // call below, and only when asked.
    View root = inflater.inflate(R.layout.card_adapter_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdapterCardHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below reports whichever child broke out of the
    // block.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.card_header_add_card_container;
      LinearLayout cardHeaderAddCardContainer = rootView.findViewById(id);
      if (cardHeaderAddCardContainer == null) {
        break missingId;
      }

      id = R.id.card_header_my_cards;
      TextView cardHeaderMyCards = rootView.findViewById(id);
      if (cardHeaderMyCards == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view message.
      return new CardAdapterCardHeaderBinding((ConstraintLayout) rootView,
          cardHeaderAddCardContainer, cardHeaderMyCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message concatenates the full resource name of the id left over from the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

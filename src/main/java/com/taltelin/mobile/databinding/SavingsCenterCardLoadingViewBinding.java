/*
 * Binds the savings_center_card_loading_view layout, whose root is a CardView, exposing the root
 * and one LinearLayout child. bind searches for the child by id and throws a NullPointerException
 * naming that id when it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SavingsCenterCardLoadingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardviewBody;

  /**
   * Refers to the same CardView as rootView, because bind stores the root in both fields.
   */
  @NonNull
  public final CardView cardviewLoadingState;

  private SavingsCenterCardLoadingViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardviewBody, @NonNull CardView cardviewLoadingState) {
    this.rootView = rootView;
    this.cardviewBody = cardviewBody;
    this.cardviewLoadingState = cardviewLoadingState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsCenterCardLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCenterCardLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so bind always receives the CardView root rather than
    // the parent.
    View root = inflater.inflate(R.layout.savings_center_card_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCenterCardLoadingViewBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a failure always reports cardview_body.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.cardview_body;
      LinearLayout cardviewBody = rootView.findViewById(id);
      if (cardviewBody == null) {
        break missingId;
      }

      // No lookup is made for this field: the root view itself is cast and reused, so it can never
      // be missing, only of the wrong type.
      CardView cardviewLoading = (CardView) rootView;

      return new SavingsCenterCardLoadingViewBinding((CardView) rootView, cardviewBody,
          cardviewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

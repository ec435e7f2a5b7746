/*
 * Binds the card background layout, a LinearLayout root holding one required ImageView. The
 * inflate overloads create the layout and call bind. bind looks up the image by id and throws with
 * the missing id's name if the image is absent. The root doubles as the cardBackgroundView field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CardAdapterCardBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBackgroundImage;

  @NonNull
  public final LinearLayout cardBackgroundView;

  private CardAdapterCardBackgroundViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBackgroundImage, @NonNull LinearLayout cardBackgroundView) {
    this.rootView = rootView;
    this.cardBackgroundImage = cardBackgroundImage;
    this.cardBackgroundView = cardBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdapterCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdapterCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; passing the parent still lets the inflater
    // give the root layout params that suit that parent.
    View root = inflater.inflate(R.layout.card_adapter_card_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdapterCardBackgroundViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so the block can break at most once, with id still set to the
    // image's id.
    missingId: {
      id = com.bakersplus.mobile.R.id.card_background_image;
      ImageView cardBackgroundImage = rootView.findViewById(id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      // cardBackgroundView and rootView end up as the same object; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cardBackgroundView = (LinearLayout) rootView;

      return new CardAdapterCardBackgroundViewBinding((LinearLayout) rootView, cardBackgroundImage,
          cardBackgroundView);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

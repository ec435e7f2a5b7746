/*
 * Binds the modality variant of the leave-behind product card, which adds a nested CardView to the
 * LinearLayout and ImageView of the other variants. Both inflate overloads pass the new view to
 * bind. Bind looks up three ids in order and either builds the binding or throws naming the first
 * missing one. getRoot returns the outer CardView that callers place on screen.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class LeaveBehindProductViewModalityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView modalityCardView;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  /**
   * Private, so callers obtain instances from inflate or bind, never with unchecked views.
   */
  private LeaveBehindProductViewModalityBinding(@NonNull CardView rootView,
      @NonNull CardView modalityCardView, @NonNull LinearLayout productLeaveBehind,
      @NonNull ImageView productLeaveBehindImage) {
    this.rootView = rootView;
    this.modalityCardView = modalityCardView;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveBehindProductViewModalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveBehindProductViewModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment is left to the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.leave_behind_product_view_modality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveBehindProductViewModalityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // View.findViewById also matches the root itself, so this returns the root if the root
      // carries modality_card_view.
      id = R.id.modality_card_view;
      CardView modalityCardView = rootView.findViewById(id);
      if (modalityCardView == null) {
        break missingId;
      }

      // Unlike the first lookup, this id and the next come from a separate R class.
      id = com.bakersplus.mobile.R.id.product_leave_behind;
      LinearLayout productLeaveBehind = rootView.findViewById(id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = rootView.findViewById(id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      // The first argument is the root cast to CardView. modalityCardView is whatever the lookup
      // above found.
      return new LeaveBehindProductViewModalityBinding((CardView) rootView, modalityCardView,
          productLeaveBehind, productLeaveBehindImage);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the in_store_button layout: a ConstraintLayout root holding a badge TextView, an
 * ImageButton, a second badge TextView and a text label. Callers reach bind either through inflate
 * or by passing an existing view. bind fills four children by id and uses the root itself as
 * inStoreButtonFrame, so getRoot and inStoreButtonFrame return the same ConstraintLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class InStoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inStoreBadge;

  @NonNull
  public final ConstraintLayout inStoreButtonFrame;

  @NonNull
  public final ImageButton inStoreButtonImage;

  @NonNull
  public final TextView inStoreNewFeatureBadge;

  @NonNull
  public final TextView inStoreText;

  private InStoreButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inStoreBadge,
      @NonNull ConstraintLayout inStoreButtonFrame, @NonNull ImageButton inStoreButtonImage,
      @NonNull TextView inStoreNewFeatureBadge, @NonNull TextView inStoreText) {
    this.rootView = rootView;
    this.inStoreBadge = inStoreBadge;
    this.inStoreButtonFrame = inStoreButtonFrame;
    this.inStoreButtonImage = inStoreButtonImage;
    this.inStoreNewFeatureBadge = inStoreNewFeatureBadge;
    this.inStoreText = inStoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the new root. It is attached by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.in_store_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreButtonBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: badge, button image, new-feature badge, text. The first null
    // breaks out with id still holding that view's id, so later gaps stay unreported until the
    // earlier one is resolved.
    missingId: {
      id = com.bakersplus.mobile.R.id.in_store_badge;
      TextView inStoreBadge = rootView.findViewById(id);
      if (inStoreBadge == null) {
        break missingId;
      }

      // This cast runs after the badge lookup. A missing badge is reported before a wrong root
      // type, but a root that is not a ConstraintLayout throws ClassCastException before the other
      // three children are checked.
      ConstraintLayout inStoreButtonFrame = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.in_store_button_image;
      ImageButton inStoreButtonImage = rootView.findViewById(id);
      if (inStoreButtonImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.in_store_new_feature_badge;
      TextView inStoreNewFeatureBadge = rootView.findViewById(id);
      if (inStoreNewFeatureBadge == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.in_store_text;
      TextView inStoreText = rootView.findViewById(id);
      if (inStoreText == null) {
        break missingId;
      }

      // All four children were found by this point, and the root has already passed the cast
      // above, so this second cast cannot fail.
      return new InStoreButtonBinding((ConstraintLayout) rootView, inStoreBadge,
          inStoreButtonFrame, inStoreButtonImage, inStoreNewFeatureBadge, inStoreText);
    }
    // The id is converted to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dietary_item layout, a LinearLayout holding one image and one label. inflate creates
 * the tree and defers to bind, which looks up both views and throws with the resource name of
 * whichever is missing first.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DietaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dietaryImage;

  @NonNull
  public final TextView dietaryName;

  private DietaryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dietaryImage,
      @NonNull TextView dietaryName) {
    this.rootView = rootView;
    this.dietaryImage = dietaryImage;
    this.dietaryName = dietaryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the item's own root; attaching is done by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dietary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietaryItemBinding bind(@NonNull View rootView) {
    int id;
    // If dietary_image is missing, the block exits with id still on that ID, and dietary_name is
    // never searched.
    missingId: {
      // Both IDs in this method come from a different generated R class than the layout passed to
      // inflate.
      id = com.bakersplus.mobile.R.id.dietary_image;
      ImageView dietaryImage = rootView.findViewById(id);
      if (dietaryImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.dietary_name;
      TextView dietaryName = rootView.findViewById(id);
      if (dietaryName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout to keep a LinearLayout at its top.
      return new DietaryItemBinding((LinearLayout) rootView, dietaryImage, dietaryName);
    }
    // Only a null lookup reaches here, so the message always names a real missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

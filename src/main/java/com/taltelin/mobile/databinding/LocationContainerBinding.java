/*
 * Binds a store-location layout whose ConstraintLayout root holds an availability image, a
 * divider, and two text views. Inflation goes through bind, which looks up the four ids in order.
 * It builds the binding only when all four are found, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class LocationContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView availabilityImage;

  @NonNull
  public final View dividerOfLocationContainer;

  @NonNull
  public final TextView enhancedAisleMain;

  @NonNull
  public final TextView storeNameTv;

  /**
   * Private, so every instance has passed bind's null checks for all four views.
   */
  private LocationContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView availabilityImage, @NonNull View dividerOfLocationContainer,
      @NonNull TextView enhancedAisleMain, @NonNull TextView storeNameTv) {
    this.rootView = rootView;
    this.availabilityImage = availabilityImage;
    this.dividerOfLocationContainer = dividerOfLocationContainer;
    this.enhancedAisleMain = enhancedAisleMain;
    this.storeNameTv = storeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Attachment happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.location_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with availability_image and store_name_tv both absent, the
      // message names availability_image.
      id = R.id.availability_image;
      ImageView availabilityImage = rootView.findViewById(id);
      if (availabilityImage == null) {
        break missingId;
      }

      id = R.id.divider_of_location_container;
      // Typed as plain View, so the lookup accepts any view type carrying this id.
      View dividerOfLocationContainer = rootView.findViewById(id);
      if (dividerOfLocationContainer == null) {
        break missingId;
      }

      // This id and the next are read from a separate R class, not the imported one.
      id = com.bakersplus.mobile.R.id.enhanced_aisle_main;
      TextView enhancedAisleMain = rootView.findViewById(id);
      if (enhancedAisleMain == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_name_tv;
      TextView storeNameTv = rootView.findViewById(id);
      if (storeNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LocationContainerBinding((ConstraintLayout) rootView, availabilityImage,
          dividerOfLocationContainer, enhancedAisleMain, storeNameTv);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the savings_education_banner layout, a ConstraintLayout holding an image and a title text.
 * Both inflate overloads funnel into bind, which finds the image first and the title second. It
 * throws a NullPointerException naming whichever is missing first; if both are absent, only the
 * image is named.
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

public final class SavingsEducationBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView savingsEducationBannerImage;

  @NonNull
  public final TextView savingsEducationBannerTitle;

  /**
   * Private, so bind creates every instance, and only after both lookups have returned non-null
   * views.
   */
  private SavingsEducationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView savingsEducationBannerImage,
      @NonNull TextView savingsEducationBannerTitle) {
    this.rootView = rootView;
    this.savingsEducationBannerImage = savingsEducationBannerImage;
    this.savingsEducationBannerTitle = savingsEducationBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsEducationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsEducationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the value returned by inflate as the
    // banner root, which bind needs.
    View root = inflater.inflate(R.layout.savings_education_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsEducationBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.savings_education_banner_image;
      ImageView savingsEducationBannerImage = rootView.findViewById(id);
      if (savingsEducationBannerImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.savings_education_banner_title;
      TextView savingsEducationBannerTitle = rootView.findViewById(id);
      if (savingsEducationBannerTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after both children have already
      // been found.
      return new SavingsEducationBannerBinding((ConstraintLayout) rootView,
          savingsEducationBannerImage, savingsEducationBannerTitle);
    }
    // getResourceName yields the package:id/entry form. For example, the name ends in
    // savings_education_banner_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

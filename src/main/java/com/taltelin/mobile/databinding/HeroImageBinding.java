/*
 * Binds the hero_image layout: a FrameLayout root holding a ScaledImageView background, a main
 * image and an SVG logo image. bind finds the three children by id in order and throws a
 * NullPointerException naming the first absent one. The root is exposed both through getRoot and
 * as heroImageContainer.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.ScaledImageView;

public final class HeroImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This shares its id and type with the background in the hero fragment binding.
   */
  @NonNull
  public final ScaledImageView heroBackground;

  @NonNull
  public final ImageView heroImage;

  /**
   * This is the root itself, not a separate child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout heroImageContainer;

  @NonNull
  public final ImageView heroSvgLogo;

  private HeroImageBinding(@NonNull FrameLayout rootView, @NonNull ScaledImageView heroBackground,
      @NonNull ImageView heroImage, @NonNull FrameLayout heroImageContainer,
      @NonNull ImageView heroSvgLogo) {
    this.rootView = rootView;
    this.heroBackground = heroBackground;
    this.heroImage = heroImage;
    this.heroImageContainer = heroImageContainer;
    this.heroSvgLogo = heroSvgLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hero_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block with id set to that lookup, and the throw below uses it.
    missingId: {
      id = R.id.hero_background;
      ScaledImageView heroBackground = rootView.findViewById(R.id.hero_background);
      if (heroBackground == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = rootView.findViewById(R.id.hero_image);
      if (heroImage == null) {
        break missingId;
      }

      // This cast runs between lookups without setting id. A root that is not a FrameLayout throws
      // ClassCastException here, even if hero_svg_logo is also missing.
      FrameLayout heroImageContainer = (FrameLayout) rootView;

      id = R.id.hero_svg_logo;
      ImageView heroSvgLogo = rootView.findViewById(R.id.hero_svg_logo);
      if (heroSvgLogo == null) {
        break missingId;
      }

      return new HeroImageBinding((FrameLayout) rootView, heroBackground, heroImage,
          heroImageContainer, heroSvgLogo);
    }
    // Example: with hero_background and hero_image present but hero_svg_logo missing, id holds the
    // hero_svg_logo id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

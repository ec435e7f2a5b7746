/*
 * Binds the hero_fragment layout: a FrameLayout root holding a ScaledImageView background and a
 * ViewPager, both required. The inflate overloads funnel into bind, which finds each child by id
 * in order and throws a NullPointerException naming the first one that is missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.ScaledImageView;

public final class HeroFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This uses the same id and type as the background field in the hero image binding, so both
   * layouts must declare hero_background as a ScaledImageView.
   */
  @NonNull
  public final ScaledImageView heroBackground;

  @NonNull
  public final ViewPager heroPager;

  private HeroFragmentBinding(@NonNull FrameLayout rootView, @NonNull ScaledImageView heroBackground,
      @NonNull ViewPager heroPager) {
    this.rootView = rootView;
    this.heroBackground = heroBackground;
    this.heroPager = heroPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hero_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.hero_background;
      ScaledImageView heroBackground = rootView.findViewById(R.id.hero_background);
      if (heroBackground == null) {
        break missingId;
      }

      id = R.id.hero_pager;
      ViewPager heroPager = rootView.findViewById(R.id.hero_pager);
      if (heroPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type with both children
      // present throws ClassCastException here.
      return new HeroFragmentBinding((FrameLayout) rootView, heroBackground, heroPager);
    }
    // Example: if hero_background is missing, the block exits before hero_pager is looked up, and
    // the message names hero_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

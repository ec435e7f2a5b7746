/*
 * Wraps the single hero image view of one carousel item, rooted in a CoordinatorLayout. inflate
 * creates the tree and passes its root to bind, which finds the ImageView by ID and returns the
 * holder. If the image is absent, bind throws a NullPointerException naming the ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentHomeScreenHeroItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView heroImage;

  private FragmentHomeScreenHeroItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView heroImage) {
    this.rootView = rootView;
    this.heroImage = heroImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScreenHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScreenHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes parent's layout parameters; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_home_screen_hero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScreenHeroItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.heroImage;
      ImageView heroImage = rootView.findViewById(id);
      if (heroImage == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here even though the
      // image lookup succeeded.
      return new FragmentHomeScreenHeroItemBinding((CoordinatorLayout) rootView, heroImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

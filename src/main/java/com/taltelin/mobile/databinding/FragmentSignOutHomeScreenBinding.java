/*
 * Binds the fragment_sign_out_home_screen layout, whose LinearLayout root holds a store indicator
 * and seven FrameLayout containers. The FrameLayout fields are plain containers, and this class
 * puts nothing inside them. Inflation routes through bind, which resolves all eight children by id
 * in a fixed order. bind then either returns the holder or throws, naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.storeindicator.StoreIndicatorView;

/**
 * Constructed only through bind, so every field refers to a view already found in the same tree as
 * rootView.
 */
public final class FragmentSignOutHomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout browseSpecialSavingsFragment;

  @NonNull
  public final FrameLayout importantMessage;

  @NonNull
  public final FrameLayout pharmacyFragment;

  @NonNull
  public final FrameLayout shopYourFavoriteFragment;

  @NonNull
  public final FrameLayout shopYourWayFragment;

  @NonNull
  public final FrameLayout signinAndCreateAccountFragment;

  /**
   * The only child typed as a custom view. The generic lookup result is cast to
   * StoreIndicatorView, so a different view class under that id fails with a ClassCastException.
   */
  @NonNull
  public final StoreIndicatorView storeIndicator;

  @NonNull
  public final FrameLayout viewpagerHeroImages;

  private FragmentSignOutHomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout browseSpecialSavingsFragment, @NonNull FrameLayout importantMessage,
      @NonNull FrameLayout pharmacyFragment, @NonNull FrameLayout shopYourFavoriteFragment,
      @NonNull FrameLayout shopYourWayFragment,
      @NonNull FrameLayout signinAndCreateAccountFragment,
      @NonNull StoreIndicatorView storeIndicator, @NonNull FrameLayout viewpagerHeroImages) {
    this.rootView = rootView;
    this.browseSpecialSavingsFragment = browseSpecialSavingsFragment;
    this.importantMessage = importantMessage;
    this.pharmacyFragment = pharmacyFragment;
    this.shopYourFavoriteFragment = shopYourFavoriteFragment;
    this.shopYourWayFragment = shopYourWayFragment;
    this.signinAndCreateAccountFragment = signinAndCreateAccountFragment;
    this.storeIndicator = storeIndicator;
    this.viewpagerHeroImages = viewpagerHeroImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sign_out_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutHomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, with both
      // pharmacy_fragment and store_indicator absent, the exception names pharmacy_fragment
      // because it is checked earlier.
      id = R.id.browse_special_savings_fragment;
      FrameLayout browseSpecialSavingsFragment = rootView.findViewById(R.id.browse_special_savings_fragment);
      if (browseSpecialSavingsFragment == null) {
        break missingId;
      }

      id = R.id.important_message;
      FrameLayout importantMessage = rootView.findViewById(R.id.important_message);
      if (importantMessage == null) {
        break missingId;
      }

      id = R.id.pharmacy_fragment;
      FrameLayout pharmacyFragment = rootView.findViewById(R.id.pharmacy_fragment);
      if (pharmacyFragment == null) {
        break missingId;
      }

      id = R.id.shop_your_favorite_fragment;
      FrameLayout shopYourFavoriteFragment = rootView.findViewById(R.id.shop_your_favorite_fragment);
      if (shopYourFavoriteFragment == null) {
        break missingId;
      }

      id = R.id.shop_your_way_fragment;
      FrameLayout shopYourWayFragment = rootView.findViewById(R.id.shop_your_way_fragment);
      if (shopYourWayFragment == null) {
        break missingId;
      }

      id = R.id.signin_and_create_account_fragment;
      FrameLayout signinAndCreateAccountFragment = rootView.findViewById(R.id.signin_and_create_account_fragment);
      if (signinAndCreateAccountFragment == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_indicator;
      StoreIndicatorView storeIndicator = rootView.findViewById(com.bakersplus.mobile.R.id.store_indicator);
      if (storeIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager_hero_images;
      FrameLayout viewpagerHeroImages = rootView.findViewById(R.id.viewpager_hero_images);
      if (viewpagerHeroImages == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new FragmentSignOutHomeScreenBinding((LinearLayout) rootView,
          browseSpecialSavingsFragment, importantMessage, pharmacyFragment,
          shopYourFavoriteFragment, shopYourWayFragment, signinAndCreateAccountFragment,
          storeIndicator, viewpagerHeroImages);
    }
    // Maps the last assigned id, which is the one that failed, to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

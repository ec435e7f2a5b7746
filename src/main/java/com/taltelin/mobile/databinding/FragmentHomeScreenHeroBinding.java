/*
 * Binds the home hero carousel layout: a RelativeLayout root holding a CardView, a ViewPager and a
 * CirclePageIndicator. inflate builds the tree and hands the root to bind, which finds the three
 * views in a fixed order and returns the holder. If any is missing, bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.mobile.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentHomeScreenHeroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator heroProgressIndicator;

  @NonNull
  public final ViewPager homeHeroPager;

  @NonNull
  public final CardView homeHeroPagerCard;

  private FragmentHomeScreenHeroBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator heroProgressIndicator, @NonNull ViewPager homeHeroPager,
      @NonNull CardView homeHeroPagerCard) {
    this.rootView = rootView;
    this.heroProgressIndicator = heroProgressIndicator;
    this.homeHeroPager = homeHeroPager;
    this.homeHeroPagerCard = homeHeroPagerCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeScreenHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScreenHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root only borrows parent's layout parameters; the following addView is
    // the only place it joins parent.
    View root = inflater.inflate(R.layout.fragment_home_screen_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeScreenHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.hero_progress_indicator;
      // The lookup only confirms that a view of the indicator's type carries this ID; bind does
      // not link the indicator to the pager.
      CirclePageIndicator heroProgressIndicator = rootView.findViewById(id);
      if (heroProgressIndicator == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.home_hero_pager;
      ViewPager homeHeroPager = rootView.findViewById(id);
      if (homeHeroPager == null) {
        break missingId;
      }

      id = R.id.home_hero_pager_card;
      CardView homeHeroPagerCard = rootView.findViewById(id);
      if (homeHeroPagerCard == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null; the root must also be a
      // RelativeLayout or the cast throws.
      return new FragmentHomeScreenHeroBinding((RelativeLayout) rootView, heroProgressIndicator,
          homeHeroPager, homeHeroPagerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

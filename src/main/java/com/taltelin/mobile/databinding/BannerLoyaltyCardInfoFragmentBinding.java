package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBullet;
import com.taltelin.mobile.R;

/**
 * The type Banner loyalty card info fragment binding.
 */
public final class BannerLoyaltyCardInfoFragmentBinding implements ViewBinding {
  /**
   * bind casts the layout root to NestedScrollView without a check, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KdsBullet matchNameToAnotherAccountBullet;

  @NonNull
  public final TextView plusCardInfoHeader;

  @NonNull
  public final KdsBullet saveAtThePumpBullet;

  private BannerLoyaltyCardInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsBullet matchNameToAnotherAccountBullet, @NonNull TextView plusCardInfoHeader,
      @NonNull KdsBullet saveAtThePumpBullet) {
    this.rootView = rootView;
    this.matchNameToAnotherAccountBullet = matchNameToAnotherAccountBullet;
    this.plusCardInfoHeader = plusCardInfoHeader;
    this.saveAtThePumpBullet = saveAtThePumpBullet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Gets banner loyalty card info fragment binding.
   *
   * @param inflater the inflater
   * @return the banner loyalty card info fragment binding
   */
  @NonNull
  public static BannerLoyaltyCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets banner loyalty card info fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the banner loyalty card info fragment binding
   */
  @NonNull
  public static BannerLoyaltyCardInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent only supplies layout params
    // and the view is added by the explicit addView below. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.banner_loyalty_card_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind banner loyalty card info fragment binding.
   *
   * @param rootView the root view
   * @return the banner loyalty card info fragment binding
   */
  @NonNull
  public static BannerLoyaltyCardInfoFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break the exception names the view that
    // was missing. Lookups run in field order and stop at the first miss, so only one missing view
    // is reported.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.match_name_to_another_account_bullet;
      KdsBullet matchNameToAnotherAccountBullet = rootView.findViewById(id);
      if (matchNameToAnotherAccountBullet == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.plus_card_info_header;
      TextView plusCardInfoHeader = rootView.findViewById(id);
      if (plusCardInfoHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.save_at_the_pump_bullet;
      KdsBullet saveAtThePumpBullet = rootView.findViewById(id);
      if (saveAtThePumpBullet == null) {
        break missingId;
      }

      return new BannerLoyaltyCardInfoFragmentBinding((NestedScrollView) rootView,
          matchNameToAnotherAccountBullet, plusCardInfoHeader, saveAtThePumpBullet);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string. It throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

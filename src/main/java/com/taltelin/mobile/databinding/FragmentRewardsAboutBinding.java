/*
 * Exposes the views of the rewards-about layout as typed fields under a NonFocusingScrollView
 * root. inflate builds the tree from R.layout.fragment_rewards_about and hands it to bind, which
 * can also be called on a tree inflated elsewhere. bind resolves fourteen required views by id,
 * nine of them RewardImageTile, and constructs the binding only if none is missing; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.rewards.util.RewardImageTile;

/**
 * Instances are built only by bind, once all fourteen views are found, so no field is ever null.
 */
public final class FragmentRewardsAboutBinding implements ViewBinding {
  /**
   * Not found by id; it is the view passed to bind, cast to NonFocusingScrollView.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView aboutRewardsWaysToSave;

  /**
   * Nine fields share this tile type; bind's cast requires each of their ids to name a
   * RewardImageTile or a subclass of it in the layout.
   */
  @NonNull
  public final RewardImageTile coupons;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView findOutMore;

  @NonNull
  public final RewardImageTile fuelSave;

  @NonNull
  public final RewardImageTile fuelSpend;

  @NonNull
  public final RewardImageTile giftCards;

  @NonNull
  public final RewardImageTile littleClinic;

  @NonNull
  public final RewardImageTile mastercard;

  @NonNull
  public final RewardImageTile prescriptions;

  @NonNull
  public final RewardImageTile receiptSurveys;

  @NonNull
  public final TextView restrictions;

  @NonNull
  public final RewardImageTile savings;

  @NonNull
  public final Button viewFaqButton;

  /**
   * Takes the root first and then the views in field order; the nine tile parameters share a type,
   * so mixing two of them up would still compile.
   */
  private FragmentRewardsAboutBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView aboutRewardsWaysToSave, @NonNull RewardImageTile coupons,
      @NonNull TextView customerService, @NonNull TextView findOutMore,
      @NonNull RewardImageTile fuelSave, @NonNull RewardImageTile fuelSpend,
      @NonNull RewardImageTile giftCards, @NonNull RewardImageTile littleClinic,
      @NonNull RewardImageTile mastercard, @NonNull RewardImageTile prescriptions,
      @NonNull RewardImageTile receiptSurveys, @NonNull TextView restrictions,
      @NonNull RewardImageTile savings, @NonNull Button viewFaqButton) {
    this.rootView = rootView;
    this.aboutRewardsWaysToSave = aboutRewardsWaysToSave;
    this.coupons = coupons;
    this.customerService = customerService;
    this.findOutMore = findOutMore;
    this.fuelSave = fuelSave;
    this.fuelSpend = fuelSpend;
    this.giftCards = giftCards;
    this.littleClinic = littleClinic;
    this.mastercard = mastercard;
    this.prescriptions = prescriptions;
    this.receiptSurveys = receiptSurveys;
    this.restrictions = restrictions;
    this.savings = savings;
    this.viewFaqButton = viewFaqButton;
  }

  /**
   * Returns the NonFocusingScrollView that bind received, without any further lookup.
   */
  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentRewardsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent, which is
    // what bind must search.
    View root = inflater.inflate(R.layout.fragment_rewards_about, parent, false);
    // True needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsAboutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A break here jumps to the throw with id holding the id that failed; only the return inside
    // the block avoids the throw.
    missingId: {
      id = com.bakersplus.mobile.R.id.about_rewards_ways_to_save;
      TextView aboutRewardsWaysToSave = (TextView) rootView.findViewById(id);
      if (aboutRewardsWaysToSave == null) {
        break missingId;
      }

      id = R.id.coupons;
      // The cast runs before the null check, so a view of the wrong class fails with
      // ClassCastException, while an absent id yields null and takes the break.
      RewardImageTile coupons = (RewardImageTile) rootView.findViewById(id);
      if (coupons == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.customer_service;
      TextView customerService = (TextView) rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.find_out_more;
      TextView findOutMore = (TextView) rootView.findViewById(id);
      if (findOutMore == null) {
        break missingId;
      }

      id = R.id.fuel_save;
      RewardImageTile fuelSave = (RewardImageTile) rootView.findViewById(id);
      if (fuelSave == null) {
        break missingId;
      }

      id = R.id.fuel_spend;
      RewardImageTile fuelSpend = (RewardImageTile) rootView.findViewById(id);
      if (fuelSpend == null) {
        break missingId;
      }

      id = R.id.gift_cards;
      RewardImageTile giftCards = (RewardImageTile) rootView.findViewById(id);
      if (giftCards == null) {
        break missingId;
      }

      id = R.id.little_clinic;
      RewardImageTile littleClinic = (RewardImageTile) rootView.findViewById(id);
      if (littleClinic == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.mastercard;
      RewardImageTile mastercard = (RewardImageTile) rootView.findViewById(id);
      if (mastercard == null) {
        break missingId;
      }

      id = R.id.prescriptions;
      RewardImageTile prescriptions = (RewardImageTile) rootView.findViewById(id);
      if (prescriptions == null) {
        break missingId;
      }

      id = R.id.receipt_surveys;
      RewardImageTile receiptSurveys = (RewardImageTile) rootView.findViewById(id);
      if (receiptSurveys == null) {
        break missingId;
      }

      id = R.id.restrictions;
      TextView restrictions = (TextView) rootView.findViewById(id);
      if (restrictions == null) {
        break missingId;
      }

      id = R.id.savings;
      RewardImageTile savings = (RewardImageTile) rootView.findViewById(id);
      if (savings == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.view_faq_button;
      Button viewFaqButton = (Button) rootView.findViewById(id);
      if (viewFaqButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root's type is checked only by this
      // cast, after every child has been found.
      return new FragmentRewardsAboutBinding((NonFocusingScrollView) rootView,
          aboutRewardsWaysToSave, coupons, customerService, findOutMore, fuelSave, fuelSpend,
          giftCards, littleClinic, mastercard, prescriptions, receiptSurveys, restrictions, savings,
          viewFaqButton);
    }
    // Converts the failing id into its package:type/entry name for the message; an id unknown to
    // the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view in field order is reported, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

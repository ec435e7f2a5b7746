/*
 * Holds typed references to the views of the buy-and-manage gift cards layout, whose root is a
 * DrawerLayout. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each required child by id and throws an exception naming the first one it cannot find. bind can
 * also be called directly on a root inflated elsewhere. Once built, every field is final and the
 * binding only hands the views out.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class BuyManageGiftCardsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the public drawerLayout field refers to the same object, because
   * bind passes the root for both constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView buyManageBuyActivateCards;

  @NonNull
  public final TextView buyManageBuyBannerCards;

  @NonNull
  public final View buyManageBuyBannerCardsRule;

  @NonNull
  public final TextView buyManageBuyRetailerCards;

  @NonNull
  public final TextView buyManageCardBalance;

  @NonNull
  public final AppBarLayout buyManageGiftCardsAppBar;

  @NonNull
  public final CoordinatorLayout buyManageGiftCardsCoordinatorLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private BuyManageGiftCardsBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView buyManageBuyActivateCards, @NonNull TextView buyManageBuyBannerCards,
      @NonNull View buyManageBuyBannerCardsRule, @NonNull TextView buyManageBuyRetailerCards,
      @NonNull TextView buyManageCardBalance, @NonNull AppBarLayout buyManageGiftCardsAppBar,
      @NonNull CoordinatorLayout buyManageGiftCardsCoordinatorLayout,
      @NonNull LinearLayout contentContainer, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.buyManageBuyActivateCards = buyManageBuyActivateCards;
    this.buyManageBuyBannerCards = buyManageBuyBannerCards;
    this.buyManageBuyBannerCardsRule = buyManageBuyBannerCardsRule;
    this.buyManageBuyRetailerCards = buyManageBuyRetailerCards;
    this.buyManageCardBalance = buyManageCardBalance;
    this.buyManageGiftCardsAppBar = buyManageGiftCardsAppBar;
    this.buyManageGiftCardsCoordinatorLayout = buyManageGiftCardsCoordinatorLayout;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyManageGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyManageGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done by hand below. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.buy_manage_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyManageGiftCardsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block it still
    // names the view that was not found.
    int id;
    // Each null result breaks out of this block to the throw below; the block returns only when
    // all eight lookups succeed. findViewById searches the root and its descendants and returns
    // the first view carrying the id.
    missingId: {
      id = com.bakersplus.mobile.R.id.buy_manage_buy_activate_cards;
      TextView buyManageBuyActivateCards = rootView.findViewById(id);
      if (buyManageBuyActivateCards == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.buy_manage_buy_banner_cards;
      TextView buyManageBuyBannerCards = rootView.findViewById(id);
      if (buyManageBuyBannerCards == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.buy_manage_buy_banner_cards_rule;
      View buyManageBuyBannerCardsRule = rootView.findViewById(id);
      if (buyManageBuyBannerCardsRule == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.buy_manage_buy_retailer_cards;
      TextView buyManageBuyRetailerCards = rootView.findViewById(id);
      if (buyManageBuyRetailerCards == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.buy_manage_card_balance;
      TextView buyManageCardBalance = rootView.findViewById(id);
      if (buyManageCardBalance == null) {
        break missingId;
      }

      id = R.id.buy_manage_gift_cards_app_bar;
      AppBarLayout buyManageGiftCardsAppBar = rootView.findViewById(id);
      if (buyManageGiftCardsAppBar == null) {
        break missingId;
      }

      id = R.id.buy_manage_gift_cards_coordinator_layout;
      CoordinatorLayout buyManageGiftCardsCoordinatorLayout = rootView.findViewById(id);
      if (buyManageGiftCardsCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DrawerLayout, for example when
      // bind is handed a view from another layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new BuyManageGiftCardsBinding((DrawerLayout) rootView, buyManageBuyActivateCards,
          buyManageBuyBannerCards, buyManageBuyBannerCardsRule, buyManageBuyRetailerCards,
          buyManageCardBalance, buyManageGiftCardsAppBar, buyManageGiftCardsCoordinatorLayout,
          contentContainer, drawerLayout);
    }
    // getResourceName turns the stored id into its full package:type/entry name, so the message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

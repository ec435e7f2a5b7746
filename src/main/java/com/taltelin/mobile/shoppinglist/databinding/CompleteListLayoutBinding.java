package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.shoppinglist.R;
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListLandingView;

public final class CompleteListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout completeListHeaderSection;

  /**
   * Holds the header's own child references, which are resolved inside bind before any later
   * lookup in this layout runs.
   */
  @NonNull
  public final CompleteReuseListHeaderBinding completeReuseListHeaderLayout;

  @NonNull
  public final TextView deleteListItems;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final LinearLayout pastPurchasesLink;

  @NonNull
  public final ShoppingListLandingView reuseListCard;

  @NonNull
  public final LinearLayout shoppingListCompleteView;

  private CompleteListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout completeListHeaderSection,
      @NonNull CompleteReuseListHeaderBinding completeReuseListHeaderLayout,
      @NonNull TextView deleteListItems, @NonNull KdsDivider divider,
      @NonNull LinearLayout pastPurchasesLink, @NonNull ShoppingListLandingView reuseListCard,
      @NonNull LinearLayout shoppingListCompleteView) {
    this.rootView = rootView;
    this.completeListHeaderSection = completeListHeaderSection;
    this.completeReuseListHeaderLayout = completeReuseListHeaderLayout;
    this.deleteListItems = deleteListItems;
    this.divider = divider;
    this.pastPurchasesLink = pastPurchasesLink;
    this.reuseListCard = reuseListCard;
    this.shoppingListCompleteView = shoppingListCompleteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params without adding the
    // view; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.complete_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The section is the root view itself, so it needs no lookup or null check; a root of
      // another type throws ClassCastException here before any child is searched.
      LinearLayout completeListHeaderSection = (LinearLayout) rootView;

      id = R.id.complete_reuse_list_header_layout;
      View completeReuseListHeaderLayout = rootView.findViewById(id);
      if (completeReuseListHeaderLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a child missing inside the header
      // throws from there, naming the header's child, even if a later view in this layout is also
      // absent.
      CompleteReuseListHeaderBinding binding_completeReuseListHeaderLayout = CompleteReuseListHeaderBinding.bind(completeReuseListHeaderLayout);

      id = R.id.delete_list_items;
      TextView deleteListItems = rootView.findViewById(id);
      if (deleteListItems == null) {
        break missingId;
      }

      // The header layout also has a child with R.id.divider, and findViewById returns the first
      // match reached in its depth-first search from rootView, so the order of children in the
      // layout decides which divider is bound.
      id = R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.past_purchases_link;
      LinearLayout pastPurchasesLink = rootView.findViewById(id);
      if (pastPurchasesLink == null) {
        break missingId;
      }

      id = R.id.reuse_list_card;
      ShoppingListLandingView reuseListCard = rootView.findViewById(id);
      if (reuseListCard == null) {
        break missingId;
      }

      id = R.id.shopping_list_complete_view;
      LinearLayout shoppingListCompleteView = rootView.findViewById(id);
      if (shoppingListCompleteView == null) {
        break missingId;
      }

      return new CompleteListLayoutBinding((LinearLayout) rootView, completeListHeaderSection,
          binding_completeReuseListHeaderLayout, deleteListItems, divider, pastPurchasesLink,
          reuseListCard, shoppingListCompleteView);
    }
    // id holds the value assigned just before the break; for example, if deleteListItems is null,
    // the message ends with the package:id/delete_list_items resource name, and the divider and
    // later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;

public final class EmptyListLandingLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView emptyListCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView listItemCount;

  @NonNull
  public final TextView populateListAction;

  private EmptyListLandingLayoutBinding(@NonNull CardView rootView, @NonNull CardView emptyListCard,
      @NonNull ImageView iconImage, @NonNull TextView listItemCount,
      @NonNull TextView populateListAction) {
    this.rootView = rootView;
    this.emptyListCard = emptyListCard;
    this.iconImage = iconImage;
    this.listItemCount = listItemCount;
    this.populateListAction = populateListAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows layout params from parent; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_list_landing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLandingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The card is the root itself, so no lookup or null check applies; the cast throws
      // ClassCastException if bind receives a root that is not a CardView, before any child is
      // searched.
      CardView emptyListCard = (CardView) rootView;

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.list_item_count;
      TextView listItemCount = rootView.findViewById(id);
      if (listItemCount == null) {
        break missingId;
      }

      id = R.id.populate_list_action;
      TextView populateListAction = rootView.findViewById(id);
      if (populateListAction == null) {
        break missingId;
      }

      return new EmptyListLandingLayoutBinding((CardView) rootView, emptyListCard, iconImage,
          listItemCount, populateListAction);
    }
    // For example, when icon_image is found but list_item_count is not, id still holds
    // list_item_count, the message names that resource, and populate_list_action is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

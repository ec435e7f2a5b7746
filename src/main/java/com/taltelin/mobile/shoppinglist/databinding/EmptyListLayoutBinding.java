package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;
import com.taltelin.mobile.shoppinglist.ui.view.ShoppingListLandingView;

public final class EmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShoppingListLandingView emptyListCartCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivPastPurchases;

  @NonNull
  public final TextView tvPastPurchases;

  @NonNull
  public final TextView tvStartYourList;

  @NonNull
  public final TextView tvSubTextLine1;

  @NonNull
  public final TextView tvSubTextLine2;

  private EmptyListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShoppingListLandingView emptyListCartCard, @NonNull ImageView iconImage,
      @NonNull ImageView ivPastPurchases, @NonNull TextView tvPastPurchases,
      @NonNull TextView tvStartYourList, @NonNull TextView tvSubTextLine1,
      @NonNull TextView tvSubTextLine2) {
    this.rootView = rootView;
    this.emptyListCartCard = emptyListCartCard;
    this.iconImage = iconImage;
    this.ivPastPurchases = ivPastPurchases;
    this.tvPastPurchases = tvPastPurchases;
    this.tvStartYourList = tvStartYourList;
    this.tvSubTextLine1 = tvSubTextLine1;
    this.tvSubTextLine2 = tvSubTextLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup sets id first, so when the block exits early id names the view that was
      // missing, and later views are not searched.
      id = R.id.emptyListCartCard;
      ShoppingListLandingView emptyListCartCard = rootView.findViewById(id);
      if (emptyListCartCard == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivPastPurchases;
      ImageView ivPastPurchases = rootView.findViewById(id);
      if (ivPastPurchases == null) {
        break missingId;
      }

      id = R.id.tvPastPurchases;
      TextView tvPastPurchases = rootView.findViewById(id);
      if (tvPastPurchases == null) {
        break missingId;
      }

      id = R.id.tvStartYourList;
      TextView tvStartYourList = rootView.findViewById(id);
      if (tvStartYourList == null) {
        break missingId;
      }

      id = R.id.tvSubTextLine1;
      TextView tvSubTextLine1 = rootView.findViewById(id);
      if (tvSubTextLine1 == null) {
        break missingId;
      }

      id = R.id.tvSubTextLine2;
      TextView tvSubTextLine2 = rootView.findViewById(id);
      if (tvSubTextLine2 == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type could throw ClassCastException.
      return new EmptyListLayoutBinding((ConstraintLayout) rootView, emptyListCartCard, iconImage,
          ivPastPurchases, tvPastPurchases, tvStartYourList, tvSubTextLine1, tvSubTextLine2);
    }
    // For example, if only tvSubTextLine2 is missing, six lookups succeed, id ends as
    // tvSubTextLine2 and the exception message carries that resource's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

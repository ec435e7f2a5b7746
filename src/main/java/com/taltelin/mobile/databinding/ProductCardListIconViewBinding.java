/*
 * Binds product_card_list_icon_view, giving typed access to two image buttons, a ConstraintLayout
 * Placeholder and a quantity badge text view. inflate loads the layout under an optional parent
 * and delegates to bind. bind checks the four children in the order listIcon, listIconPlus,
 * placeHolder, quantityBadge and throws for the first one it cannot find. Once built, the object
 * stores only these references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * All five fields are set once in the private constructor, so a binding only exists when every
 * child was found.
 */
public final class ProductCardListIconViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton listIcon;

  @NonNull
  public final ImageButton listIconPlus;

  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final TextView quantityBadge;

  private ProductCardListIconViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton listIcon, @NonNull ImageButton listIconPlus,
      @NonNull Placeholder placeHolder, @NonNull TextView quantityBadge) {
    this.rootView = rootView;
    this.listIcon = listIcon;
    this.listIconPlus = listIconPlus;
    this.placeHolder = placeHolder;
    this.quantityBadge = quantityBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardListIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardListIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root use the parent's layout params
    // without being attached yet; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.product_card_list_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardListIconViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id naming the
    // view that was not found.
    missingId: {
      id = com.bakersplus.mobile.R.id.listIcon;
      ImageButton listIcon = rootView.findViewById(id);
      if (listIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.listIconPlus;
      ImageButton listIconPlus = rootView.findViewById(id);
      if (listIconPlus == null) {
        break missingId;
      }

      // Placeholder is looked up like any other child, so the layout must contain a view with this
      // ID of that type.
      id = R.id.placeHolder;
      Placeholder placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quantityBadge;
      TextView quantityBadge = rootView.findViewById(id);
      if (quantityBadge == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ProductCardListIconViewBinding((ConstraintLayout) rootView, listIcon,
          listIconPlus, placeHolder, quantityBadge);
    }
    // For example, if listIcon is found but listIconPlus is not, id still holds listIconPlus here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

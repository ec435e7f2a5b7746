/*
 * Binds one returnable-item row of the selection list: product image and description, a clickable
 * icon, and a KdsTags view for the ineligible tag. bind resolves the children by ID in a fixed
 * order, reuses the root itself as listItemContainer, and throws naming the first absent ID
 * instead of returning a partial binding. Both inflate overloads end in bind, so a row built
 * either way has passed the same checks.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_select_returnable_item.xml, one item row on the returns selection
 * screen. listItemContainer is the root itself.
 */
public final class ReturnsSelectReturnableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clickableIcon;

  /**
   * findViewById's result is cast to KdsTags on assignment, so a different view type at
   * ineligible_tag fails with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final KdsTags ineligibleTag;

  /**
   * Points at the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  private ReturnsSelectReturnableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clickableIcon, @NonNull KdsTags ineligibleTag,
      @NonNull LinearLayout listItemContainer, @NonNull TextView productDescription,
      @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.clickableIcon = clickableIcon;
    this.ineligibleTag = ineligibleTag;
    this.listItemContainer = listItemContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSelectReturnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the row is detached and
    // carries no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static ReturnsSelectReturnableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.returns_select_returnable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSelectReturnableItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The order sets which ID is reported: a row lacking both clickable_icon and product_image
    // throws naming clickable_icon.
    missingId: {
      id = R.id.clickable_icon;
      ImageView clickableIcon = rootView.findViewById(id);
      if (clickableIcon == null) {
        break missingId;
      }

      id = R.id.ineligible_tag;
      KdsTags ineligibleTag = rootView.findViewById(id);
      if (ineligibleTag == null) {
        break missingId;
      }

      // listItemContainer is the root itself, so it needs no lookup.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      // Every non-null check has passed by here, so each public field of the binding is set.
      return new ReturnsSelectReturnableItemBinding((LinearLayout) rootView, clickableIcon,
          ineligibleTag, listItemContainer, productDescription, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

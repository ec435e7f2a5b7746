/*
 * Binds the cart_store_row layout: a LinearLayout root holding a button, an ImageView, three
 * RelativeLayouts, three TextViews and a plain divider view. inflate creates the view tree and
 * hands it to bind. bind checks the children in a fixed order and stops at the first ID it cannot
 * find; it builds the holder only once all nine are present. findViewById searches the whole
 * subtree under the root, so it does not matter which container each view is nested in.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CartStoreRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final RelativeLayout itemImageGroup;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final RelativeLayout storeDetailsContainer;

  @NonNull
  public final RelativeLayout storeIconContainer;

  @NonNull
  public final TextView storeInformation1;

  @NonNull
  public final TextView storeInformation2;

  @NonNull
  public final TextView storeVanityName;

  @NonNull
  public final View viewDivider;

  private CartStoreRowBinding(@NonNull LinearLayout rootView, @NonNull Button changeButton,
      @NonNull RelativeLayout itemImageGroup, @NonNull ImageView mapMarker,
      @NonNull RelativeLayout storeDetailsContainer, @NonNull RelativeLayout storeIconContainer,
      @NonNull TextView storeInformation1, @NonNull TextView storeInformation2,
      @NonNull TextView storeVanityName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.itemImageGroup = itemImageGroup;
    this.mapMarker = mapMarker;
    this.storeDetailsContainer = storeDetailsContainer;
    this.storeIconContainer = storeIconContainer;
    this.storeInformation1 = storeInformation1;
    this.storeInformation2 = storeInformation2;
    this.storeVanityName = storeVanityName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartStoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and its layout_
    // attributes are not turned into layout parameters, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartStoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_store_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartStoreRowBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing ID. For example, if map_marker is absent, the first two lookups succeed,
    // id is left at R.id.map_marker, and the message names that resource.
    int id;
    missingId: {
      id = R.id.change_button;
      Button changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.item_image_group;
      RelativeLayout itemImageGroup = rootView.findViewById(id);
      if (itemImageGroup == null) {
        break missingId;
      }

      id = R.id.map_marker;
      ImageView mapMarker = rootView.findViewById(id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.store_details_container;
      RelativeLayout storeDetailsContainer = rootView.findViewById(id);
      if (storeDetailsContainer == null) {
        break missingId;
      }

      id = R.id.store_icon_container;
      RelativeLayout storeIconContainer = rootView.findViewById(id);
      if (storeIconContainer == null) {
        break missingId;
      }

      // These three IDs are read from com.bakersplus.mobile.R while the others use
      // com.taltelin.mobile.R. Each must equal the ID the inflated layout assigns, or the lookup
      // returns null and bind throws.
      id = com.bakersplus.mobile.R.id.store_information_1;
      TextView storeInformation1 = rootView.findViewById(id);
      if (storeInformation1 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_information_2;
      TextView storeInformation2 = rootView.findViewById(id);
      if (storeInformation2 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_vanity_name;
      TextView storeVanityName = rootView.findViewById(id);
      if (storeVanityName == null) {
        break missingId;
      }

      // viewDivider is typed as plain View, so a view of any class with this ID satisfies the
      // lookup.
      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new CartStoreRowBinding((LinearLayout) rootView, changeButton, itemImageGroup,
          mapMarker, storeDetailsContainer, storeIconContainer, storeInformation1, storeInformation2,
          storeVanityName, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_store_map_card layout: a LinearLayout root plus five children, namely a
 * CardView, an icon, two text views and an image button. bind resolves the five children by id,
 * reuses the root itself as the card-container field, and builds the holder. If a child is
 * missing, it throws naming that id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentStoreMapCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailedText;

  @NonNull
  public final ImageButton goToMapButton;

  @NonNull
  public final CardView inStoreMapCardContainer;

  @NonNull
  public final TextView mapWelcome;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final LinearLayout storeMapCardContainer;

  @NonNull
  public final ImageView storeMapIcon;

  private FragmentStoreMapCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailedText, @NonNull ImageButton goToMapButton,
      @NonNull CardView inStoreMapCardContainer, @NonNull TextView mapWelcome,
      @NonNull LinearLayout storeMapCardContainer, @NonNull ImageView storeMapIcon) {
    this.rootView = rootView;
    this.detailedText = detailedText;
    this.goToMapButton = goToMapButton;
    this.inStoreMapCardContainer = inStoreMapCardContainer;
    this.mapWelcome = mapWelcome;
    this.storeMapCardContainer = storeMapCardContainer;
    this.storeMapIcon = storeMapIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreMapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreMapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by addView after inflating, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreMapCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detailed_text;
      TextView detailedText = rootView.findViewById(R.id.detailed_text);
      if (detailedText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.go_to_map_button;
      ImageButton goToMapButton = rootView.findViewById(com.bakersplus.mobile.R.id.go_to_map_button);
      if (goToMapButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.in_store_map_card_container;
      CardView inStoreMapCardContainer = rootView.findViewById(com.bakersplus.mobile.R.id.in_store_map_card_container);
      if (inStoreMapCardContainer == null) {
        break missingId;
      }

      id = R.id.map_welcome;
      TextView mapWelcome = rootView.findViewById(R.id.map_welcome);
      if (mapWelcome == null) {
        break missingId;
      }

      // This step has no lookup and no null check, and id keeps the map_welcome value. The cast
      // requires the root to be a LinearLayout and throws a ClassCastException otherwise.
      LinearLayout storeMapCardContainer = (LinearLayout) rootView;

      // Lookups resume after the root-based field; a missing store_map_icon is still reported
      // under its own id because id is reassigned first.
      id = R.id.store_map_icon;
      ImageView storeMapIcon = rootView.findViewById(R.id.store_map_icon);
      if (storeMapIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as storeMapCardContainer, so both
      // fields alias one view.
      return new FragmentStoreMapCardBinding((LinearLayout) rootView, detailedText, goToMapButton,
          inStoreMapCardContainer, mapWelcome, storeMapCardContainer, storeMapIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_holder_map_level layout, whose MaterialCardView root contains a badge TextView, a
 * title TextView and a FrameLayout. bind checks the badge, the title and the FrameLayout by ID in
 * that order and throws on the first one absent. Instances come only from bind, called directly or
 * through either inflate overload.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.mobile.R;

public final class ViewHolderMapLevelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView levelBadge;

  /**
   * Set from the root cast in bind, so it is the same card that getRoot() returns.
   */
  @NonNull
  public final MaterialCardView levelCard;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final FrameLayout selectedIcon;

  private ViewHolderMapLevelBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView levelBadge, @NonNull MaterialCardView levelCard,
      @NonNull TextView levelTitle, @NonNull FrameLayout selectedIcon) {
    this.rootView = rootView;
    this.levelBadge = levelBadge;
    this.levelCard = levelCard;
    this.levelTitle = levelTitle;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMapLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMapLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_map_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMapLevelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.level_badge;
      TextView levelBadge = rootView.findViewById(id);
      if (levelBadge == null) {
        break missingId;
      }

      // The card is the root, so it is cast rather than searched for and has no null check. A root
      // of another type throws a ClassCastException here, after the badge check has passed.
      MaterialCardView levelCard = (MaterialCardView) rootView;

      id = R.id.level_title;
      TextView levelTitle = rootView.findViewById(id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      FrameLayout selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new ViewHolderMapLevelBinding((MaterialCardView) rootView, levelBadge, levelCard,
          levelTitle, selectedIcon);
    }
    // id is the last ID tried, so a layout missing only the title reports level_title even though
    // the badge was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

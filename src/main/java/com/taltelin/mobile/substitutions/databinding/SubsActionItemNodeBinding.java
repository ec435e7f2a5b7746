/*
 * Holds typed references to the six child views of the subs_action_item_node layout together with
 * its ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that has already been inflated. bind finds every child by ID before it builds
 * the object, so an instance exists only when all six were found. Otherwise it throws, naming the
 * first ID it could not find.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.substitutions.R;

public final class SubsActionItemNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fulfilled;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMoniker;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView requested;

  @NonNull
  public final KdsTags substitutionsIndicatorTag;

  private SubsActionItemNodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fulfilled,
      @NonNull ImageView itemImage, @NonNull TextView itemMoniker, @NonNull TextView quantity,
      @NonNull TextView requested, @NonNull KdsTags substitutionsIndicatorTag) {
    this.rootView = rootView;
    this.fulfilled = fulfilled;
    this.itemImage = itemImage;
    this.itemMoniker = itemMoniker;
    this.quantity = quantity;
    this.requested = requested;
    this.substitutionsIndicatorTag = substitutionsIndicatorTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsActionItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsActionItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params are applied to the root, but the inflater is
    // never allowed to attach. With attachment on, inflate would return the parent, not the
    // inflated root that bind needs. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.subs_action_item_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsActionItemNodeBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the last ID tried. For example, if item_moniker is absent,
    // fulfilled and item_image were already found and the message names item_moniker.
    missingId: {
      id = R.id.fulfilled;
      TextView fulfilled = rootView.findViewById(id);
      if (fulfilled == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_moniker;
      TextView itemMoniker = rootView.findViewById(id);
      if (itemMoniker == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.requested;
      TextView requested = rootView.findViewById(id);
      if (requested == null) {
        break missingId;
      }

      id = R.id.substitutions_indicator_tag;
      KdsTags substitutionsIndicatorTag = rootView.findViewById(id);
      if (substitutionsIndicatorTag == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new SubsActionItemNodeBinding((ConstraintLayout) rootView, fulfilled, itemImage,
          itemMoniker, quantity, requested, substitutionsIndicatorTag);
    }
    // getResourceName gives the full package:type/entry name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

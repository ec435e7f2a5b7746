/*
 * Wraps a layout with a FrameLayout root and one checkbox. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds the checkbox by id and returns an object
 * holding the root and that checkbox, or throws if the checkbox cannot be found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

@SuppressWarnings("PMD.DataClass")
public final class SwitchFulfillmentSelectAllItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox selectAllItemsToMove;

  /**
   * Private, so every instance comes from bind, which has already confirmed that the checkbox
   * exists.
   */
  private SwitchFulfillmentSelectAllItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox selectAllItemsToMove) {
    this.rootView = rootView;
    this.selectAllItemsToMove = selectAllItemsToMove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchFulfillmentSelectAllItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchFulfillmentSelectAllItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.switch_fulfillment_select_all_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchFulfillmentSelectAllItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.select_all_items_to_move;
      CheckBox selectAllItemsToMove = rootView.findViewById(id);
      if (selectAllItemsToMove == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new SwitchFulfillmentSelectAllItemLayoutBinding((FrameLayout) rootView,
          selectAllItemsToMove);
    }
    // Reached only through the break, so id still holds the lookup that failed, and the message
    // names the resource entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

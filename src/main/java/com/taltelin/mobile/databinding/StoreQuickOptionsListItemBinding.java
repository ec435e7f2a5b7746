/*
 * Binds the store_quick_options_list_item layout, a LinearLayout row with an icon button and a
 * name label. inflate produces the row, and bind finds the icon and then the name by id. bind
 * throws with the resource name of the first missing id, and casts the root only once both exist.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreQuickOptionsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton. The assignment from findViewById in bind relies on generic inference, so
   * a view of another type under this id fails there with ClassCastException.
   */
  @NonNull
  public final ImageButton quickOptionIcon;

  @NonNull
  public final TextView quickOptionName;

  private StoreQuickOptionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton quickOptionIcon, @NonNull TextView quickOptionName) {
    this.rootView = rootView;
    this.quickOptionIcon = quickOptionIcon;
    this.quickOptionName = quickOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreQuickOptionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreQuickOptionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. The addView below is the only attach, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.store_quick_options_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreQuickOptionsListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.quick_option_icon;
      ImageButton quickOptionIcon = rootView.findViewById(id);
      if (quickOptionIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_option_name;
      TextView quickOptionName = rootView.findViewById(id);
      if (quickOptionName == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException, after both lookups
      // have succeeded.
      return new StoreQuickOptionsListItemBinding((LinearLayout) rootView, quickOptionIcon,
          quickOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

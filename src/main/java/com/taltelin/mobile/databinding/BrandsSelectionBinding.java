/*
 * Binds a layout whose root is a NonFocusingScrollView holding two LinearLayouts and two
 * TextViews. inflate builds the tree and hands the root to bind. bind finds the four children in
 * order and stops at the first absent one with a NullPointerException naming it. Otherwise it
 * stores them with the root in final fields.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class BrandsSelectionBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final LinearLayout brandsInstalled;

  @NonNull
  public final TextView brandsInstalledHeader;

  @NonNull
  public final LinearLayout brandsNotInstalled;

  @NonNull
  public final TextView brandsNotInstalledHeader;

  private BrandsSelectionBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull LinearLayout brandsInstalled, @NonNull TextView brandsInstalledHeader,
      @NonNull LinearLayout brandsNotInstalled, @NonNull TextView brandsNotInstalledHeader) {
    this.rootView = rootView;
    this.brandsInstalled = brandsInstalled;
    this.brandsInstalledHeader = brandsInstalledHeader;
    this.brandsNotInstalled = brandsNotInstalled;
    this.brandsNotInstalledHeader = brandsNotInstalledHeader;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens below when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.brands_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.brands_installed;
      // A child of another class under this id throws ClassCastException at this assignment.
      LinearLayout brandsInstalled = rootView.findViewById(id);
      if (brandsInstalled == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.brands_installed_header;
      TextView brandsInstalledHeader = rootView.findViewById(id);
      if (brandsInstalledHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.brands_not_installed;
      // Reached only when both earlier views were found. If this view and its header are both
      // missing, the message names this one.
      LinearLayout brandsNotInstalled = rootView.findViewById(id);
      if (brandsNotInstalled == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.brands_not_installed_header;
      TextView brandsNotInstalledHeader = rootView.findViewById(id);
      if (brandsNotInstalledHeader == null) {
        break missingId;
      }

      // The root must be a NonFocusingScrollView for the cast to succeed.
      return new BrandsSelectionBinding((NonFocusingScrollView) rootView, brandsInstalled,
          brandsInstalledHeader, brandsNotInstalled, brandsNotInstalledHeader);
    }
    // id holds the id of the failed lookup when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store_locator_bottom_sheet layout, a CoordinatorLayout root containing a bottom sheet,
 * its chevron image and a content frame. inflate builds the tree, and bind looks up the sheet,
 * chevron and content in that order. bind throws on the first missing id, naming its resource. The
 * root is cast to CoordinatorLayout only after all three are found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class StoreLocatorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The sheet container itself. The chevron and content are separate fields, each found by its own
   * id under the root.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView bottomSheetChevron;

  @NonNull
  public final FrameLayout bottomSheetContent;

  private StoreLocatorBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView bottomSheetChevron,
      @NonNull FrameLayout bottomSheetContent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetChevron = bottomSheetChevron;
    this.bottomSheetContent = bottomSheetContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLocatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLocatorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_locator_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLocatorBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // If bottom_sheet is absent, the chevron and content are never looked up and the error names
    // bottom_sheet.
    missingId: {
      id = com.bakersplus.mobile.R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bottom_sheet_chevron;
      ImageView bottomSheetChevron = rootView.findViewById(id);
      if (bottomSheetChevron == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bottom_sheet_content;
      FrameLayout bottomSheetContent = rootView.findViewById(id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      return new StoreLocatorBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomSheetChevron, bottomSheetContent);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

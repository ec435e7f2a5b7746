/*
 * Binds the quick-options layout, whose root is a CoordinatorLayout, to typed fields, one of which
 * is itself a binding for an included savings-progress layout. Inflate feeds the new view to bind.
 * Bind checks the four ids in order and hands the savings subview to the nested binding class
 * before going on. Only when every view is found does bind call the private constructor. A missing
 * id ends in an exception that names it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentStoreQuickOptionsBinding implements ViewBinding {
  /**
   * Bind casts its argument to this type, so the layout root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object rather than a view; its own fields reach the views inside the
   * savings layout.
   */
  @NonNull
  public final StoreYearToDateSavingsProgressBinding quickOptionsSavingsLayout;

  @NonNull
  public final ImageView quickOptionsSheetHandle;

  @NonNull
  public final FrameLayout quickOptionsViewContainer;

  @NonNull
  public final ConstraintLayout storeQuickOptionsSheet;

  private FragmentStoreQuickOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StoreYearToDateSavingsProgressBinding quickOptionsSavingsLayout,
      @NonNull ImageView quickOptionsSheetHandle, @NonNull FrameLayout quickOptionsViewContainer,
      @NonNull ConstraintLayout storeQuickOptionsSheet) {
    this.rootView = rootView;
    this.quickOptionsSavingsLayout = quickOptionsSavingsLayout;
    this.quickOptionsSheetHandle = quickOptionsSheetHandle;
    this.quickOptionsViewContainer = quickOptionsViewContainer;
    this.storeQuickOptionsSheet = storeQuickOptionsSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreQuickOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreQuickOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches manually below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_quick_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreQuickOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_options_savings_layout;
      // Fetched as a plain View because it is passed straight to the nested binding's bind instead
      // of being stored.
      View quickOptionsSavingsLayout = rootView.findViewById(id);
      if (quickOptionsSavingsLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before the sheet handle, container and sheet ids are
      // looked up, so any failure inside it surfaces before those later checks run.
      StoreYearToDateSavingsProgressBinding binding_quickOptionsSavingsLayout = StoreYearToDateSavingsProgressBinding.bind(quickOptionsSavingsLayout);

      id = R.id.quick_options_sheet_handle;
      ImageView quickOptionsSheetHandle = rootView.findViewById(id);
      if (quickOptionsSheetHandle == null) {
        break missingId;
      }

      id = R.id.quick_options_view_container;
      FrameLayout quickOptionsViewContainer = rootView.findViewById(id);
      if (quickOptionsViewContainer == null) {
        break missingId;
      }

      // The sheet is a ConstraintLayout found by id inside the root. It is a separate view from
      // the CoordinatorLayout root held in rootView.
      id = com.bakersplus.mobile.R.id.store_quick_options_sheet;
      ConstraintLayout storeQuickOptionsSheet = rootView.findViewById(id);
      if (storeQuickOptionsSheet == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the nested binding, not the raw savings
      // view, is what gets stored.
      return new FragmentStoreQuickOptionsBinding((CoordinatorLayout) rootView,
          binding_quickOptionsSavingsLayout, quickOptionsSheetHandle, quickOptionsViewContainer,
          storeQuickOptionsSheet);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

/**
 * The type Barcode split window capture container binding.
 */
public final class BarcodeSplitWindowCaptureContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * appBarLayout and toolbar may be null, because bind stores null when they are absent instead of
   * failing. Callers must null-check both.
   */
  @Nullable
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout resultsFragment;

  @NonNull
  public final FrameLayout scanningFragment;

  @Nullable
  public final ToolbarBinding toolbar;

  private BarcodeSplitWindowCaptureContainerBinding(@NonNull DrawerLayout rootView,
      @Nullable AppBarLayout appBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout resultsFragment, @NonNull FrameLayout scanningFragment,
      @Nullable ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.resultsFragment = resultsFragment;
    this.scanningFragment = scanningFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Gets barcode split window capture container binding.
   *
   * @param inflater the inflater
   * @return the barcode split window capture container binding
   */
  @NonNull
  public static BarcodeSplitWindowCaptureContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets barcode split window capture container binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the barcode split window capture container binding
   */
  @NonNull
  public static BarcodeSplitWindowCaptureContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only by the explicit addView. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.barcode_split_window_capture_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind barcode split window capture container binding.
   *
   * @param rootView the root view
   * @return the barcode split window capture container binding
   */
  @NonNull
  public static BarcodeSplitWindowCaptureContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar_layout is not null-checked, so its absence is stored as null. id is overwritten by
      // the next required lookup, so it never appears in the error message.
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);

      // The root doubles as drawerLayout. A non-DrawerLayout root throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Only results_fragment and scanning_fragment are required in this layout. A miss on either
      // one reports that ID.
      id = R.id.results_fragment;
      FrameLayout resultsFragment = rootView.findViewById(id);
      if (resultsFragment == null) {
        break missingId;
      }

      id = R.id.scanning_fragment;
      FrameLayout scanningFragment = rootView.findViewById(id);
      if (scanningFragment == null) {
        break missingId;
      }

      // The toolbar is an included layout. It is wrapped in ToolbarBinding only when found, so
      // bind never receives null and the field stays null otherwise.
      id = com.bakersplus.mobile.R.id.toolbar;
      ToolbarBinding toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        toolbar = null;
      } else {
        toolbar = ToolbarBinding.bind(toolbarView);
      }

      return new BarcodeSplitWindowCaptureContainerBinding((DrawerLayout) rootView, appBarLayout,
          drawerLayout, resultsFragment, scanningFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

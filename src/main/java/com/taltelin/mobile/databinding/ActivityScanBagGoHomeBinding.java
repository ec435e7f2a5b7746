/*
 * Wraps one inflated layout whose root is a DrawerLayout. It holds typed references to a toolbar,
 * scrims, sheet containers and a scanner container, plus three nested bindings for included
 * layouts. Callers either use inflate, which inflates the layout and hands the root to bind, or
 * call bind directly on a tree that is already inflated. bind looks up every required view by id
 * in a fixed order. It either builds the binding from all of them or throws on the first one that
 * is absent. The fields are final, so each reference stays tied to the views of that one tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

public final class ActivityScanBagGoHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton closeSbg;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding of an included layout rather than a plain view, made by running
   * MainBottomNavBinding.bind on the view found under main_bottom_nav, so its own fields point
   * inside that subtree.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final AppBarLayout sbgAppBar;

  @NonNull
  public final View sbgBagScrim;

  /**
   * Like mainBottomNav, this field and the next two hold bindings of included layouts, each bound
   * from the container view found under its id.
   */
  @NonNull
  public final CommonBottomBarBinding sbgBagSheetContainer;

  @NonNull
  public final SbgHomeBottomNavigationBinding sbgBottomNav;

  @NonNull
  public final SbgProductBottomBarBinding sbgBottomSheetContainer;

  @NonNull
  public final CoordinatorLayout sbgContentContainerWrapper;

  @NonNull
  public final NestedScrollView sbgHomeMainContent;

  @NonNull
  public final KdsMessage sbgMaxQuantityWarning;

  @NonNull
  public final Button sbgPluButton;

  @NonNull
  public final View sbgProductCardScrim;

  @NonNull
  public final FrameLayout sbgTapToResumeScanning;

  @NonNull
  public final Toolbar sbgToolbar;

  @NonNull
  public final RelativeLayout sbgToolbarContainer;

  @NonNull
  public final TextView sbgToolbarTitle;

  @NonNull
  public final FrameLayout scannerContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityScanBagGoHomeBinding(@NonNull DrawerLayout rootView, @NonNull ImageButton closeSbg,
      @NonNull DrawerLayout drawerLayout, @NonNull MainBottomNavBinding mainBottomNav,
      @NonNull AppBarLayout sbgAppBar, @NonNull View sbgBagScrim,
      @NonNull CommonBottomBarBinding sbgBagSheetContainer,
      @NonNull SbgHomeBottomNavigationBinding sbgBottomNav,
      @NonNull SbgProductBottomBarBinding sbgBottomSheetContainer,
      @NonNull CoordinatorLayout sbgContentContainerWrapper,
      @NonNull NestedScrollView sbgHomeMainContent, @NonNull KdsMessage sbgMaxQuantityWarning,
      @NonNull Button sbgPluButton, @NonNull View sbgProductCardScrim,
      @NonNull FrameLayout sbgTapToResumeScanning, @NonNull Toolbar sbgToolbar,
      @NonNull RelativeLayout sbgToolbarContainer, @NonNull TextView sbgToolbarTitle,
      @NonNull FrameLayout scannerContainer) {
    this.rootView = rootView;
    this.closeSbg = closeSbg;
    this.drawerLayout = drawerLayout;
    this.mainBottomNav = mainBottomNav;
    this.sbgAppBar = sbgAppBar;
    this.sbgBagScrim = sbgBagScrim;
    this.sbgBagSheetContainer = sbgBagSheetContainer;
    this.sbgBottomNav = sbgBottomNav;
    this.sbgBottomSheetContainer = sbgBottomSheetContainer;
    this.sbgContentContainerWrapper = sbgContentContainerWrapper;
    this.sbgHomeMainContent = sbgHomeMainContent;
    this.sbgMaxQuantityWarning = sbgMaxQuantityWarning;
    this.sbgPluButton = sbgPluButton;
    this.sbgProductCardScrim = sbgProductCardScrim;
    this.sbgTapToResumeScanning = sbgTapToResumeScanning;
    this.sbgToolbar = sbgToolbar;
    this.sbgToolbarContainer = sbgToolbarContainer;
    this.sbgToolbarTitle = sbgToolbarTitle;
    this.scannerContainer = scannerContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBagGoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot in a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBagGoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_scan_bag_go_home, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a parent, so passing attachToParent as true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBagGoHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still holding that lookup's id. For example, if close_sbg is
    // found but main_bottom_nav is not, id is main_bottom_nav's id when the block exits and later
    // ids are never checked.
    missingId: {
      id = com.bakersplus.mobile.R.id.close_sbg;
      ImageButton closeSbg = rootView.findViewById(id);
      if (closeSbg == null) {
        break missingId;
      }

      // The root itself serves as the drawer, so no lookup is needed, but this cast throws
      // ClassCastException if the tree passed in has a different root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view error for a view inside the included
      // layout, before any of the remaining lookups here run.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = com.bakersplus.mobile.R.id.sbg_app_bar;
      AppBarLayout sbgAppBar = rootView.findViewById(id);
      if (sbgAppBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_bag_scrim;
      View sbgBagScrim = rootView.findViewById(id);
      if (sbgBagScrim == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_bag_sheet_container;
      View sbgBagSheetContainer = rootView.findViewById(id);
      if (sbgBagSheetContainer == null) {
        break missingId;
      }
      CommonBottomBarBinding binding_sbgBagSheetContainer = CommonBottomBarBinding.bind(sbgBagSheetContainer);

      id = R.id.sbg_bottom_nav;
      View sbgBottomNav = rootView.findViewById(id);
      if (sbgBottomNav == null) {
        break missingId;
      }
      SbgHomeBottomNavigationBinding binding_sbgBottomNav = SbgHomeBottomNavigationBinding.bind(sbgBottomNav);

      id = com.bakersplus.mobile.R.id.sbg_bottom_sheet_container;
      View sbgBottomSheetContainer = rootView.findViewById(id);
      if (sbgBottomSheetContainer == null) {
        break missingId;
      }
      SbgProductBottomBarBinding binding_sbgBottomSheetContainer = SbgProductBottomBarBinding.bind(sbgBottomSheetContainer);

      id = R.id.sbg_content_container_wrapper;
      CoordinatorLayout sbgContentContainerWrapper = rootView.findViewById(id);
      if (sbgContentContainerWrapper == null) {
        break missingId;
      }

      id = R.id.sbg_home_main_content;
      NestedScrollView sbgHomeMainContent = rootView.findViewById(id);
      if (sbgHomeMainContent == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_max_quantity_warning;
      KdsMessage sbgMaxQuantityWarning = rootView.findViewById(id);
      if (sbgMaxQuantityWarning == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_plu_button;
      Button sbgPluButton = rootView.findViewById(id);
      if (sbgPluButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_product_card_scrim;
      View sbgProductCardScrim = rootView.findViewById(id);
      if (sbgProductCardScrim == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_tap_to_resume_scanning;
      FrameLayout sbgTapToResumeScanning = rootView.findViewById(id);
      if (sbgTapToResumeScanning == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_toolbar;
      Toolbar sbgToolbar = rootView.findViewById(id);
      if (sbgToolbar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_toolbar_container;
      RelativeLayout sbgToolbarContainer = rootView.findViewById(id);
      if (sbgToolbarContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_toolbar_title;
      TextView sbgToolbarTitle = rootView.findViewById(id);
      if (sbgToolbarTitle == null) {
        break missingId;
      }

      id = R.id.scanner_container;
      FrameLayout scannerContainer = rootView.findViewById(id);
      if (scannerContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new ActivityScanBagGoHomeBinding((DrawerLayout) rootView, closeSbg, drawerLayout,
          binding_mainBottomNav, sbgAppBar, sbgBagScrim, binding_sbgBagSheetContainer,
          binding_sbgBottomNav, binding_sbgBottomSheetContainer, sbgContentContainerWrapper,
          sbgHomeMainContent, sbgMaxQuantityWarning, sbgPluButton, sbgProductCardScrim,
          sbgTapToResumeScanning, sbgToolbar, sbgToolbarContainer, sbgToolbarTitle,
          scannerContainer);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

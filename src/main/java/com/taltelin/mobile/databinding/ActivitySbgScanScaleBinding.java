/*
 * Binds the views of the activity_sbg_scan_scale layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up each required view by id in a fixed order and
 * stops at the first one not found, so an instance exists only when all thirteen children were
 * found. Two children are included layouts and are exposed as their own nested binding objects
 * rather than as plain views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivitySbgScanScaleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton sbgArrowBack;

  @NonNull
  public final ProgressBar sbgScaleProgressBar;

  @NonNull
  public final ConstraintLayout sbgScaleProgressScrim;

  /**
   * Nested binding for an included layout, so the views inside it are reached through this object
   * rather than as direct fields here.
   */
  @NonNull
  public final CommonBottomBarBinding sbgScaleWeighSheetContainer;

  @NonNull
  public final RelativeLayout sbgToolbarContainer;

  @NonNull
  public final TextView sbgToolbarTitle;

  @NonNull
  public final AppBarLayout scaleAppBar;

  @NonNull
  public final NestedScrollView scaleMainContent;

  /**
   * Also a nested binding built from an included layout's root, like sbgScaleWeighSheetContainer.
   */
  @NonNull
  public final SbgScaleBottomNavigationBinding scaleNavBottom;

  @NonNull
  public final TextView scaleProgressText;

  @NonNull
  public final FragmentContainerView scaleScannerContainer;

  @NonNull
  public final Toolbar scaleToolbar;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor only stores the references and checks nothing itself.
   */
  private ActivitySbgScanScaleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton sbgArrowBack, @NonNull ProgressBar sbgScaleProgressBar,
      @NonNull ConstraintLayout sbgScaleProgressScrim,
      @NonNull CommonBottomBarBinding sbgScaleWeighSheetContainer,
      @NonNull RelativeLayout sbgToolbarContainer, @NonNull TextView sbgToolbarTitle,
      @NonNull AppBarLayout scaleAppBar, @NonNull NestedScrollView scaleMainContent,
      @NonNull SbgScaleBottomNavigationBinding scaleNavBottom, @NonNull TextView scaleProgressText,
      @NonNull FragmentContainerView scaleScannerContainer, @NonNull Toolbar scaleToolbar,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.sbgArrowBack = sbgArrowBack;
    this.sbgScaleProgressBar = sbgScaleProgressBar;
    this.sbgScaleProgressScrim = sbgScaleProgressScrim;
    this.sbgScaleWeighSheetContainer = sbgScaleWeighSheetContainer;
    this.sbgToolbarContainer = sbgToolbarContainer;
    this.sbgToolbarTitle = sbgToolbarTitle;
    this.scaleAppBar = scaleAppBar;
    this.scaleMainContent = scaleMainContent;
    this.scaleNavBottom = scaleNavBottom;
    this.scaleProgressText = scaleProgressText;
    this.scaleScannerContainer = scaleScannerContainer;
    this.scaleToolbar = scaleToolbar;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgScanScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must put getRoot() into a hierarchy itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgScanScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build the root's layout
    // parameters; attaching is done below, so the returned view is the layout root itself and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_sbg_scan_scale, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgScanScaleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that was not
    // found; the block ends normally only through the return.
    missingId: {
      // This id comes from a fully qualified R class rather than the imported one; every id is
      // searched in the same rootView.
      id = com.bakersplus.mobile.R.id.sbg_arrow_back;
      ImageButton sbgArrowBack = rootView.findViewById(id);
      if (sbgArrowBack == null) {
        break missingId;
      }

      id = R.id.sbg_scale_progress_bar;
      ProgressBar sbgScaleProgressBar = rootView.findViewById(id);
      if (sbgScaleProgressBar == null) {
        break missingId;
      }

      id = R.id.sbg_scale_progress_scrim;
      ConstraintLayout sbgScaleProgressScrim = rootView.findViewById(id);
      if (sbgScaleProgressScrim == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_scale_weigh_sheet_container;
      View sbgScaleWeighSheetContainer = rootView.findViewById(id);
      if (sbgScaleWeighSheetContainer == null) {
        break missingId;
      }
      // Reached only once the included view exists, and the nested binding is built from that view
      // so that its own children are searched inside it.
      CommonBottomBarBinding binding_sbgScaleWeighSheetContainer = CommonBottomBarBinding.bind(sbgScaleWeighSheetContainer);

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

      id = R.id.scale_app_bar;
      AppBarLayout scaleAppBar = rootView.findViewById(id);
      if (scaleAppBar == null) {
        break missingId;
      }

      id = R.id.scale_main_content;
      NestedScrollView scaleMainContent = rootView.findViewById(id);
      if (scaleMainContent == null) {
        break missingId;
      }

      id = R.id.scale_nav_bottom;
      View scaleNavBottom = rootView.findViewById(id);
      if (scaleNavBottom == null) {
        break missingId;
      }
      SbgScaleBottomNavigationBinding binding_scaleNavBottom = SbgScaleBottomNavigationBinding.bind(scaleNavBottom);

      id = R.id.scale_progress_text;
      TextView scaleProgressText = rootView.findViewById(id);
      if (scaleProgressText == null) {
        break missingId;
      }

      id = R.id.scale_scanner_container;
      FragmentContainerView scaleScannerContainer = rootView.findViewById(id);
      if (scaleScannerContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.scale_toolbar;
      Toolbar scaleToolbar = rootView.findViewById(id);
      if (scaleToolbar == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a different root type that
      // holds every id fails here with ClassCastException.
      return new ActivitySbgScanScaleBinding((CoordinatorLayout) rootView, sbgArrowBack,
          sbgScaleProgressBar, sbgScaleProgressScrim, binding_sbgScaleWeighSheetContainer,
          sbgToolbarContainer, sbgToolbarTitle, scaleAppBar, scaleMainContent,
          binding_scaleNavBottom, scaleProgressText, scaleScannerContainer, scaleToolbar,
          topGuideline);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message,
    // and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind makes a missing view show up at binding time, with its name, rather than
    // at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

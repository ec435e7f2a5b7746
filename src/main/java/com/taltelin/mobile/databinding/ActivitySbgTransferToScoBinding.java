/*
 * Binds the views of the activity_sbg_transfer_to_sco layout to typed fields for the code that
 * shows this screen. Both inflate overloads inflate the layout and then hand the root to bind,
 * which callers may also use directly on an already inflated root. bind checks thirteen ids in a
 * fixed order and throws on the first one missing, so each instance holds non-null references to
 * every view. Unlike the scan scale binding, no child here is a nested binding; the bottom bar is
 * held directly as a BottomBar view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class ActivitySbgTransferToScoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as CoordinatorLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton sbgArrowBack;

  @NonNull
  public final ProgressBar sbgScoProgressBar;

  @NonNull
  public final ConstraintLayout sbgScoProgressScrim;

  @NonNull
  public final RelativeLayout sbgToolbarContainer;

  @NonNull
  public final TextView sbgToolbarTitle;

  @NonNull
  public final AppBarLayout scoAppBar;

  @NonNull
  public final TextView scoEstimatedTotal;

  @NonNull
  public final NestedScrollView scoMainContent;

  /**
   * Held as the BottomBar view type itself, so findViewById must return an instance of that class
   * for this id.
   */
  @NonNull
  public final BottomBar scoNavBottom;

  @NonNull
  public final TextView scoProgressText;

  @NonNull
  public final FrameLayout scoScannerContainer;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Toolbar transferToScoToolbar;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; it stores the
   * references without checks.
   */
  private ActivitySbgTransferToScoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton sbgArrowBack, @NonNull ProgressBar sbgScoProgressBar,
      @NonNull ConstraintLayout sbgScoProgressScrim,
      @NonNull RelativeLayout sbgToolbarContainer, @NonNull TextView sbgToolbarTitle,
      @NonNull AppBarLayout scoAppBar, @NonNull TextView scoEstimatedTotal,
      @NonNull NestedScrollView scoMainContent, @NonNull BottomBar scoNavBottom,
      @NonNull TextView scoProgressText, @NonNull FrameLayout scoScannerContainer,
      @NonNull Guideline topGuideline, @NonNull Toolbar transferToScoToolbar) {
    this.rootView = rootView;
    this.sbgArrowBack = sbgArrowBack;
    this.sbgScoProgressBar = sbgScoProgressBar;
    this.sbgScoProgressScrim = sbgScoProgressScrim;
    this.sbgToolbarContainer = sbgToolbarContainer;
    this.sbgToolbarTitle = sbgToolbarTitle;
    this.scoAppBar = scoAppBar;
    this.scoEstimatedTotal = scoEstimatedTotal;
    this.scoMainContent = scoMainContent;
    this.scoNavBottom = scoNavBottom;
    this.scoProgressText = scoProgressText;
    this.scoScannerContainer = scoScannerContainer;
    this.topGuideline = topGuideline;
    this.transferToScoToolbar = transferToScoToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgTransferToScoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller is responsible for adding getRoot() to a window
    // or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgTransferToScoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, which bind
    // needs; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_sbg_transfer_to_sco, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgTransferToScoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found;
    // normal exit from the block happens only through the return.
    missingId: {
      // Some ids in this method come from a fully qualified R class, others from the imported one,
      // and all are searched in the same rootView.
      id = com.bakersplus.mobile.R.id.sbg_arrow_back;
      ImageButton sbgArrowBack = rootView.findViewById(id);
      if (sbgArrowBack == null) {
        break missingId;
      }

      id = R.id.sbg_sco_progress_bar;
      ProgressBar sbgScoProgressBar = rootView.findViewById(id);
      if (sbgScoProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_sco_progress_scrim;
      ConstraintLayout sbgScoProgressScrim = rootView.findViewById(id);
      if (sbgScoProgressScrim == null) {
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

      id = R.id.sco_app_bar;
      AppBarLayout scoAppBar = rootView.findViewById(id);
      if (scoAppBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sco_estimated_total;
      TextView scoEstimatedTotal = rootView.findViewById(id);
      if (scoEstimatedTotal == null) {
        break missingId;
      }

      id = R.id.sco_main_content;
      NestedScrollView scoMainContent = rootView.findViewById(id);
      if (scoMainContent == null) {
        break missingId;
      }

      id = R.id.sco_nav_bottom;
      // findViewById infers BottomBar from the assignment, so a view of another class under this
      // id fails with ClassCastException rather than returning null.
      BottomBar scoNavBottom = rootView.findViewById(id);
      if (scoNavBottom == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sco_progress_text;
      TextView scoProgressText = rootView.findViewById(id);
      if (scoProgressText == null) {
        break missingId;
      }

      id = R.id.sco_scanner_container;
      FrameLayout scoScannerContainer = rootView.findViewById(id);
      if (scoScannerContainer == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transfer_to_sco_toolbar;
      Toolbar transferToScoToolbar = rootView.findViewById(id);
      if (transferToScoToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed, even when every id was
      // found.
      return new ActivitySbgTransferToScoBinding((CoordinatorLayout) rootView, sbgArrowBack,
          sbgScoProgressBar, sbgScoProgressScrim, sbgToolbarContainer, sbgToolbarTitle, scoAppBar,
          scoEstimatedTotal, scoMainContent, scoNavBottom, scoProgressText, scoScannerContainer,
          topGuideline, transferToScoToolbar);
    }
    // Converts the int id into its package:type/name form for the message; getResourceName throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure names the missing view and happens at binding time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

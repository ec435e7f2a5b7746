/*
 * Binds the cart_tabs_layout screen, a ConstraintLayout root with a progress bar, a sign-in
 * button, text and icon, a TabLayout with a ViewPager, a CartSwipeRefreshLayout, and two
 * ConstraintLayout helpers, a Group and a Guideline. inflate produces the tree and delegates to
 * bind. bind resolves nine child IDs in a fixed order and fails on the first one that is missing.
 * The resulting holder exposes every view as a final public field for callers to wire up.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.swiperefresh.CartSwipeRefreshLayout;

public final class CartTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cartProgressBar;

  @NonNull
  public final Button cartSignInButton;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references. bind
   * only requires that it be present under the root.
   */
  @NonNull
  public final Group cartSignInGroup;

  @NonNull
  public final TextView cartSignInText;

  @NonNull
  public final ImageView cartSigninIcon;

  @NonNull
  public final TabLayout cartTabLayout;

  @NonNull
  public final ViewPager cartTabPager;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn and serves as an anchor for
   * constraints. It must still be found by ID for bind to succeed.
   */
  @NonNull
  public final Guideline fiftyPercentGuideline;

  @NonNull
  public final CartSwipeRefreshLayout swipeRefreshLayout;

  private CartTabsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cartProgressBar, @NonNull Button cartSignInButton,
      @NonNull Group cartSignInGroup, @NonNull TextView cartSignInText,
      @NonNull ImageView cartSigninIcon, @NonNull TabLayout cartTabLayout,
      @NonNull ViewPager cartTabPager, @NonNull Guideline fiftyPercentGuideline,
      @NonNull CartSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cartProgressBar = cartProgressBar;
    this.cartSignInButton = cartSignInButton;
    this.cartSignInGroup = cartSignInGroup;
    this.cartSignInText = cartSignInText;
    this.cartSigninIcon = cartSigninIcon;
    this.cartTabLayout = cartTabLayout;
    this.cartTabPager = cartTabPager;
    this.fiftyPercentGuideline = fiftyPercentGuideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and its layout_
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters; addView
    // below attaches the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartTabsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labeled block can name whichever view
    // caused the break.
    int id;
    missingId: {
      // IDs are interleaved from com.bakersplus.mobile.R and com.taltelin.mobile.R. Each must match
      // the ID the inflated layout assigns, or bind throws.
      id = com.bakersplus.mobile.R.id.cart_progress_bar;
      ProgressBar cartProgressBar = rootView.findViewById(id);
      if (cartProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_sign_in_button;
      Button cartSignInButton = rootView.findViewById(id);
      if (cartSignInButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_sign_in_group;
      Group cartSignInGroup = rootView.findViewById(id);
      if (cartSignInGroup == null) {
        break missingId;
      }

      id = R.id.cart_sign_in_text;
      TextView cartSignInText = rootView.findViewById(id);
      if (cartSignInText == null) {
        break missingId;
      }

      id = R.id.cart_signin_icon;
      ImageView cartSigninIcon = rootView.findViewById(id);
      if (cartSigninIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_tab_layout;
      TabLayout cartTabLayout = rootView.findViewById(id);
      if (cartTabLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_tab_pager;
      ViewPager cartTabPager = rootView.findViewById(id);
      if (cartTabPager == null) {
        break missingId;
      }

      id = R.id.fifty_percent_guideline;
      Guideline fiftyPercentGuideline = rootView.findViewById(id);
      if (fiftyPercentGuideline == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.swipe_refresh_layout;
      // The lookup result is assigned to a CartSwipeRefreshLayout variable. If the view with this
      // ID is of another class, bind throws ClassCastException instead of the missing-view
      // exception.
      CartSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The cast requires the layout root to
      // be a ConstraintLayout.
      return new CartTabsLayoutBinding((ConstraintLayout) rootView, cartProgressBar,
          cartSignInButton, cartSignInGroup, cartSignInText, cartSigninIcon, cartTabLayout,
          cartTabPager, fiftyPercentGuideline, swipeRefreshLayout);
    }
    // For example, if cart_tab_pager is missing, the first six lookups pass, id stays at that ID,
    // and the message ends with the id/cart_tab_pager name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

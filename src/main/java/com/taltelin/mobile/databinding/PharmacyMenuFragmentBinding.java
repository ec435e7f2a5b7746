/*
 * Binds the pharmacy menu layout: a ScrollView root with enroll, sign-in and sign-out buttons, a
 * progress bar, a FrameLayout, a RecyclerView and a constraint Barrier. bind resolves all seven in
 * a fixed order and either builds the holder or throws naming the first missing id. inflate only
 * creates the tree, attaching it when asked, before calling bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button menuEnrollBtn;

  @NonNull
  public final ProgressBar menuProgressBar;

  @NonNull
  public final Button menuSignInBtn;

  @NonNull
  public final Button menuSignOutBtn;

  @NonNull
  public final FrameLayout pharmacyFooterFragment;

  @NonNull
  public final RecyclerView pharmacyMenuRecycler;

  /**
   * A Barrier is itself a View in the layout, so it is found by id, and its absence fails bind
   * like any other child.
   */
  @NonNull
  public final Barrier signOptionsBarrier;

  private PharmacyMenuFragmentBinding(@NonNull ScrollView rootView, @NonNull Button menuEnrollBtn,
      @NonNull ProgressBar menuProgressBar, @NonNull Button menuSignInBtn,
      @NonNull Button menuSignOutBtn, @NonNull FrameLayout pharmacyFooterFragment,
      @NonNull RecyclerView pharmacyMenuRecycler, @NonNull Barrier signOptionsBarrier) {
    this.rootView = rootView;
    this.menuEnrollBtn = menuEnrollBtn;
    this.menuProgressBar = menuProgressBar;
    this.menuSignInBtn = menuSignInBtn;
    this.menuSignOutBtn = menuSignOutBtn;
    this.pharmacyFooterFragment = pharmacyFooterFragment;
    this.pharmacyMenuRecycler = pharmacyMenuRecycler;
    this.signOptionsBarrier = signOptionsBarrier;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.pharmacy_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Seven checks guard the constructor; for example, if only the recycler is absent, the first
    // five lookups succeed, id holds the recycler's id at the break, and the message names it.
    missingId: {
      id = R.id.menu_enroll_btn;
      Button menuEnrollBtn = rootView.findViewById(id);
      if (menuEnrollBtn == null) {
        break missingId;
      }

      id = R.id.menu_progress_bar;
      ProgressBar menuProgressBar = rootView.findViewById(id);
      if (menuProgressBar == null) {
        break missingId;
      }

      id = R.id.menu_sign_in_btn;
      Button menuSignInBtn = rootView.findViewById(id);
      if (menuSignInBtn == null) {
        break missingId;
      }

      id = R.id.menu_sign_out_btn;
      Button menuSignOutBtn = rootView.findViewById(id);
      if (menuSignOutBtn == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_fragment;
      FrameLayout pharmacyFooterFragment = rootView.findViewById(id);
      if (pharmacyFooterFragment == null) {
        break missingId;
      }

      id = R.id.pharmacy_menu_recycler;
      // findViewById also matches the root itself and nested descendants; if an id occurs twice,
      // whichever view the search reaches first is bound.
      RecyclerView pharmacyMenuRecycler = rootView.findViewById(id);
      if (pharmacyMenuRecycler == null) {
        break missingId;
      }

      id = R.id.sign_options_barrier;
      Barrier signOptionsBarrier = rootView.findViewById(id);
      if (signOptionsBarrier == null) {
        break missingId;
      }

      // The ScrollView cast is outside the missing-id path, so a different root type throws
      // ClassCastException.
      return new PharmacyMenuFragmentBinding((ScrollView) rootView, menuEnrollBtn, menuProgressBar,
          menuSignInBtn, menuSignOutBtn, pharmacyFooterFragment, pharmacyMenuRecycler,
          signOptionsBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

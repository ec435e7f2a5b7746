/*
 * Binds the promo_entry_layout resource: a ConstraintLayout root with a button, a progress bar,
 * two texts, an entry input, a divider and two Group fields. inflate inflates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each of the eight
 * child views by ID in alphabetical field order and stops at the first one absent. A successful
 * bind yields an object whose fields are all non-null and final. A failed one throws
 * NullPointerException carrying the resource name of the missing ID, so no partial binding is
 * returned.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class PromoEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button promoApplyButton;

  @NonNull
  public final ProgressBar promoApplyingProgress;

  @NonNull
  public final TextView promoApplyingText;

  @NonNull
  public final KdsGenericInput promoEntryBox;

  @NonNull
  public final Group promoManualEntryAddView;

  /**
   * Typed as a plain View, so any view class carrying this ID in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View promoManualEntryBottomDivider;

  @NonNull
  public final TextView promoManualEntryDescription;

  @NonNull
  public final Group promoManualEntryLoadingView;

  /**
   * Private; its only caller is bind, which passes views already checked non-null.
   */
  private PromoEntryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button promoApplyButton, @NonNull ProgressBar promoApplyingProgress,
      @NonNull TextView promoApplyingText, @NonNull KdsGenericInput promoEntryBox,
      @NonNull Group promoManualEntryAddView, @NonNull View promoManualEntryBottomDivider,
      @NonNull TextView promoManualEntryDescription, @NonNull Group promoManualEntryLoadingView) {
    this.rootView = rootView;
    this.promoApplyButton = promoApplyButton;
    this.promoApplyingProgress = promoApplyingProgress;
    this.promoApplyingText = promoApplyingText;
    this.promoEntryBox = promoEntryBox;
    this.promoManualEntryAddView = promoManualEntryAddView;
    this.promoManualEntryBottomDivider = promoManualEntryBottomDivider;
    this.promoManualEntryDescription = promoManualEntryDescription;
    this.promoManualEntryLoadingView = promoManualEntryLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_entry_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoEntryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so at a break id holds the ID that failed. For
      // example, if promo_applying_text is absent, the message names it and the remaining five
      // views are never searched.
      id = com.bakersplus.mobile.R.id.promo_apply_button;
      Button promoApplyButton = rootView.findViewById(id);
      if (promoApplyButton == null) {
        break missingId;
      }

      id = R.id.promo_applying_progress;
      ProgressBar promoApplyingProgress = rootView.findViewById(id);
      if (promoApplyingProgress == null) {
        break missingId;
      }

      id = R.id.promo_applying_text;
      TextView promoApplyingText = rootView.findViewById(id);
      if (promoApplyingText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.promo_entry_box;
      KdsGenericInput promoEntryBox = rootView.findViewById(id);
      if (promoEntryBox == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.promo_manual_entry_add_view;
      Group promoManualEntryAddView = rootView.findViewById(id);
      if (promoManualEntryAddView == null) {
        break missingId;
      }

      id = R.id.promo_manual_entry_bottom_divider;
      View promoManualEntryBottomDivider = rootView.findViewById(id);
      if (promoManualEntryBottomDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.promo_manual_entry_description;
      TextView promoManualEntryDescription = rootView.findViewById(id);
      if (promoManualEntryDescription == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.promo_manual_entry_loading_view;
      Group promoManualEntryLoadingView = rootView.findViewById(id);
      if (promoManualEntryLoadingView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PromoEntryLayoutBinding((ConstraintLayout) rootView, promoApplyButton,
          promoApplyingProgress, promoApplyingText, promoEntryBox, promoManualEntryAddView,
          promoManualEntryBottomDivider, promoManualEntryDescription, promoManualEntryLoadingView);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

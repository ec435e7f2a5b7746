/*
 * Binds the cart_section_header_row layout, a ConstraintLayout root with two TextViews. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each child by ID and
 * only then creates the holder; callers read the public fields and getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CartSectionHeaderRowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final TextView sectionHeaderSubLabel;

  private CartSectionHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionHeader, @NonNull TextView sectionHeaderSubLabel) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionHeaderSubLabel = sectionHeaderSubLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters; addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cart_section_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionHeaderRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the exception names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.section_header;
      TextView sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_header_sub_label;
      TextView sectionHeaderSubLabel = rootView.findViewById(id);
      if (sectionHeaderSubLabel == null) {
        break missingId;
      }

      return new CartSectionHeaderRowBinding((ConstraintLayout) rootView, sectionHeader,
          sectionHeaderSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

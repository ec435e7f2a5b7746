/*
 * Gives typed access to the views of the pharmacy_menu_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each child by ID under the
 * root and hands the results to the private constructor, so every instance holds views from one
 * inflated tree. bind throws NullPointerException naming the first required view it cannot find.
 * The sub-header is the only view allowed to be absent, so callers must null-check it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuExternalLinkLogo;

  @NonNull
  public final ImageView menuLogo;

  /**
   * Nullable because bind stores whatever findViewById returns for this ID without checking it.
   */
  @Nullable
  public final TextView menuSubHeader;

  @NonNull
  public final TextView menuTitle;

  private PharmacyMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuExternalLinkLogo, @NonNull ImageView menuLogo,
      @Nullable TextView menuSubHeader, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuExternalLinkLogo = menuExternalLinkLogo;
    this.menuLogo = menuLogo;
    this.menuSubHeader = menuSubHeader;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. It also
    // makes the call return the inflated view itself, which bind needs as its root, so adding it
    // to the parent is done by hand below.
    View root = inflater.inflate(R.layout.pharmacy_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMenuItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.menu_external_link_logo;
      ImageView menuExternalLinkLogo = rootView.findViewById(id);
      if (menuExternalLinkLogo == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = rootView.findViewById(id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_sub_header;
      // This lookup has no null check, so a layout without this view still binds, with
      // menuSubHeader left null.
      TextView menuSubHeader = rootView.findViewById(id);

      id = R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      return new PharmacyMenuItemBinding((ConstraintLayout) rootView, menuExternalLinkLogo, menuLogo,
          menuSubHeader, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login fragment layout, whose CoordinatorLayout root also serves as the background view
 * and which contains one header image. bind casts the root, finds the image, and throws naming the
 * image's id when it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout pharmacyNewLoginBkgView;

  @NonNull
  public final ImageView pharmacyTabLoginHeaderImg;

  private PharmacyLoginFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout pharmacyNewLoginBkgView,
      @NonNull ImageView pharmacyTabLoginHeaderImg) {
    this.rootView = rootView;
    this.pharmacyNewLoginBkgView = pharmacyNewLoginBkgView;
    this.pharmacyTabLoginHeaderImg = pharmacyTabLoginHeaderImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.pharmacy_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The background view is the root itself, so it needs no lookup and cannot trigger the
      // missing-id path; both fields end up pointing at the same object.
      CoordinatorLayout pharmacyNewLoginBkgView = (CoordinatorLayout) rootView;

      id = R.id.pharmacy_tab_login_header_img;
      // findViewById searches the root and its descendants; this is the only lookup, so id is
      // always assigned before any break can reach the throw.
      ImageView pharmacyTabLoginHeaderImg = rootView.findViewById(id);
      if (pharmacyTabLoginHeaderImg == null) {
        break missingId;
      }

      return new PharmacyLoginFragmentBinding((CoordinatorLayout) rootView,
          pharmacyNewLoginBkgView, pharmacyTabLoginHeaderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

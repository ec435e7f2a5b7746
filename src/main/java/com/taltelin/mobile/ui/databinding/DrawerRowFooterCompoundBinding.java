/*
 * Wraps the drawer_row_footer_compound layout, a LinearLayout root holding the trademark and
 * version text views. The single-argument inflate passes a null parent and no attachment; bind
 * resolves both text views by id before casting the root.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

public final class DrawerRowFooterCompoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView navAppTrademark;

  @NonNull
  public final TextView navAppVersion;

  private DrawerRowFooterCompoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView navAppTrademark, @NonNull TextView navAppVersion) {
    this.rootView = rootView;
    this.navAppTrademark = navAppTrademark;
    this.navAppVersion = navAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerRowFooterCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout params declared on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerRowFooterCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_row_footer_compound, parent, false);
    // Adding after inflation keeps one code path for both flag values; with attachToParent true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerRowFooterCompoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_app_trademark;
      TextView navAppTrademark = rootView.findViewById(id);
      if (navAppTrademark == null) {
        break missingId;
      }

      id = R.id.nav_app_version;
      TextView navAppVersion = rootView.findViewById(id);
      if (navAppVersion == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // shows up as ClassCastException.
      return new DrawerRowFooterCompoundBinding((LinearLayout) rootView, navAppTrademark,
          navAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

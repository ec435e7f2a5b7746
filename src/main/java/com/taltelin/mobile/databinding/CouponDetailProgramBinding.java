/*
 * Gives typed access to a layout whose root is a LinearLayout holding a program title TextView and
 * a program description TextView. Both inflate overloads end in bind, and bind can also be called
 * directly on a root inflated elsewhere. bind looks up each child by id and builds the holder only
 * when every one is found, so a returned instance never has a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponDetailProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programTitle;

  private CouponDetailProgramBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programDescription, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.programDescription = programDescription;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind needs, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.coupon_detail_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailProgramBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.program_description;
      TextView programDescription = rootView.findViewById(id);
      if (programDescription == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.program_title;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CouponDetailProgramBinding((LinearLayout) rootView, programDescription,
          programTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

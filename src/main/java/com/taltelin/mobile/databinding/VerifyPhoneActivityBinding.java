/*
 * Binds the inflated phone verification layout: an app bar, the root LinearLayout exposed a second
 * time as contentContainerWrapper, and a FrameLayout named verifyPhoneContent. bind finds the two
 * real children by id and fails with a named-resource exception if either is absent. Both inflate
 * overloads delegate to it, so every binding passes the same checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class VerifyPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentContainerWrapper;

  @NonNull
  public final FrameLayout verifyPhoneContent;

  private VerifyPhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentContainerWrapper,
      @NonNull FrameLayout verifyPhoneContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.verifyPhoneContent = verifyPhoneContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is attached on the next
    // line when requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.verify_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPhoneActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // contentContainerWrapper is not looked up: it is the root cast to LinearLayout, so it and
      // getRoot() are the same view, and a root of another type throws ClassCastException here.
      LinearLayout contentContainerWrapper = (LinearLayout) rootView;

      id = R.id.verify_phone_content;
      FrameLayout verifyPhoneContent = rootView.findViewById(id);
      if (verifyPhoneContent == null) {
        break missingId;
      }

      return new VerifyPhoneActivityBinding((LinearLayout) rootView, appBarLayout,
          contentContainerWrapper, verifyPhoneContent);
    }
    // With only two lookups, the message names either the app bar or the content frame, whichever
    // was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the promotional banner layout, whose root is itself the banner TextView, so the binding
 * exposes one view under two names: getRoot and promoBanner. Inflate builds the view and hands it
 * to bind, which only casts the root and has no child lookups that could fail.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

public final class ViewProductPromotionalBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView promoBanner;

  private ViewProductPromotionalBannerBinding(@NonNull TextView rootView,
      @NonNull TextView promoBanner) {
    this.rootView = rootView;
    this.promoBanner = promoBanner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPromotionalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductPromotionalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because the view is added on the next line.
    View root = inflater.inflate(R.layout.view_product_promotional_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductPromotionalBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView; both fields receive this same
    // object.
    TextView promoBanner = (TextView) rootView;

    return new ViewProductPromotionalBannerBinding((TextView) rootView, promoBanner);
  }
}

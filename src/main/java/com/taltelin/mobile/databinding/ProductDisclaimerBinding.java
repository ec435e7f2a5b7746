/*
 * Binds product_disclaimer, exposing a FrameLayout disclaimerContainer and the LinearLayout root,
 * which also appears as disclaimerLayout. inflate loads the layout and passes it to bind, which
 * looks up the single required container and throws, naming its resource, when it is absent.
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

import com.taltelin.mobile.R;

/**
 * disclaimerLayout refers to the same view as the private root, so both stay in sync.
 */
public final class ProductDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout disclaimerContainer;

  @NonNull
  public final LinearLayout disclaimerLayout;

  private ProductDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout disclaimerContainer, @NonNull LinearLayout disclaimerLayout) {
    this.rootView = rootView;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerLayout = disclaimerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // Because there is one lookup, breaking out always means disclaimer_container is missing.
    missingId: {
      id = R.id.disclaimer_container;
      FrameLayout disclaimerContainer = rootView.findViewById(id);
      if (disclaimerContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, after the container
      // was already found.
      LinearLayout disclaimerLayout = (LinearLayout) rootView;

      return new ProductDisclaimerBinding((LinearLayout) rootView, disclaimerContainer,
          disclaimerLayout);
    }
    // getResourceName turns the container's ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

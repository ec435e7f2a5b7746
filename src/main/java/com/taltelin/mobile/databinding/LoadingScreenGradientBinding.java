/*
 * Binds a loading-screen layout whose ConstraintLayout root holds one ImageView. The inflate
 * overloads funnel into bind, which requires that single view and throws a NullPointerException
 * naming loading_logo if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class LoadingScreenGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingLogo;

  /**
   * Instances come only from bind, after the logo lookup has succeeded.
   */
  private LoadingScreenGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingLogo) {
    this.rootView = rootView;
    this.loadingLogo = loadingLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScreenGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScreenGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives correct layout params without attaching. addView attaches only on
    // request.
    View root = inflater.inflate(R.layout.loading_screen_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingScreenGradientBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.loading_logo;
      ImageView loadingLogo = rootView.findViewById(id);
      if (loadingLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LoadingScreenGradientBinding((ConstraintLayout) rootView, loadingLogo);
    }
    // With only one lookup, a failure here always names loading_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

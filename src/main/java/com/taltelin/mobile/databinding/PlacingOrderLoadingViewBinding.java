/*
 * Inflates or wraps the placing-order loading layout and hands back its progress bar, Lottie
 * animation view and title text as typed fields. Each inflate overload delegates to bind. bind
 * checks the three children in a fixed order and throws on the first one it cannot find, so a
 * binding only exists when every view is present.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.taltelin.mobile.R;

public final class PlacingOrderLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar createOrderLoading;

  /**
   * A Lottie animation view, so the layout needs the Lottie library available at inflation time.
   */
  @NonNull
  public final LottieAnimationView createOrderLoadingLogo;

  @NonNull
  public final TextView creatingOrderLoadingTitle;

  private PlacingOrderLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar createOrderLoading, @NonNull LottieAnimationView createOrderLoadingLogo,
      @NonNull TextView creatingOrderLoadingTitle) {
    this.rootView = rootView;
    this.createOrderLoading = createOrderLoading;
    this.createOrderLoadingLogo = createOrderLoadingLogo;
    this.creatingOrderLoadingTitle = creatingOrderLoadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates with no parent and leaves the view unattached.
   */
  @NonNull
  public static PlacingOrderLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacingOrderLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the new view itself; inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.placing_order_loading_view, parent, false);
    // Attaching happens by hand after inflation, and it needs a non-null parent or it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacingOrderLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // Each failed lookup records its ID and breaks out of the labelled block, which skips the
    // constructor call and falls through to the throw below.
    missingId: {
      ProgressBar createOrderLoading = rootView.findViewById(com.bakersplus.mobile.R.id.create_order_loading);
      if (createOrderLoading == null) {
        id = com.bakersplus.mobile.R.id.create_order_loading;
        break missingId;
      }

      LottieAnimationView createOrderLoadingLogo = rootView.findViewById(com.bakersplus.mobile.R.id.create_order_loading_logo);
      if (createOrderLoadingLogo == null) {
        id = com.bakersplus.mobile.R.id.create_order_loading_logo;
        break missingId;
      }

      TextView creatingOrderLoadingTitle = rootView.findViewById(com.bakersplus.mobile.R.id.creating_order_loading_title);
      if (creatingOrderLoadingTitle == null) {
        id = com.bakersplus.mobile.R.id.creating_order_loading_title;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PlacingOrderLoadingViewBinding((LinearLayout) rootView, createOrderLoading,
          createOrderLoadingLogo, creatingOrderLoadingTitle);
    }
    // getResourceName converts the numeric ID into a name such as package:id/create_order_loading,
    // so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

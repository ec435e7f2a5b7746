/*
 * Binds the full-screen order-completion layout, whose NestedScrollView root holds a LinearLayout
 * container and a ProgressBar found by id. inflate builds the tree and calls bind. bind returns
 * the binding only when both views exist, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOrderCompleteFullScreenBinding implements ViewBinding {
  /**
   * Root of the layout, typed as the androidx NestedScrollView because bind casts to it; getRoot
   * returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout orderCompSuccessContainer;

  @NonNull
  public final ProgressBar orderCompleteLoadingIndicator;

  private FragmentOrderCompleteFullScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout orderCompSuccessContainer,
      @NonNull ProgressBar orderCompleteLoadingIndicator) {
    this.rootView = rootView;
    this.orderCompSuccessContainer = orderCompSuccessContainer;
    this.orderCompleteLoadingIndicator = orderCompleteLoadingIndicator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompleteFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompleteFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView returns the layout root itself rather
    // than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_order_complete_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompleteFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The container is checked first, so if both views are missing, the message names the
      // container's id.
      id = com.bakersplus.mobile.R.id.order_comp_success_container;
      LinearLayout orderCompSuccessContainer = rootView.findViewById(id);
      if (orderCompSuccessContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_loading_indicator;
      ProgressBar orderCompleteLoadingIndicator = rootView.findViewById(id);
      if (orderCompleteLoadingIndicator == null) {
        break missingId;
      }

      // A root of any other type than NestedScrollView fails this cast with ClassCastException.
      return new FragmentOrderCompleteFullScreenBinding((NestedScrollView) rootView,
          orderCompSuccessContainer, orderCompleteLoadingIndicator);
    }
    // getResourceName renders the id as package:type/entry, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

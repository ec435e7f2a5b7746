/*
 * Binds the purchase-details action bar layout. It exposes the root FrameLayout, the bottom bar
 * LinearLayout and the secondary button. bind looks up both children in a fixed order and gives up
 * at the first one missing. A binding therefore exists only when both are found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for my_purchases_action_button_fragment.xml, the purchase details bottom bar
 * holding the secondary action button.
 */
public final class MyPurchasesActionButtonFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myPurchasesBottomBar;

  @NonNull
  public final Button myPurchasesSecondaryButton;

  private MyPurchasesActionButtonFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout myPurchasesBottomBar, @NonNull Button myPurchasesSecondaryButton) {
    this.rootView = rootView;
    this.myPurchasesBottomBar = myPurchasesBottomBar;
    this.myPurchasesSecondaryButton = myPurchasesSecondaryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesActionButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesActionButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.my_purchases_action_button_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesActionButtonFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is overwritten before each lookup. A break therefore reports the first missing view in
    // lookup order: if the bar is missing, the button is never searched for.
    missingId: {
      id = R.id.my_purchases_bottom_bar;
      LinearLayout myPurchasesBottomBar = rootView.findViewById(id);
      if (myPurchasesBottomBar == null) {
        break missingId;
      }

      // The second lookup runs only after the bar was found. findViewById searches the whole tree
      // under the root, so the button need not be a direct child.
      id = R.id.my_purchases_secondary_button;
      Button myPurchasesSecondaryButton = rootView.findViewById(id);
      if (myPurchasesSecondaryButton == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and both children are non-null at this point.
      return new MyPurchasesActionButtonFragmentBinding((FrameLayout) rootView,
          myPurchasesBottomBar, myPurchasesSecondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing button the message ends in
    // com.taltelin.mobile:id/my_purchases_secondary_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

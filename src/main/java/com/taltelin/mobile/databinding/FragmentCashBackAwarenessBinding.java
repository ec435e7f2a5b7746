/*
 * Binds the cash back awareness layout: a container frame, a header text and a close image become
 * final typed fields. inflate creates the tree, attaches it to a parent only when asked, and
 * passes the root to bind. bind looks up the three children in order and either builds the binding
 * or throws, naming the first missing ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * The three view fields and the root are fixed at construction and never reassigned.
 */
public final class FragmentCashBackAwarenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cashBackAwarenessContainer;

  @NonNull
  public final TextView cashBackAwarenessModalHeader;

  @NonNull
  public final ImageView closeCashBackAwareness;

  private FragmentCashBackAwarenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cashBackAwarenessContainer,
      @NonNull TextView cashBackAwarenessModalHeader, @NonNull ImageView closeCashBackAwareness) {
    this.rootView = rootView;
    this.cashBackAwarenessContainer = cashBackAwarenessContainer;
    this.cashBackAwarenessModalHeader = cashBackAwarenessModalHeader;
    this.closeCashBackAwareness = closeCashBackAwareness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashBackAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashBackAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to it on the next line when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cash_back_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashBackAwarenessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run container, header, close image; a break leaves id on the failing one. For
    // example, a missing header reports cash_back_awareness_modal_header even though the container
    // was found.
    missingId: {
      id = R.id.cash_back_awareness_container;
      FrameLayout cashBackAwarenessContainer = rootView.findViewById(id);
      if (cashBackAwarenessContainer == null) {
        break missingId;
      }

      id = R.id.cash_back_awareness_modal_header;
      TextView cashBackAwarenessModalHeader = rootView.findViewById(id);
      if (cashBackAwarenessModalHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.close_cash_back_awareness;
      ImageView closeCashBackAwareness = rootView.findViewById(id);
      if (closeCashBackAwareness == null) {
        break missingId;
      }

      // All three lookups have passed here; the cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCashBackAwarenessBinding((ConstraintLayout) rootView,
          cashBackAwarenessContainer, cashBackAwarenessModalHeader, closeCashBackAwareness);
    }
    // Only a break reaches this line, so id is always a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

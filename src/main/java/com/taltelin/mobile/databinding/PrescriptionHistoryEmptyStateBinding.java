/*
 * Binds the single empty_state_message TextView of the prescription_history_empty_state layout,
 * whose root is a FrameLayout. inflate creates the view tree and hands it to bind, which returns
 * the binding or throws when the message view is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescriptionHistoryEmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyStateMessage;

  private PrescriptionHistoryEmptyStateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyStateMessage) {
    this.rootView = rootView;
    this.emptyStateMessage = emptyStateMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent contributes only layout parameters; the addView below
    // does the attach when requested.
    View root = inflater.inflate(R.layout.prescription_history_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_state_message;
      TextView emptyStateMessage = rootView.findViewById(id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new PrescriptionHistoryEmptyStateBinding((FrameLayout) rootView, emptyStateMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

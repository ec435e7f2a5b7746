/*
 * Binds the final cash back awareness screen: a final button, two final texts, a modal header, a
 * close image and two child ConstraintLayouts become final typed fields. inflate creates the tree,
 * optionally attaches it to a parent, and calls bind. bind looks up all seven children by ID in a
 * fixed order and throws, naming the first absent one. Unlike the first screen's binding, every
 * field here except the root comes from a lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentCashBackAwarenessThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cashBackAwarenessFinalButton;

  @NonNull
  public final TextView cashBackAwarenessFinalHeader;

  @NonNull
  public final TextView cashBackAwarenessFinalSubHeader;

  @NonNull
  public final TextView cashBackAwarenessModalHeader;

  @NonNull
  public final ImageView closeCashBackAwareness;

  /**
   * A child ConstraintLayout found by ID, not the root.
   */
  @NonNull
  public final ConstraintLayout easy;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Private so every instance is built by bind after all seven lookups returned non-null.
   */
  private FragmentCashBackAwarenessThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cashBackAwarenessFinalButton,
      @NonNull TextView cashBackAwarenessFinalHeader,
      @NonNull TextView cashBackAwarenessFinalSubHeader,
      @NonNull TextView cashBackAwarenessModalHeader, @NonNull ImageView closeCashBackAwareness,
      @NonNull ConstraintLayout easy, @NonNull ConstraintLayout header) {
    this.rootView = rootView;
    this.cashBackAwarenessFinalButton = cashBackAwarenessFinalButton;
    this.cashBackAwarenessFinalHeader = cashBackAwarenessFinalHeader;
    this.cashBackAwarenessFinalSubHeader = cashBackAwarenessFinalSubHeader;
    this.cashBackAwarenessModalHeader = cashBackAwarenessModalHeader;
    this.closeCashBackAwareness = closeCashBackAwareness;
    this.easy = easy;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashBackAwarenessThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashBackAwarenessThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives fitting layout params without attaching; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cash_back_awareness_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashBackAwarenessThreeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run button, final texts, modal header, close image, easy, header. A break leaves id
      // on the first missing one, so a missing easy reports easy even if header is missing too.
      id = com.bakersplus.mobile.R.id.cash_back_awareness_final_button;
      Button cashBackAwarenessFinalButton = rootView.findViewById(id);
      if (cashBackAwarenessFinalButton == null) {
        break missingId;
      }

      id = R.id.cash_back_awareness_final_header;
      TextView cashBackAwarenessFinalHeader = rootView.findViewById(id);
      if (cashBackAwarenessFinalHeader == null) {
        break missingId;
      }

      id = R.id.cash_back_awareness_final_sub_header;
      TextView cashBackAwarenessFinalSubHeader = rootView.findViewById(id);
      if (cashBackAwarenessFinalSubHeader == null) {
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

      // Looked up by ID like the other children, so a layout whose root carries this ID would
      // return the root itself from findViewById.
      id = R.id.easy;
      ConstraintLayout easy = rootView.findViewById(id);
      if (easy == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every field is non-null.
      id = com.bakersplus.mobile.R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentCashBackAwarenessThreeBinding((ConstraintLayout) rootView,
          cashBackAwarenessFinalButton, cashBackAwarenessFinalHeader,
          cashBackAwarenessFinalSubHeader, cashBackAwarenessModalHeader, closeCashBackAwareness,
          easy, header);
    }
    // Reached only by a break; the message carries the package:type/name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

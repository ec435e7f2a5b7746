/*
 * Binds the first cash back awareness screen: a modal header, a next button, two headline texts, a
 * close image and three ConstraintLayouts become final fields. inflate builds the tree, optionally
 * adds it to a parent, and calls bind. bind resolves each child by ID and throws on the first
 * absent one. One of the ConstraintLayout fields is the root itself, so seven views are looked up
 * and eight are stored.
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

/**
 * Created only by bind through the private constructor, so no field is ever null.
 */
public final class FragmentCashBackAwarenessOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashBackAwarenessModalHeader;

  @NonNull
  public final Button cashBackAwarenessNextButton;

  @NonNull
  public final TextView cashBackAwarenessOneHeader;

  @NonNull
  public final TextView cashBackAwarenessOneSubHeader;

  @NonNull
  public final ImageView closeCashBackAwareness;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout fragOneCl;

  /**
   * A child ConstraintLayout found by ID, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout paysYou;

  private FragmentCashBackAwarenessOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashBackAwarenessModalHeader,
      @NonNull Button cashBackAwarenessNextButton, @NonNull TextView cashBackAwarenessOneHeader,
      @NonNull TextView cashBackAwarenessOneSubHeader, @NonNull ImageView closeCashBackAwareness,
      @NonNull ConstraintLayout fragOneCl, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout paysYou) {
    this.rootView = rootView;
    this.cashBackAwarenessModalHeader = cashBackAwarenessModalHeader;
    this.cashBackAwarenessNextButton = cashBackAwarenessNextButton;
    this.cashBackAwarenessOneHeader = cashBackAwarenessOneHeader;
    this.cashBackAwarenessOneSubHeader = cashBackAwarenessOneSubHeader;
    this.closeCashBackAwareness = closeCashBackAwareness;
    this.fragOneCl = fragOneCl;
    this.header = header;
    this.paysYou = paysYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashBackAwarenessOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashBackAwarenessOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cash_back_awareness_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashBackAwarenessOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both the next button and header are absent, the
      // next button's ID is named, because it is checked first.
      id = R.id.cash_back_awareness_modal_header;
      TextView cashBackAwarenessModalHeader = rootView.findViewById(id);
      if (cashBackAwarenessModalHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_back_awareness_next_button;
      Button cashBackAwarenessNextButton = rootView.findViewById(id);
      if (cashBackAwarenessNextButton == null) {
        break missingId;
      }

      id = R.id.cash_back_awareness_one_header;
      TextView cashBackAwarenessOneHeader = rootView.findViewById(id);
      if (cashBackAwarenessOneHeader == null) {
        break missingId;
      }

      id = R.id.cash_back_awareness_one_sub_header;
      TextView cashBackAwarenessOneSubHeader = rootView.findViewById(id);
      if (cashBackAwarenessOneSubHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.close_cash_back_awareness;
      ImageView closeCashBackAwareness = rootView.findViewById(id);
      if (closeCashBackAwareness == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup, so it cannot trigger the error, and id
      // keeps the close image ID until header is assigned next.
      ConstraintLayout fragOneCl = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pays_you;
      ConstraintLayout paysYou = rootView.findViewById(id);
      if (paysYou == null) {
        break missingId;
      }

      // rootView fills both the root slot and fragOneCl, so the two fields share one view.
      return new FragmentCashBackAwarenessOneBinding((ConstraintLayout) rootView,
          cashBackAwarenessModalHeader, cashBackAwarenessNextButton, cashBackAwarenessOneHeader,
          cashBackAwarenessOneSubHeader, closeCashBackAwareness, fragOneCl, header, paysYou);
    }
    // id names the view that was not found; getResourceName expands it to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a month header row, a LinearLayout root holding a month label and a total label. The
 * inflate overloads end in bind, which looks up both text views in order. Bind returns a binding
 * when both exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class LoyaltyTransactionsMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView totalText;

  /**
   * Called only from bind once both text views are found, keeping the fields non-null.
   */
  private LoyaltyTransactionsMonthHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.monthText = monthText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyTransactionsMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTransactionsMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attachment, so bind receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.loyalty_transactions_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTransactionsMonthHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Looked up first, so if both labels are missing the exception names month_text.
      id = R.id.month_text;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new LoyaltyTransactionsMonthHeaderBinding((LinearLayout) rootView, monthText,
          totalText);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

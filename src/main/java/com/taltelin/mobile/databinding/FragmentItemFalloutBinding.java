/*
 * Binds the item fallout screen, whose root is a NestedScrollView containing an error text, a
 * progress bar, a RecyclerView and a message view. The inflate methods load the layout and pass
 * the root to bind, which finds the four children by id in order and throws a NullPointerException
 * naming the first one that is missing. All fields are non-null and final once built, and getRoot
 * returns the bound root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class FragmentItemFalloutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView instacartFalloutError;

  @NonNull
  public final ProgressBar instacartFalloutProgress;

  @NonNull
  public final RecyclerView instacartFalloutRecycler;

  /**
   * A custom message view; bind checks it for presence the same way as the standard widgets.
   */
  @NonNull
  public final KdsMessage itemFalloutAlertMessage;

  private FragmentItemFalloutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView instacartFalloutError, @NonNull ProgressBar instacartFalloutProgress,
      @NonNull RecyclerView instacartFalloutRecycler,
      @NonNull KdsMessage itemFalloutAlertMessage) {
    this.rootView = rootView;
    this.instacartFalloutError = instacartFalloutError;
    this.instacartFalloutProgress = instacartFalloutProgress;
    this.instacartFalloutRecycler = instacartFalloutRecycler;
    this.itemFalloutAlertMessage = itemFalloutAlertMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemFalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemFalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_item_fallout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemFalloutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first records its id so that a break leaves id pointing at the view that could
    // not be found.
    missingId: {
      id = com.bakersplus.mobile.R.id.instacart_fallout_error;
      TextView instacartFalloutError = rootView.findViewById(id);
      if (instacartFalloutError == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_fallout_progress;
      ProgressBar instacartFalloutProgress = rootView.findViewById(id);
      if (instacartFalloutProgress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_fallout_recycler;
      RecyclerView instacartFalloutRecycler = rootView.findViewById(id);
      if (instacartFalloutRecycler == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.item_fallout_alert_message;
      // The result is cast to KdsMessage on assignment, so a view of another class at this id
      // throws ClassCastException instead of breaking out.
      KdsMessage itemFalloutAlertMessage = rootView.findViewById(id);
      if (itemFalloutAlertMessage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a NestedScrollView passes all four
      // lookups and then fails with ClassCastException.
      return new FragmentItemFalloutBinding((NestedScrollView) rootView, instacartFalloutError,
          instacartFalloutProgress, instacartFalloutRecycler, itemFalloutAlertMessage);
    }
    // Converts the missing id into its resource name; a missing item_fallout_alert_message, for
    // example, gives a message ending id/item_fallout_alert_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

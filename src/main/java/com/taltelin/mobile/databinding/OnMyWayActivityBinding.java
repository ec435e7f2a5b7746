/*
 * Gives typed access to the seven views of the on-my-way layout. Either inflate overload builds
 * the tree and passes its root to bind. Bind looks up each view in declaration order and throws on
 * the first it cannot find. Only when all seven are present does it cast the root and call the
 * private constructor, so every field of a returned binding refers to a view in that one tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for on_my_way_activity.xml, the on-my-way screen: the common toolbar (merged
 * in, bound separately through ToolbarCommonBinding) above the order, the store, and the submit
 * button with its progress and confirmation.
 */
public final class OnMyWayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onMyWayOrderNumber;

  @NonNull
  public final TextView onMyWayMessage;

  @NonNull
  public final TextView onMyWayStoreName;

  @NonNull
  public final TextView onMyWayStoreAddress;

  @NonNull
  public final ProgressBar onMyWayProgress;

  @NonNull
  public final TextView onMyWayConfirmation;

  @NonNull
  public final Button onMyWaySubmitButton;

  /**
   * Only bind calls this, passing arguments in the same order as the fields. Five of the arguments
   * are TextViews, so swapping two of them would still compile but would wire the wrong views to
   * the fields.
   */
  private OnMyWayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onMyWayOrderNumber,
      @NonNull TextView onMyWayMessage,
      @NonNull TextView onMyWayStoreName,
      @NonNull TextView onMyWayStoreAddress,
      @NonNull ProgressBar onMyWayProgress,
      @NonNull TextView onMyWayConfirmation,
      @NonNull Button onMyWaySubmitButton) {
    this.rootView = rootView;
    this.onMyWayOrderNumber = onMyWayOrderNumber;
    this.onMyWayMessage = onMyWayMessage;
    this.onMyWayStoreName = onMyWayStoreName;
    this.onMyWayStoreAddress = onMyWayStoreAddress;
    this.onMyWayProgress = onMyWayProgress;
    this.onMyWayConfirmation = onMyWayConfirmation;
    this.onMyWaySubmitButton = onMyWaySubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMyWayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached even when attachToParent is true, then adds the root by hand, so the root
   * gets the parent's layout params either way. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static OnMyWayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_my_way_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnMyWayActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if on_my_way_progress is not found, the four TextViews already found are discarded
    // and the exception names on_my_way_progress.
    missingId: {
      id = R.id.on_my_way_order_number;
      TextView onMyWayOrderNumber = rootView.findViewById(id);
      if (onMyWayOrderNumber == null) {
        break missingId;
      }

      id = R.id.on_my_way_message;
      TextView onMyWayMessage = rootView.findViewById(id);
      if (onMyWayMessage == null) {
        break missingId;
      }

      id = R.id.on_my_way_store_name;
      TextView onMyWayStoreName = rootView.findViewById(id);
      if (onMyWayStoreName == null) {
        break missingId;
      }

      id = R.id.on_my_way_store_address;
      TextView onMyWayStoreAddress = rootView.findViewById(id);
      if (onMyWayStoreAddress == null) {
        break missingId;
      }

      id = R.id.on_my_way_progress;
      ProgressBar onMyWayProgress = rootView.findViewById(id);
      if (onMyWayProgress == null) {
        break missingId;
      }

      id = R.id.on_my_way_confirmation;
      TextView onMyWayConfirmation = rootView.findViewById(id);
      if (onMyWayConfirmation == null) {
        break missingId;
      }

      id = R.id.on_my_way_submit_button;
      Button onMyWaySubmitButton = rootView.findViewById(id);
      if (onMyWaySubmitButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The LinearLayout cast here throws a
      // ClassCastException for a root of another type.
      return new OnMyWayActivityBinding((LinearLayout) rootView, onMyWayOrderNumber, onMyWayMessage, onMyWayStoreName, onMyWayStoreAddress, onMyWayProgress, onMyWayConfirmation, onMyWaySubmitButton);
    }
    // Resolves the numeric id to its package:type/entry name, so the error names the layout view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

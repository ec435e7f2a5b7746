/*
 * Wraps the previous_search_list_item layout so callers get its icon and query text through typed
 * fields instead of repeated lookups. Both inflate overloads load the layout and pass the root to
 * bind. bind finds each required child once and throws if one is missing, and the resulting object
 * only holds those references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds the root and the two required children, resolved once by bind and never reassigned.
 */
public final class PreviousSearchListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView previousSearchIcon;

  @NonNull
  public final TextView previousSearchQuery;

  private PreviousSearchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView previousSearchIcon, @NonNull TextView previousSearchQuery) {
    this.rootView = rootView;
    this.previousSearchIcon = previousSearchIcon;
    this.previousSearchQuery = previousSearchQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching is done just
    // below; passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.previous_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousSearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's ID. If both children
    // are absent, the error names previous_search_icon because it is checked first.
    missingId: {
      id = R.id.previous_search_icon;
      ImageView previousSearchIcon = rootView.findViewById(id);
      if (previousSearchIcon == null) {
        break missingId;
      }

      id = R.id.previous_search_query;
      TextView previousSearchQuery = rootView.findViewById(id);
      if (previousSearchQuery == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new PreviousSearchListItemBinding((RelativeLayout) rootView, previousSearchIcon,
          previousSearchQuery);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

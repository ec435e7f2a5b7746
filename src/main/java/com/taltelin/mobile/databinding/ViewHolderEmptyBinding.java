/*
 * Binds the view_holder_empty layout, a CardView root with a TextView for an empty search term.
 * Both inflate overloads delegate to bind. bind either finds that TextView by ID and builds the
 * binding, or throws a NullPointerException carrying the missing ID's resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ViewHolderEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView emptySearchTerm;

  private ViewHolderEmptyBinding(@NonNull CardView rootView, @NonNull TextView emptySearchTerm) {
    this.rootView = rootView;
    this.emptySearchTerm = emptySearchTerm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so bind receives the layout root rather than
    // parent whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.view_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.empty_search_term;
      TextView emptySearchTerm = rootView.findViewById(id);
      if (emptySearchTerm == null) {
        break missingId;
      }

      // The root must be a CardView. It is cast only after the child lookup succeeds, so a missing
      // child is reported before a wrong root type.
      return new ViewHolderEmptyBinding((CardView) rootView, emptySearchTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

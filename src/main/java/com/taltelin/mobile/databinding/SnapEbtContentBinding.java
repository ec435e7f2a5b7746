/*
 * Binds the snap_ebt_content layout, a LinearLayout root with one TextView, to a typed field.
 * inflate produces the tree, and bind finds the text view by id, throwing with its resource name
 * if it is absent.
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

public final class SnapEbtContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snapEbtContent;

  private SnapEbtContentBinding(@NonNull LinearLayout rootView, @NonNull TextView snapEbtContent) {
    this.rootView = rootView;
    this.snapEbtContent = snapEbtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapEbtContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapEbtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snap_ebt_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapEbtContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.snap_ebt_content;
      TextView snapEbtContent = rootView.findViewById(id);
      if (snapEbtContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so the LinearLayout requirement is checked last.
      return new SnapEbtContentBinding((LinearLayout) rootView, snapEbtContent);
    }
    // With a single lookup, reaching here always means snap_ebt_content was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

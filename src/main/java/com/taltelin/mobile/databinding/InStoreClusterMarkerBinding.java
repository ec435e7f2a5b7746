/*
 * Binds the in_store_cluster_marker layout: a FrameLayout root with one label TextView. inflate
 * passes the new view to bind, which finds the label by id and throws with the id's resource name
 * if it is missing.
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

public final class InStoreClusterMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterLabelText;

  private InStoreClusterMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clusterLabelText) {
    this.rootView = rootView;
    this.clusterLabelText = clusterLabelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreClusterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent. Attaching happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_store_cluster_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreClusterMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This block holds a single lookup, so a break always leaves id as cluster_label_text.
      id = R.id.cluster_label_text;
      TextView clusterLabelText = rootView.findViewById(id);
      if (clusterLabelText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Any other root type throws ClassCastException, and only
      // after the label was found.
      return new InStoreClusterMarkerBinding((FrameLayout) rootView, clusterLabelText);
    }
    // This line is reached only through the break. getResourceName turns the id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

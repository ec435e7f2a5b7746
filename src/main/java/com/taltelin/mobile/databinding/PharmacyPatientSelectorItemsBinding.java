/*
 * Gives typed access to the pharmacy_patient_selector_items layout: a FrameLayout root holding a
 * RecyclerView for the list and a LinearLayout for the empty state. inflate builds the tree and
 * passes its root to bind. bind looks up both children by ID and constructs the binding. If either
 * child is missing, bind throws NullPointerException naming it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyPatientSelectorItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allItemsId;

  @NonNull
  public final LinearLayout noItemsId;

  private PharmacyPatientSelectorItemsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allItemsId, @NonNull LinearLayout noItemsId) {
    this.rootView = rootView;
    this.allItemsId = allItemsId;
    this.noItemsId = noItemsId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientSelectorItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientSelectorItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout root that bind expects;
    // layout params still come from the parent.
    View root = inflater.inflate(R.layout.pharmacy_patient_selector_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientSelectorItemsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // allItemsId is checked first, so when both children are absent the error names allItemsId.
    missingId: {
      id = R.id.allItemsId;
      RecyclerView allItemsId = rootView.findViewById(id);
      if (allItemsId == null) {
        break missingId;
      }

      id = R.id.noItemsId;
      LinearLayout noItemsId = rootView.findViewById(id);
      if (noItemsId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new PharmacyPatientSelectorItemsBinding((FrameLayout) rootView, allItemsId,
          noItemsId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

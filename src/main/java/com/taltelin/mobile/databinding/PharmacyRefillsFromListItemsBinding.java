/*
 * Binds pharmacy_refills_from_list_items: after inflate has built the tree, bind requires six
 * child views under the LinearLayout root and stores them as fields. Unlike the sibling bindings,
 * one public field, refillsFromListContainer, is not looked up by id but set to the root itself,
 * so that field and getRoot() return the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allItemsId;

  @NonNull
  public final TextView dobId;

  @NonNull
  public final TextView genderId;

  @NonNull
  public final LinearLayout noItemsId;

  @NonNull
  public final LinearLayout patientDataLayoutId;

  @NonNull
  public final TextView patientNameId;

  /**
   * Same object as rootView, so changes made through this field, such as visibility or removing
   * children, apply to the whole layout.
   */
  @NonNull
  public final LinearLayout refillsFromListContainer;

  private PharmacyRefillsFromListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allItemsId, @NonNull TextView dobId, @NonNull TextView genderId,
      @NonNull LinearLayout noItemsId, @NonNull LinearLayout patientDataLayoutId,
      @NonNull TextView patientNameId, @NonNull LinearLayout refillsFromListContainer) {
    this.rootView = rootView;
    this.allItemsId = allItemsId;
    this.dobId = dobId;
    this.genderId = genderId;
    this.noItemsId = noItemsId;
    this.patientDataLayoutId = patientDataLayoutId;
    this.patientNameId = patientNameId;
    this.refillsFromListContainer = refillsFromListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, and the first absent one ends the search.
      id = R.id.allItemsId;
      // A view under allItemsId that is not a RecyclerView throws ClassCastException on this
      // assignment rather than taking the missingId path.
      RecyclerView allItemsId = rootView.findViewById(id);
      if (allItemsId == null) {
        break missingId;
      }

      id = R.id.dobId;
      TextView dobId = rootView.findViewById(id);
      if (dobId == null) {
        break missingId;
      }

      id = R.id.genderId;
      TextView genderId = rootView.findViewById(id);
      if (genderId == null) {
        break missingId;
      }

      id = R.id.noItemsId;
      LinearLayout noItemsId = rootView.findViewById(id);
      if (noItemsId == null) {
        break missingId;
      }

      id = R.id.patientDataLayoutId;
      LinearLayout patientDataLayoutId = rootView.findViewById(id);
      if (patientDataLayoutId == null) {
        break missingId;
      }

      id = R.id.patientNameId;
      TextView patientNameId = rootView.findViewById(id);
      if (patientNameId == null) {
        break missingId;
      }

      // The root layout itself serves as the list container.
      LinearLayout refillsFromListContainer = (LinearLayout) rootView;

      // The root is cast once for the alias and again here. Both casts run only after all six
      // lookups succeed, and both fail alike if the root is not a LinearLayout.
      return new PharmacyRefillsFromListItemsBinding((LinearLayout) rootView, allItemsId, dobId,
          genderId, noItemsId, patientDataLayoutId, patientNameId, refillsFromListContainer);
    }
    // For example, if both dobId and genderId are absent, the search stops at dobId and only that
    // name appears. Once that view is present, the next bind reports genderId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

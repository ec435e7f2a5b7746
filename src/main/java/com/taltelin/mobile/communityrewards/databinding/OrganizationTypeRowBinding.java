/*
 * Binds one organization-type row: a LinearLayout holding a RelativeLayout container and a
 * checkbox. Inflate builds the row and hands it to bind. Bind resolves the two children by id and
 * throws NullPointerException with the resource name of the first one absent.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.communityrewards.R;

public final class OrganizationTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout childContainer;

  @NonNull
  public final CheckBox orgTypeCheckbox;

  private OrganizationTypeRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout childContainer, @NonNull CheckBox orgTypeCheckbox) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.orgTypeCheckbox = orgTypeCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params. Attaching afterwards means
    // the method returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.organization_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationTypeRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // child_container is checked before org_type_checkbox, so a row missing both reports
    // child_container.
    missingId: {
      id = R.id.child_container;
      RelativeLayout childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.org_type_checkbox;
      CheckBox orgTypeCheckbox = rootView.findViewById(id);
      if (orgTypeCheckbox == null) {
        break missingId;
      }

      // Reached only if both children were found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new OrganizationTypeRowBinding((LinearLayout) rootView, childContainer,
          orgTypeCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

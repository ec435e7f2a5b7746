/*
 * Binds a department group row: a LinearLayout root holding name and description TextViews and a
 * RecyclerView (rvDepartments). inflate loads R.layout.row_department_group and passes it to bind,
 * which looks up rv_departments, tv_desc and tv_name in that order and returns a binding only when
 * all three are present. Otherwise it throws NullPointerException naming the first ID it could not
 * find.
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

public final class RowDepartmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDepartments;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private RowDepartmentGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDepartments, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvDepartments = rvDepartments;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached; addView attaches it only on request, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.row_department_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDepartmentGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that a break reports the correct ID. For example, with
    // tv_desc missing the message names tv_desc even if tv_name is also absent, since tv_name is
    // never checked.
    missingId: {
      id = R.id.rv_departments;
      RecyclerView rvDepartments = rootView.findViewById(R.id.rv_departments);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RowDepartmentGroupBinding((LinearLayout) rootView, rvDepartments, tvDesc, tvName);
    }
    // The numeric id is converted to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

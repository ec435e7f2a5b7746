/*
 * Wraps one inflated store-list filter layout. inflate builds the view tree and hands its root to
 * bind. bind looks up four required child views by id and passes them, with the root, to the
 * private constructor, which exposes them as final fields. If any of the four is absent, bind
 * throws a NullPointerException naming that view's resource instead of returning a partly filled
 * binding. The root must be a ConstraintLayout, since bind casts it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOhStoreListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button storeListFilterBtnApply;

  @NonNull
  public final Button storeListFilterBtnClear;

  @NonNull
  public final CheckBox storeListFilterCbOnlyOrderAhead;

  @NonNull
  public final TextView storeListFilterTvInfo;

  private FragmentOhStoreListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button storeListFilterBtnApply, @NonNull Button storeListFilterBtnClear,
      @NonNull CheckBox storeListFilterCbOnlyOrderAhead, @NonNull TextView storeListFilterTvInfo) {
    this.rootView = rootView;
    this.storeListFilterBtnApply = storeListFilterBtnApply;
    this.storeListFilterBtnClear = storeListFilterBtnClear;
    this.storeListFilterCbOnlyOrderAhead = storeListFilterCbOnlyOrderAhead;
    this.storeListFilterTvInfo = storeListFilterTvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhStoreListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root gets no layout params from its layout_ attributes,
    // so a caller adding it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhStoreListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies the root's layout params; attaching with a
    // null parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_oh_store_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhStoreListFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.store_list_filter_btn_apply;
      Button storeListFilterBtnApply = rootView.findViewById(id);
      if (storeListFilterBtnApply == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_filter_btn_clear;
      Button storeListFilterBtnClear = rootView.findViewById(id);
      if (storeListFilterBtnClear == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_filter_cb_only_order_ahead;
      CheckBox storeListFilterCbOnlyOrderAhead = rootView.findViewById(id);
      if (storeListFilterCbOnlyOrderAhead == null) {
        break missingId;
      }

      id = R.id.store_list_filter_tv_info;
      TextView storeListFilterTvInfo = rootView.findViewById(id);
      if (storeListFilterTvInfo == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing view is reported before a
      // wrong root type; a root that is not a ConstraintLayout then throws ClassCastException.
      return new FragmentOhStoreListFilterBinding((ConstraintLayout) rootView,
          storeListFilterBtnApply, storeListFilterBtnClear, storeListFilterCbOnlyOrderAhead,
          storeListFilterTvInfo);
    }
    // For example, if the apply button is found but the clear button is not, id still holds the
    // clear button's id, and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

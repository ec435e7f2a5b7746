/*
 * Binds the order ahead store detail layout. bind looks up each id under the ScrollView root in a
 * fixed order and binds the included store row through RowStoreListBinding as soon as its
 * container is found. It then continues with the department list and the general detail texts. The
 * first id not found ends the walk with a NullPointerException naming it. When all are present,
 * the root is cast and every reference, including the nested binding, is stored once in final
 * fields.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for fragment_oh_store_detail.xml, the order ahead store detail screen: the
 * store row, general store details, the department list and the action buttons.
 */
public final class FragmentOhStoreDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnChangeStore;

  @NonNull
  public final Button btnDirections;

  /**
   * Holds the included layout's binding rather than the view found at inc_store; the row's views
   * are reached through this object.
   */
  @NonNull
  public final RowStoreListBinding incStore;

  @NonNull
  public final RecyclerView rvDepartments;

  @NonNull
  public final TextView tvGeneralPhoneName;

  @NonNull
  public final TextView tvGeneralStoreAddress;

  @NonNull
  public final TextView tvGeneralStoreName;

  @NonNull
  public final TextView tvGeneralStoreNumber;

  /**
   * Four TextView parameters sit next to each other, as do the two Buttons, so an argument swap in
   * bind's call compiles and misassigns fields.
   */
  private FragmentOhStoreDetailBinding(@NonNull ScrollView rootView, @NonNull Button btnChangeStore,
      @NonNull Button btnDirections, @NonNull RowStoreListBinding incStore,
      @NonNull RecyclerView rvDepartments, @NonNull TextView tvGeneralPhoneName,
      @NonNull TextView tvGeneralStoreAddress, @NonNull TextView tvGeneralStoreName,
      @NonNull TextView tvGeneralStoreNumber) {
    this.rootView = rootView;
    this.btnChangeStore = btnChangeStore;
    this.btnDirections = btnDirections;
    this.incStore = incStore;
    this.rvDepartments = rvDepartments;
    this.tvGeneralPhoneName = tvGeneralPhoneName;
    this.tvGeneralStoreAddress = tvGeneralStoreAddress;
    this.tvGeneralStoreName = tvGeneralStoreName;
    this.tvGeneralStoreNumber = tvGeneralStoreNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static FragmentOhStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_oh_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhStoreDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it on the failing id; lookups after a
      // failure never run.
      id = R.id.btn_change_store;
      Button btnChangeStore = rootView.findViewById(id);
      if (btnChangeStore == null) {
        break missingId;
      }

      id = R.id.btn_directions;
      Button btnDirections = rootView.findViewById(id);
      if (btnDirections == null) {
        break missingId;
      }

      id = R.id.inc_store;
      // Looked up as a plain View, so no type is imposed on the include's root at this step.
      View incStore = rootView.findViewById(id);
      if (incStore == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, which reports a view
      // missing inside it.
      RowStoreListBinding binding_incStore = RowStoreListBinding.bind(incStore);

      // Because the nested bind ran first, anything it throws surfaces before rv_departments and
      // the texts below are checked.
      id = R.id.rv_departments;
      RecyclerView rvDepartments = rootView.findViewById(id);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.tv_general_phone_name;
      TextView tvGeneralPhoneName = rootView.findViewById(id);
      if (tvGeneralPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_general_store_address;
      TextView tvGeneralStoreAddress = rootView.findViewById(id);
      if (tvGeneralStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_general_store_name;
      TextView tvGeneralStoreName = rootView.findViewById(id);
      if (tvGeneralStoreName == null) {
        break missingId;
      }

      id = R.id.tv_general_store_number;
      TextView tvGeneralStoreNumber = rootView.findViewById(id);
      if (tvGeneralStoreNumber == null) {
        break missingId;
      }

      // Only here is the root cast to ScrollView, after every lookup and the nested bind have
      // succeeded; another root type throws ClassCastException.
      return new FragmentOhStoreDetailBinding((ScrollView) rootView, btnChangeStore, btnDirections,
          binding_incStore, rvDepartments, tvGeneralPhoneName, tvGeneralStoreAddress,
          tvGeneralStoreName, tvGeneralStoreNumber);
    }
    // Gives package:type/entry, e.g. a message ending ":id/rv_departments" when the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store list layout under a LinearLayout root: a search field, an included
 * selected-store row, an icon, a recycler of stores, three text views and a divider. inflate hands
 * the new root to bind, which resolves the children in a fixed order. Along the way it wraps the
 * included row in its own RowStoreListBinding, and it builds the binding only when every lookup
 * passes. The root view itself also serves as storeListMain, so that field and getRoot return the
 * same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class FragmentOhStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText storeListEtStoreSearch;

  /**
   * Holds a nested binding for an included row layout rather than a raw view; callers reach the
   * row's children through it.
   */
  @NonNull
  public final RowStoreListBinding storeListIncSelectedStore;

  @NonNull
  public final ImageView storeListIvIcons;

  /**
   * The same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final LinearLayout storeListMain;

  @NonNull
  public final RecyclerView storeListRvStores;

  @NonNull
  public final TextView storeListTvCount;

  @NonNull
  public final TextView storeListTvFilters;

  @NonNull
  public final TextView storeListTvInfo;

  @NonNull
  public final KdsDivider storeListVFilter;

  /**
   * Private, so instances come only from bind, after every looked-up view has been checked for
   * null.
   */
  private FragmentOhStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText storeListEtStoreSearch,
      @NonNull RowStoreListBinding storeListIncSelectedStore, @NonNull ImageView storeListIvIcons,
      @NonNull LinearLayout storeListMain, @NonNull RecyclerView storeListRvStores,
      @NonNull TextView storeListTvCount, @NonNull TextView storeListTvFilters,
      @NonNull TextView storeListTvInfo, @NonNull KdsDivider storeListVFilter) {
    this.rootView = rootView;
    this.storeListEtStoreSearch = storeListEtStoreSearch;
    this.storeListIncSelectedStore = storeListIncSelectedStore;
    this.storeListIvIcons = storeListIvIcons;
    this.storeListMain = storeListMain;
    this.storeListRvStores = storeListRvStores;
    this.storeListTvCount = storeListTvCount;
    this.storeListTvFilters = storeListTvFilters;
    this.storeListTvInfo = storeListTvInfo;
    this.storeListVFilter = storeListVFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOhStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOhStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachment is requested, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_oh_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOhStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.store_list_et_store_search;
      EditText storeListEtStoreSearch = (EditText) rootView.findViewById(id);
      if (storeListEtStoreSearch == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_inc_selected_store;
      // Looked up as a plain View because only the nested binding's bind uses it; the null check
      // runs first, so a missing include is reported under this id.
      View storeListIncSelectedStore = rootView.findViewById(id);
      if (storeListIncSelectedStore == null) {
        break missingId;
      }
      // The row is bound before the remaining lookups, so any exception from the nested bind
      // surfaces before the icon, recycler, text views and divider are checked.
      RowStoreListBinding binding_storeListIncSelectedStore = RowStoreListBinding.bind(storeListIncSelectedStore);

      id = com.bakersplus.mobile.R.id.store_list_iv_icons;
      ImageView storeListIvIcons = (ImageView) rootView.findViewById(id);
      if (storeListIvIcons == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so no id is recorded and this step cannot
      // take the error path; the cast requires a LinearLayout root.
      LinearLayout storeListMain = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.store_list_rv_stores;
      RecyclerView storeListRvStores = (RecyclerView) rootView.findViewById(id);
      if (storeListRvStores == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_count;
      TextView storeListTvCount = (TextView) rootView.findViewById(id);
      if (storeListTvCount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_filters;
      TextView storeListTvFilters = (TextView) rootView.findViewById(id);
      if (storeListTvFilters == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_info;
      TextView storeListTvInfo = (TextView) rootView.findViewById(id);
      if (storeListTvInfo == null) {
        break missingId;
      }

      id = R.id.store_list_v_filter;
      // KdsDivider is a custom component class, and the cast requires the layout to declare it, or
      // a subclass, under this id.
      KdsDivider storeListVFilter = (KdsDivider) rootView.findViewById(id);
      if (storeListVFilter == null) {
        break missingId;
      }

      return new FragmentOhStoreListBinding((LinearLayout) rootView, storeListEtStoreSearch,
          binding_storeListIncSelectedStore, storeListIvIcons, storeListMain, storeListRvStores,
          storeListTvCount, storeListTvFilters, storeListTvInfo, storeListVFilter);
    }
    // For example, if only the info text is missing, every earlier lookup passes, id holds
    // store_list_tv_info, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

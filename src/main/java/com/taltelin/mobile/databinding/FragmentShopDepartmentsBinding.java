/*
 * Gives typed access to the four required children of the fragment_shop_departments layout.
 * Inflation goes through bind, which finds each child by id in declaration order. bind returns a
 * holder only when all four exist; otherwise it throws, naming the first absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Fields are set once by the private constructor, which only bind calls, so none can be null on a
 * live instance.
 */
public final class FragmentShopDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaArrow;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView shopAllDepartments;

  @NonNull
  public final RecyclerView shopDepartmentRecyclerView;

  private FragmentShopDepartmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaArrow, @NonNull TextView header, @NonNull TextView shopAllDepartments,
      @NonNull RecyclerView shopDepartmentRecyclerView) {
    this.rootView = rootView;
    this.ctaArrow = ctaArrow;
    this.header = header;
    this.shopAllDepartments = shopAllDepartments;
    this.shopDepartmentRecyclerView = shopDepartmentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only to obtain layout params; attaching is done
    // separately by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDepartmentsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup records its id first, and a failed check breaks out with id still pointing at
      // that view. For example, a layout that has cta_arrow but lacks header reports header.
      id = com.bakersplus.mobile.R.id.cta_arrow;
      ImageView ctaArrow = rootView.findViewById(com.bakersplus.mobile.R.id.cta_arrow);
      if (ctaArrow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header;
      TextView header = rootView.findViewById(com.bakersplus.mobile.R.id.header);
      if (header == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shop_all_departments;
      TextView shopAllDepartments = rootView.findViewById(com.bakersplus.mobile.R.id.shop_all_departments);
      if (shopAllDepartments == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shop_department_recycler_view;
      RecyclerView shopDepartmentRecyclerView = rootView.findViewById(com.bakersplus.mobile.R.id.shop_department_recycler_view);
      if (shopDepartmentRecyclerView == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a ConstraintLayout causes
      // a ClassCastException.
      return new FragmentShopDepartmentsBinding((ConstraintLayout) rootView, ctaArrow, header,
          shopAllDepartments, shopDepartmentRecyclerView);
    }
    // Turns the recorded id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the in-store reservation list item, whose root view is itself an
 * InStoreReservationWidget. For that reason getRoot and inStoreWidget return the same object.
 * inflate builds the view from the layout and then delegates to bind, which wraps an existing
 * view.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;
import com.taltelin.mobile.mypurchases.activeorders.view.InStoreReservationWidget;

import java.util.Objects;

public final class InStoreReservationListItemBinding implements ViewBinding {
  @NonNull
  private final InStoreReservationWidget rootView;

  @NonNull
  public final InStoreReservationWidget inStoreWidget;

  private InStoreReservationListItemBinding(@NonNull InStoreReservationWidget rootView,
      @NonNull InStoreReservationWidget inStoreWidget) {
    this.rootView = rootView;
    this.inStoreWidget = inStoreWidget;
  }

  @Override
  @NonNull
  public InStoreReservationWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreReservationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreReservationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Adding
    // happens below only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.in_store_reservation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreReservationListItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type fails this cast with ClassCastException.
    InStoreReservationWidget inStoreWidget = (InStoreReservationWidget) rootView;
    return new InStoreReservationListItemBinding(inStoreWidget, inStoreWidget);
  }
}

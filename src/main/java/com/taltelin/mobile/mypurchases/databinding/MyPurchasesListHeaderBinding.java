/*
 * Gives typed access to a purchases list section header: its FrameLayout root and the TextView
 * that carries the header text. inflate creates the layout, attaches it to the parent only when
 * asked, and passes the root to bind. bind looks up the TextView by id and fails with the missing
 * id's name when it is absent.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * ViewBinding class for my_purchases_list_header.xml, a section header row of the purchases list.
 */
public final class MyPurchasesListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView myPurchasesListHeaderText;

  private MyPurchasesListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView myPurchasesListHeaderText) {
    this.rootView = rootView;
    this.myPurchasesListHeaderText = myPurchasesListHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachment happens below, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.my_purchases_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesListHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.my_purchases_list_header_text;
      TextView myPurchasesListHeaderText = rootView.findViewById(id);
      if (myPurchasesListHeaderText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new MyPurchasesListHeaderBinding((FrameLayout) rootView, myPurchasesListHeaderText);
    }
    // getResourceName resolves the int id to its full name, and it throws NotFoundException if the
    // id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

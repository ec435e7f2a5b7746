/*
 * Binds the views of the add-all result layout to final fields once, so callers get typed
 * references without doing their own lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each of the nine child views by id in a fixed order and
 * builds the binding only when all of them are found; otherwise it throws, naming the first id
 * that failed. The root is cast to LinearLayout, so the layout's root must be one.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * ViewBinding class for add_all_result_activity.xml, the "add all to cart" result screen: the
 * common toolbar (merged in), the result texts, the unavailable items list and the two buttons.
 */
public final class AddAllResultActivityBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is never looked up by id: bind receives it
   * as given and only casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAllResultItemsAdded;

  @NonNull
  public final TextView addAllResultLeftoverItems;

  @NonNull
  public final TextView addAllResultReview;

  @NonNull
  public final TextView addAllResultSuccess;

  @NonNull
  public final TextView addAllResultUnavailableCallout;

  @NonNull
  public final TextView addAllResultUnavailableHeader;

  @NonNull
  public final RecyclerView addAllResultUnavailableItems;

  @NonNull
  public final Button okayGotItButton;

  @NonNull
  public final Button viewCartButton;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private AddAllResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAllResultItemsAdded, @NonNull TextView addAllResultLeftoverItems,
      @NonNull TextView addAllResultReview, @NonNull TextView addAllResultSuccess,
      @NonNull TextView addAllResultUnavailableCallout,
      @NonNull TextView addAllResultUnavailableHeader,
      @NonNull RecyclerView addAllResultUnavailableItems, @NonNull Button okayGotItButton,
      @NonNull Button viewCartButton) {
    this.rootView = rootView;
    this.addAllResultItemsAdded = addAllResultItemsAdded;
    this.addAllResultLeftoverItems = addAllResultLeftoverItems;
    this.addAllResultReview = addAllResultReview;
    this.addAllResultSuccess = addAllResultSuccess;
    this.addAllResultUnavailableCallout = addAllResultUnavailableCallout;
    this.addAllResultUnavailableHeader = addAllResultUnavailableHeader;
    this.addAllResultUnavailableItems = addAllResultUnavailableItems;
    this.okayGotItButton = okayGotItButton;
    this.viewCartButton = viewCartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAllResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static AddAllResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_all_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the whole tree at once, so a layout missing any expected id fails here rather
    // than at a later use of the field.
    return bind(root);
  }

  @NonNull
  public static AddAllResultActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call with id
    // still holding the failing id. For example, if okay_got_it_button is missing, id equals
    // R.id.okay_got_it_button at the break, and the message names that entry.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.add_all_result_items_added;
      TextView addAllResultItemsAdded = rootView.findViewById(id);
      if (addAllResultItemsAdded == null) {
        break missingId;
      }

      id = R.id.add_all_result_leftover_items;
      TextView addAllResultLeftoverItems = rootView.findViewById(id);
      if (addAllResultLeftoverItems == null) {
        break missingId;
      }

      id = R.id.add_all_result_review;
      TextView addAllResultReview = rootView.findViewById(id);
      if (addAllResultReview == null) {
        break missingId;
      }

      id = R.id.add_all_result_success;
      TextView addAllResultSuccess = rootView.findViewById(id);
      if (addAllResultSuccess == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_callout;
      TextView addAllResultUnavailableCallout = rootView.findViewById(id);
      if (addAllResultUnavailableCallout == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_header;
      TextView addAllResultUnavailableHeader = rootView.findViewById(id);
      if (addAllResultUnavailableHeader == null) {
        break missingId;
      }

      id = R.id.add_all_result_unavailable_items;
      // findViewById is generic and the assignment casts to RecyclerView, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      RecyclerView addAllResultUnavailableItems = rootView.findViewById(id);
      if (addAllResultUnavailableItems == null) {
        break missingId;
      }

      id = R.id.okay_got_it_button;
      Button okayGotItButton = rootView.findViewById(id);
      if (okayGotItButton == null) {
        break missingId;
      }

      id = R.id.view_cart_button;
      Button viewCartButton = rootView.findViewById(id);
      if (viewCartButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all nine lookups have passed.
      return new AddAllResultActivityBinding((LinearLayout) rootView, addAllResultItemsAdded,
          addAllResultLeftoverItems, addAllResultReview, addAllResultSuccess,
          addAllResultUnavailableCallout, addAllResultUnavailableHeader,
          addAllResultUnavailableItems, okayGotItButton, viewCartButton);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

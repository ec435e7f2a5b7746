/*
 * Gives typed access to the views of the modify review fragment layout. inflate loads the layout
 * and passes its root to bind, which looks up six required child views by id in a fixed order.
 * bind stores them with the root in an instance whose fields never change. Callers either inflate
 * a fresh layout or call bind on a view already inflated from it. Either way a missing child makes
 * bind throw rather than return a partly filled binding, and getRoot hands back the
 * ConstraintLayout root for the caller to attach or show.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;
import com.taltelin.mobile.modifyorder.view.ModifyToolbar;

public final class ModifyReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final TextView emptyViewHeader;

  @NonNull
  public final RecyclerView modifyReviewRecyclerView;

  @NonNull
  public final ModifyToolbar modifyReviewToolbar;

  @NonNull
  public final KdsLoadingIndicatorCircular startModifyLoadingIndicator;

  /**
   * Private, so bind is the only way to build an instance and every field is non-null once it
   * exists.
   */
  private ModifyReviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyView,
      @NonNull TextView emptyViewDescription, @NonNull TextView emptyViewHeader,
      @NonNull RecyclerView modifyReviewRecyclerView, @NonNull ModifyToolbar modifyReviewToolbar,
      @NonNull KdsLoadingIndicatorCircular startModifyLoadingIndicator) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewHeader = emptyViewHeader;
    this.modifyReviewRecyclerView = modifyReviewRecyclerView;
    this.modifyReviewToolbar = modifyReviewToolbar;
    this.startModifyLoadingIndicator = startModifyLoadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root tag, so
    // the caller must supply layout params when it attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.modify_review_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so a child of any depth is found; the
   * first failed lookup ends the search.
   */
  @NonNull
  public static ModifyReviewFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.emptyView;
      Group emptyView = rootView.findViewById(com.bakersplus.mobile.R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_description;
      TextView emptyViewDescription = rootView.findViewById(R.id.empty_view_description);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.empty_view_header;
      TextView emptyViewHeader = rootView.findViewById(R.id.empty_view_header);
      if (emptyViewHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modify_review_recycler_view;
      RecyclerView modifyReviewRecyclerView = rootView.findViewById(com.bakersplus.mobile.R.id.modify_review_recycler_view);
      if (modifyReviewRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modify_review_toolbar;
      ModifyToolbar modifyReviewToolbar = rootView.findViewById(com.bakersplus.mobile.R.id.modify_review_toolbar);
      if (modifyReviewToolbar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.start_modify_loading_indicator;
      KdsLoadingIndicatorCircular startModifyLoadingIndicator = rootView.findViewById(com.bakersplus.mobile.R.id.start_modify_loading_indicator);
      if (startModifyLoadingIndicator == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the bound
      // view is not a ConstraintLayout.
      return new ModifyReviewFragmentBinding((ConstraintLayout) rootView, emptyView,
          emptyViewDescription, emptyViewHeader, modifyReviewRecyclerView, modifyReviewToolbar,
          startModifyLoadingIndicator);
    }
    // Reached only through a break, with id holding the first id not found. If emptyView and both
    // text views are found but the recycler view is not, the message names the recycler view's id
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store-selector layout's required views to typed final fields, including a nested
 * binding for one included layout. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves each child by id in a fixed order, stops at the first one that is missing,
 * and throws a NullPointerException naming that id. For the included layout it first checks that
 * the view exists, then calls PickupQuotesEmptyStateBinding.bind on it and stores the returned
 * binding instead of the raw view. getRoot returns the CardView root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * A view binding for view location fragment_scheduling_pickup_quotes_store_selector.xml file
 */
public final class FragmentSchedulingPickupQuotesStoreSelectorBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the root to CardView only when it builds the instance,
   * after all lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;
  @NonNull
  public final ImageView locateButton;
  @NonNull
  public final TextView pickupQuotesChooseStoreHeader;
  @NonNull
  public final ConstraintLayout pickupQuotesDateTimeContainer;
  @NonNull
  public final FrameLayout pickupQuotesEmptyState;
  /**
   * Holds a child binding rather than a view, so the included layout's views are reached through
   * this object.
   */
  @NonNull
  public final PickupQuotesEmptyStateBinding pickupQuotesEmptyStateView;
  @NonNull
  public final TextView pickupQuotesPageNumber;
  @NonNull
  public final ImageView pickupQuotesStoreNextArrow;
  @NonNull
  public final ImageView pickupQuotesStorePreviousArrow;
  @NonNull
  public final ProgressBar pickupQuotesStoreProgress;
  @NonNull
  public final RecyclerView pickupQuotesStoreRecyclerView;
  @NonNull
  public final FrameLayout pickupQuotesStoreSearchRetryError;
  @NonNull
  public final ConstraintLayout pickupQuotesStoreZipSearchContainer;
  @NonNull
  public final ImageView searchImage;
  @NonNull
  public final EditText zipSearch;
  /**
   * KdsMessage is the type that findViewById's result is assigned to. A view with this id but of
   * an unrelated type fails at that assignment with ClassCastException.
   */
  @NonNull
  public final KdsMessage zipSearchErrorMessage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * stores references without checking them.
   */
  private FragmentSchedulingPickupQuotesStoreSelectorBinding(@NonNull CardView rootView,
      @NonNull ImageView locateButton, @NonNull TextView pickupQuotesChooseStoreHeader,
      @NonNull ConstraintLayout pickupQuotesDateTimeContainer,
      @NonNull FrameLayout pickupQuotesEmptyState,
      @NonNull PickupQuotesEmptyStateBinding pickupQuotesEmptyStateView,
      @NonNull TextView pickupQuotesPageNumber, @NonNull ImageView pickupQuotesStoreNextArrow,
      @NonNull ImageView pickupQuotesStorePreviousArrow,
      @NonNull ProgressBar pickupQuotesStoreProgress,
      @NonNull RecyclerView pickupQuotesStoreRecyclerView,
      @NonNull FrameLayout pickupQuotesStoreSearchRetryError,
      @NonNull ConstraintLayout pickupQuotesStoreZipSearchContainer,
      @NonNull ImageView searchImage, @NonNull EditText zipSearch,
      @NonNull KdsMessage zipSearchErrorMessage) {
    this.rootView = rootView;
    this.locateButton = locateButton;
    this.pickupQuotesChooseStoreHeader = pickupQuotesChooseStoreHeader;
    this.pickupQuotesDateTimeContainer = pickupQuotesDateTimeContainer;
    this.pickupQuotesEmptyState = pickupQuotesEmptyState;
    this.pickupQuotesEmptyStateView = pickupQuotesEmptyStateView;
    this.pickupQuotesPageNumber = pickupQuotesPageNumber;
    this.pickupQuotesStoreNextArrow = pickupQuotesStoreNextArrow;
    this.pickupQuotesStorePreviousArrow = pickupQuotesStorePreviousArrow;
    this.pickupQuotesStoreProgress = pickupQuotesStoreProgress;
    this.pickupQuotesStoreRecyclerView = pickupQuotesStoreRecyclerView;
    this.pickupQuotesStoreSearchRetryError = pickupQuotesStoreSearchRetryError;
    this.pickupQuotesStoreZipSearchContainer = pickupQuotesStoreZipSearchContainer;
    this.searchImage = searchImage;
    this.zipSearch = zipSearch;
    this.zipSearchErrorMessage = zipSearchErrorMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from and are dropped.
   */
  @NonNull
  public static FragmentSchedulingPickupQuotesStoreSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params during inflation even though attachment
   * there is false. If attachToParent is true and parent is null, addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentSchedulingPickupQuotesStoreSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling_pickup_quotes_store_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesStoreSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it pointing at the view that was
    // not found.
    int id;
    // Any break leaves this block and goes straight to the throw below. The return inside is
    // reached only when every lookup and the nested bind succeed.
    missingId: {
      id = R.id.locate_button;
      ImageView locateButton = rootView.findViewById(id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_choose_store_header;
      TextView pickupQuotesChooseStoreHeader = rootView.findViewById(id);
      if (pickupQuotesChooseStoreHeader == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_date_time_container;
      ConstraintLayout pickupQuotesDateTimeContainer = rootView.findViewById(id);
      if (pickupQuotesDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_empty_state;
      FrameLayout pickupQuotesEmptyState = rootView.findViewById(id);
      if (pickupQuotesEmptyState == null) {
        break missingId;
      }

      // The include is looked up by its own id first, so a missing include reports this outer id.
      // Anything missing inside the included layout is left to the nested bind call.
      id = R.id.pickup_quotes_empty_state_view;
      View pickupQuotesEmptyStateView = rootView.findViewById(id);
      if (pickupQuotesEmptyStateView == null) {
        break missingId;
      }
      // The nested bind runs inside the block, in lookup order. Views later in the order are not
      // checked if it throws.
      PickupQuotesEmptyStateBinding binding_pickupQuotesEmptyStateView = PickupQuotesEmptyStateBinding.bind(pickupQuotesEmptyStateView);

      id = R.id.pickup_quotes_page_number;
      TextView pickupQuotesPageNumber = rootView.findViewById(id);
      if (pickupQuotesPageNumber == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_next_arrow;
      ImageView pickupQuotesStoreNextArrow = rootView.findViewById(id);
      if (pickupQuotesStoreNextArrow == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_previous_arrow;
      ImageView pickupQuotesStorePreviousArrow = rootView.findViewById(id);
      if (pickupQuotesStorePreviousArrow == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_progress;
      ProgressBar pickupQuotesStoreProgress = rootView.findViewById(id);
      if (pickupQuotesStoreProgress == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_recycler_view;
      RecyclerView pickupQuotesStoreRecyclerView = rootView.findViewById(id);
      if (pickupQuotesStoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_search_retry_error;
      FrameLayout pickupQuotesStoreSearchRetryError = rootView.findViewById(id);
      if (pickupQuotesStoreSearchRetryError == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_store_zip_search_container;
      ConstraintLayout pickupQuotesStoreZipSearchContainer = rootView.findViewById(id);
      if (pickupQuotesStoreZipSearchContainer == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      // This id is read from a different package's R class than the ids around it. The lookup, the
      // null check and the error path are the same as for the others.
      id = com.bakersplus.mobile.R.id.zip_search;
      EditText zipSearch = rootView.findViewById(id);
      if (zipSearch == null) {
        break missingId;
      }

      id = R.id.zip_search_error_message;
      KdsMessage zipSearchErrorMessage = rootView.findViewById(id);
      if (zipSearchErrorMessage == null) {
        break missingId;
      }

      // The cast to CardView happens only here. A root of another type fails with
      // ClassCastException after all the lookups have already succeeded.
      return new FragmentSchedulingPickupQuotesStoreSelectorBinding((CardView) rootView, locateButton,
          pickupQuotesChooseStoreHeader, pickupQuotesDateTimeContainer, pickupQuotesEmptyState,
          binding_pickupQuotesEmptyStateView, pickupQuotesPageNumber, pickupQuotesStoreNextArrow,
          pickupQuotesStorePreviousArrow, pickupQuotesStoreProgress, pickupQuotesStoreRecyclerView,
          pickupQuotesStoreSearchRetryError, pickupQuotesStoreZipSearchContainer, searchImage,
          zipSearch, zipSearchErrorMessage);
    }
    // Example: if zip_search_error_message is absent, id still holds that id after the break, and
    // the message ends with its package:type/name form. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

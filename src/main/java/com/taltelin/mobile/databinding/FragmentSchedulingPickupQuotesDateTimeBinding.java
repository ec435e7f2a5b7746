/*
 * Binds the children of the pickup date-and-time card layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only if all of them are found. The first id with no matching view stops the lookups and produces
 * a NullPointerException that names that id's resource. An instance holds only references set at
 * construction, and getRoot returns the card that every other view sits under.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for view location fragment_scheduling_pickup_quotes_date_time.xml file
 */
public final class FragmentSchedulingPickupQuotesDateTimeBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the view it is given to CardView, so a layout whose
   * root is another type fails with a ClassCastException and no binding is created.
   */
  @NonNull
  private final CardView rootView;
  @NonNull
  public final ImageView pickupQuoteOptionsEmptyStateIcon;
  @NonNull
  public final TextView pickupQuoteOptionsEmptyStateText;
  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final CardView pickupQuotesDateAndTimeCard;
  @NonNull
  public final RecyclerView pickupQuotesDateRecyclerView;
  @NonNull
  public final ConstraintLayout pickupQuotesDateTimeContainer;
  @NonNull
  public final View pickupQuotesDateTimeDividerBottom;
  @NonNull
  public final View pickupQuotesDateTimeDividerTop;
  /**
   * A ConstraintLayout Group only references other views by id, so changing its visibility affects
   * those views. It is still looked up and required like any visible child.
   */
  @NonNull
  public final Group pickupQuotesEmptyTimesState;
  @NonNull
  public final ImageView pickupQuotesErrorLogo;
  @NonNull
  public final FrameLayout pickupQuotesErrorView;
  @NonNull
  public final TextView pickupQuotesHeaderText;
  @NonNull
  public final ImageView pickupQuotesNoSlotsImage;
  @NonNull
  public final TextView pickupQuotesNoSlotsText;
  @NonNull
  public final TextView pickupQuotesReservationWarning;
  @NonNull
  public final ProgressBar pickupQuotesSlotsProgress;
  @NonNull
  public final RecyclerView pickupQuotesTimeRecyclerView;
  @NonNull
  public final Button pickupQuotesViewMoreTime;
  @NonNull
  public final TextView pickupQuotesWarningMessage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores references and does no checks of its own.
   */
  private FragmentSchedulingPickupQuotesDateTimeBinding(@NonNull CardView rootView,
      @NonNull ImageView pickupQuoteOptionsEmptyStateIcon,
      @NonNull TextView pickupQuoteOptionsEmptyStateText,
      @NonNull CardView pickupQuotesDateAndTimeCard,
      @NonNull RecyclerView pickupQuotesDateRecyclerView,
      @NonNull ConstraintLayout pickupQuotesDateTimeContainer,
      @NonNull View pickupQuotesDateTimeDividerBottom,
      @NonNull View pickupQuotesDateTimeDividerTop, @NonNull Group pickupQuotesEmptyTimesState,
      @NonNull ImageView pickupQuotesErrorLogo, @NonNull FrameLayout pickupQuotesErrorView,
      @NonNull TextView pickupQuotesHeaderText, @NonNull ImageView pickupQuotesNoSlotsImage,
      @NonNull TextView pickupQuotesNoSlotsText,
      @NonNull TextView pickupQuotesReservationWarning,
      @NonNull ProgressBar pickupQuotesSlotsProgress,
      @NonNull RecyclerView pickupQuotesTimeRecyclerView,
      @NonNull Button pickupQuotesViewMoreTime, @NonNull TextView pickupQuotesWarningMessage) {
    this.rootView = rootView;
    this.pickupQuoteOptionsEmptyStateIcon = pickupQuoteOptionsEmptyStateIcon;
    this.pickupQuoteOptionsEmptyStateText = pickupQuoteOptionsEmptyStateText;
    this.pickupQuotesDateAndTimeCard = pickupQuotesDateAndTimeCard;
    this.pickupQuotesDateRecyclerView = pickupQuotesDateRecyclerView;
    this.pickupQuotesDateTimeContainer = pickupQuotesDateTimeContainer;
    this.pickupQuotesDateTimeDividerBottom = pickupQuotesDateTimeDividerBottom;
    this.pickupQuotesDateTimeDividerTop = pickupQuotesDateTimeDividerTop;
    this.pickupQuotesEmptyTimesState = pickupQuotesEmptyTimesState;
    this.pickupQuotesErrorLogo = pickupQuotesErrorLogo;
    this.pickupQuotesErrorView = pickupQuotesErrorView;
    this.pickupQuotesHeaderText = pickupQuotesHeaderText;
    this.pickupQuotesNoSlotsImage = pickupQuotesNoSlotsImage;
    this.pickupQuotesNoSlotsText = pickupQuotesNoSlotsText;
    this.pickupQuotesReservationWarning = pickupQuotesReservationWarning;
    this.pickupQuotesSlotsProgress = pickupQuotesSlotsProgress;
    this.pickupQuotesTimeRecyclerView = pickupQuotesTimeRecyclerView;
    this.pickupQuotesViewMoreTime = pickupQuotesViewMoreTime;
    this.pickupQuotesWarningMessage = pickupQuotesWarningMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes are dropped. A caller that adds the root to a container later must supply
   * params.
   */
  @NonNull
  public static FragmentSchedulingPickupQuotesDateTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesDateTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. The parent still supplies
    // layout params during inflation, while the add happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_scheduling_pickup_quotes_date_time, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingPickupQuotesDateTimeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the code after the block turns it into the error message.
    int id;
    // Labeled block that gives every missing view a single exit. Any break skips the return and
    // reaches the throw below, so the constructor runs only when all lookups succeed.
    missingId: {
      id = R.id.pickup_quote_options_empty_state_icon;
      ImageView pickupQuoteOptionsEmptyStateIcon = rootView.findViewById(id);
      if (pickupQuoteOptionsEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.pickup_quote_options_empty_state_text;
      TextView pickupQuoteOptionsEmptyStateText = rootView.findViewById(id);
      if (pickupQuoteOptionsEmptyStateText == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView pickupQuotesDateAndTimeCard = (CardView) rootView;

      id = R.id.pickup_quotes_date_recycler_view;
      RecyclerView pickupQuotesDateRecyclerView = rootView.findViewById(id);
      if (pickupQuotesDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_date_time_container;
      ConstraintLayout pickupQuotesDateTimeContainer = rootView.findViewById(id);
      if (pickupQuotesDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_date_time_divider_bottom;
      View pickupQuotesDateTimeDividerBottom = rootView.findViewById(id);
      if (pickupQuotesDateTimeDividerBottom == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_date_time_divider_top;
      View pickupQuotesDateTimeDividerTop = rootView.findViewById(id);
      if (pickupQuotesDateTimeDividerTop == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_empty_times_state;
      Group pickupQuotesEmptyTimesState = rootView.findViewById(id);
      if (pickupQuotesEmptyTimesState == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_error_logo;
      ImageView pickupQuotesErrorLogo = rootView.findViewById(id);
      if (pickupQuotesErrorLogo == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_error_view;
      FrameLayout pickupQuotesErrorView = rootView.findViewById(id);
      if (pickupQuotesErrorView == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_header_text;
      TextView pickupQuotesHeaderText = rootView.findViewById(id);
      if (pickupQuotesHeaderText == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_no_slots_image;
      ImageView pickupQuotesNoSlotsImage = rootView.findViewById(id);
      if (pickupQuotesNoSlotsImage == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_no_slots_text;
      TextView pickupQuotesNoSlotsText = rootView.findViewById(id);
      if (pickupQuotesNoSlotsText == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_reservation_warning;
      TextView pickupQuotesReservationWarning = rootView.findViewById(id);
      if (pickupQuotesReservationWarning == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_slots_progress;
      ProgressBar pickupQuotesSlotsProgress = rootView.findViewById(id);
      if (pickupQuotesSlotsProgress == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_time_recycler_view;
      RecyclerView pickupQuotesTimeRecyclerView = rootView.findViewById(id);
      if (pickupQuotesTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_view_more_time;
      Button pickupQuotesViewMoreTime = rootView.findViewById(id);
      if (pickupQuotesViewMoreTime == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_warning_message;
      TextView pickupQuotesWarningMessage = rootView.findViewById(id);
      if (pickupQuotesWarningMessage == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentSchedulingPickupQuotesDateTimeBinding((CardView) rootView,
          pickupQuoteOptionsEmptyStateIcon, pickupQuoteOptionsEmptyStateText,
          pickupQuotesDateAndTimeCard, pickupQuotesDateRecyclerView, pickupQuotesDateTimeContainer,
          pickupQuotesDateTimeDividerBottom, pickupQuotesDateTimeDividerTop,
          pickupQuotesEmptyTimesState, pickupQuotesErrorLogo, pickupQuotesErrorView,
          pickupQuotesHeaderText, pickupQuotesNoSlotsImage, pickupQuotesNoSlotsText,
          pickupQuotesReservationWarning, pickupQuotesSlotsProgress, pickupQuotesTimeRecyclerView,
          pickupQuotesViewMoreTime, pickupQuotesWarningMessage);
    }
    // Example: if pickup_quotes_warning_message is absent, every earlier lookup passes and id
    // still holds R.id.pickup_quotes_warning_message after the break. getResourceName expands it
    // to its package:type/name form for the message. It throws Resources.NotFoundException if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout and binding that do not match fail at bind time, rather than as
    // a null reference somewhere later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

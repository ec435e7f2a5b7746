/*
 * Wraps one inflated screen layout in an object whose final fields hold its views, so callers can
 * reach each view without searching the tree themselves. Both inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind looks up every required child by ID and then
 * calls the private constructor with all of them. Two children are included layouts with binding
 * classes of their own, so bind hands those subtrees to FragmentCardLocationBinding.bind and
 * FragmentPickupFeeBinding.bind. An object is built only after every lookup succeeds; otherwise
 * bind throws and returns nothing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBullet;
import com.taltelin.mobile.R;

public final class FragmentSchedulingDeliveryQuotesDateTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it always holds the same object the lookups searched.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView deliveryQuotesDateRecyclerView;

  @NonNull
  public final ConstraintLayout deliveryQuotesDateTimeContainer;

  @NonNull
  public final View deliveryQuotesDateTimeDividerBottom;

  @NonNull
  public final View deliveryQuotesDateTimeDividerTop;

  @NonNull
  public final ImageView deliveryQuotesDeliveryLogo;

  @NonNull
  public final ConstraintLayout deliveryQuotesDeliveryTermsAndConditions;

  @NonNull
  public final ProgressBar deliveryQuotesDeliveryTermsProgress;

  @NonNull
  public final FrameLayout deliveryQuotesErrorView;

  @NonNull
  public final TextView deliveryQuotesHeaderText;

  @NonNull
  public final ImageView deliveryQuotesNoSlotsImage;

  @NonNull
  public final TextView deliveryQuotesNoSlotsText;

  @NonNull
  public final KdsBullet deliveryQuotesNuroBulletOne;

  @NonNull
  public final KdsBullet deliveryQuotesNuroBulletTwo;

  @NonNull
  public final TextView deliveryQuotesReservationWarning;

  @NonNull
  public final ProgressBar deliveryQuotesSlotsProgress;

  @NonNull
  public final CardView deliveryQuotesTermsCard;

  @NonNull
  public final CheckBox deliveryQuotesTermsCheck;

  @NonNull
  public final TextView deliveryQuotesTermsHeader;

  @NonNull
  public final TextView deliveryQuotesTermsText;

  @NonNull
  public final RecyclerView deliveryQuotesTimeRecyclerView;

  @NonNull
  public final CardView deliveryQuotesTouchlessCard;

  @NonNull
  public final ConstraintLayout deliveryQuotesTouchlessDelivery;

  @NonNull
  public final CheckBox deliveryQuotesTouchlessDeliveryCheckbox;

  @NonNull
  public final TextView deliveryQuotesTouchlessDeliveryHeader;

  @NonNull
  public final TextView deliveryQuotesTouchlessDeliverySubHeader;

  @NonNull
  public final TextView deliveryQuotesTouchlessDeliveryTermsAndConditions;

  @NonNull
  public final TextView deliveryQuotesTouchlessDeliveryText;

  @NonNull
  public final Button deliveryQuotesViewMoreTime;

  @NonNull
  public final TextView deliveryQuotesWarningMessage;

  /**
   * Holds the binding object for the included location card rather than the raw included view, so
   * the card's own children are reached through this object's fields.
   */
  @NonNull
  public final FragmentCardLocationBinding quoteAddress;

  /**
   * Like quoteAddress, but for the included fee layout; its view was found and bound inside bind
   * before this object was constructed.
   */
  @NonNull
  public final FragmentPickupFeeBinding quoteFee;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null. The argument order in bind must match this parameter order exactly. Many adjacent
   * parameters share a type, such as the run of TextViews, so a swapped pair would still compile
   * but would wire the wrong view to a field.
   */
  private FragmentSchedulingDeliveryQuotesDateTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView deliveryQuotesDateRecyclerView,
      @NonNull ConstraintLayout deliveryQuotesDateTimeContainer,
      @NonNull View deliveryQuotesDateTimeDividerBottom,
      @NonNull View deliveryQuotesDateTimeDividerTop, @NonNull ImageView deliveryQuotesDeliveryLogo,
      @NonNull ConstraintLayout deliveryQuotesDeliveryTermsAndConditions,
      @NonNull ProgressBar deliveryQuotesDeliveryTermsProgress,
      @NonNull FrameLayout deliveryQuotesErrorView, @NonNull TextView deliveryQuotesHeaderText,
      @NonNull ImageView deliveryQuotesNoSlotsImage, @NonNull TextView deliveryQuotesNoSlotsText,
      @NonNull KdsBullet deliveryQuotesNuroBulletOne, @NonNull KdsBullet deliveryQuotesNuroBulletTwo,
      @NonNull TextView deliveryQuotesReservationWarning,
      @NonNull ProgressBar deliveryQuotesSlotsProgress, @NonNull CardView deliveryQuotesTermsCard,
      @NonNull CheckBox deliveryQuotesTermsCheck, @NonNull TextView deliveryQuotesTermsHeader,
      @NonNull TextView deliveryQuotesTermsText,
      @NonNull RecyclerView deliveryQuotesTimeRecyclerView,
      @NonNull CardView deliveryQuotesTouchlessCard,
      @NonNull ConstraintLayout deliveryQuotesTouchlessDelivery,
      @NonNull CheckBox deliveryQuotesTouchlessDeliveryCheckbox,
      @NonNull TextView deliveryQuotesTouchlessDeliveryHeader,
      @NonNull TextView deliveryQuotesTouchlessDeliverySubHeader,
      @NonNull TextView deliveryQuotesTouchlessDeliveryTermsAndConditions,
      @NonNull TextView deliveryQuotesTouchlessDeliveryText,
      @NonNull Button deliveryQuotesViewMoreTime, @NonNull TextView deliveryQuotesWarningMessage,
      @NonNull FragmentCardLocationBinding quoteAddress, @NonNull FragmentPickupFeeBinding quoteFee) {
    this.rootView = rootView;
    this.deliveryQuotesDateRecyclerView = deliveryQuotesDateRecyclerView;
    this.deliveryQuotesDateTimeContainer = deliveryQuotesDateTimeContainer;
    this.deliveryQuotesDateTimeDividerBottom = deliveryQuotesDateTimeDividerBottom;
    this.deliveryQuotesDateTimeDividerTop = deliveryQuotesDateTimeDividerTop;
    this.deliveryQuotesDeliveryLogo = deliveryQuotesDeliveryLogo;
    this.deliveryQuotesDeliveryTermsAndConditions = deliveryQuotesDeliveryTermsAndConditions;
    this.deliveryQuotesDeliveryTermsProgress = deliveryQuotesDeliveryTermsProgress;
    this.deliveryQuotesErrorView = deliveryQuotesErrorView;
    this.deliveryQuotesHeaderText = deliveryQuotesHeaderText;
    this.deliveryQuotesNoSlotsImage = deliveryQuotesNoSlotsImage;
    this.deliveryQuotesNoSlotsText = deliveryQuotesNoSlotsText;
    this.deliveryQuotesNuroBulletOne = deliveryQuotesNuroBulletOne;
    this.deliveryQuotesNuroBulletTwo = deliveryQuotesNuroBulletTwo;
    this.deliveryQuotesReservationWarning = deliveryQuotesReservationWarning;
    this.deliveryQuotesSlotsProgress = deliveryQuotesSlotsProgress;
    this.deliveryQuotesTermsCard = deliveryQuotesTermsCard;
    this.deliveryQuotesTermsCheck = deliveryQuotesTermsCheck;
    this.deliveryQuotesTermsHeader = deliveryQuotesTermsHeader;
    this.deliveryQuotesTermsText = deliveryQuotesTermsText;
    this.deliveryQuotesTimeRecyclerView = deliveryQuotesTimeRecyclerView;
    this.deliveryQuotesTouchlessCard = deliveryQuotesTouchlessCard;
    this.deliveryQuotesTouchlessDelivery = deliveryQuotesTouchlessDelivery;
    this.deliveryQuotesTouchlessDeliveryCheckbox = deliveryQuotesTouchlessDeliveryCheckbox;
    this.deliveryQuotesTouchlessDeliveryHeader = deliveryQuotesTouchlessDeliveryHeader;
    this.deliveryQuotesTouchlessDeliverySubHeader = deliveryQuotesTouchlessDeliverySubHeader;
    this.deliveryQuotesTouchlessDeliveryTermsAndConditions = deliveryQuotesTouchlessDeliveryTermsAndConditions;
    this.deliveryQuotesTouchlessDeliveryText = deliveryQuotesTouchlessDeliveryText;
    this.deliveryQuotesViewMoreTime = deliveryQuotesViewMoreTime;
    this.deliveryQuotesWarningMessage = deliveryQuotesWarningMessage;
    this.quoteAddress = quoteAddress;
    this.quoteFee = quoteFee;
  }

  /**
   * Fulfils ViewBinding with a narrower return type, so callers get a LinearLayoutCompat without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML have no container to be
   * resolved against and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSchedulingDeliveryQuotesDateTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingDeliveryQuotesDateTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but always passes
    // false for attaching. With false, the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_scheduling_delivery_quotes_date_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only on one produced by inflate,
   * as long as the IDs and view types match the casts implied by each typed local below.
   */
  @NonNull
  public static FragmentSchedulingDeliveryQuotesDateTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit. Any lookup that returns null breaks out to
    // the code after the block, while the success path returns from inside it. Reaching the
    // statement after the block therefore always means a view was missing.
    missingId: {
      // findViewById checks rootView and all of its descendants, so a view with this ID anywhere
      // in the tree is accepted. If two views share the ID, the first match in the search is used.
      id = R.id.delivery_quotes_date_recycler_view;
      RecyclerView deliveryQuotesDateRecyclerView = rootView.findViewById(id);
      // Lookups stop at the first missing view, so only that one is reported even if several are
      // absent. For example, if delivery_quotes_terms_card is the only missing view, the fifteen
      // lookups before it succeed, id still holds its ID at the break, and the exception names it.
      if (deliveryQuotesDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_date_time_container;
      ConstraintLayout deliveryQuotesDateTimeContainer = rootView.findViewById(id);
      if (deliveryQuotesDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_date_time_divider_bottom;
      View deliveryQuotesDateTimeDividerBottom = rootView.findViewById(id);
      if (deliveryQuotesDateTimeDividerBottom == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_date_time_divider_top;
      View deliveryQuotesDateTimeDividerTop = rootView.findViewById(id);
      if (deliveryQuotesDateTimeDividerTop == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_delivery_logo;
      ImageView deliveryQuotesDeliveryLogo = rootView.findViewById(id);
      if (deliveryQuotesDeliveryLogo == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_delivery_terms_and_conditions;
      ConstraintLayout deliveryQuotesDeliveryTermsAndConditions = rootView.findViewById(id);
      if (deliveryQuotesDeliveryTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_delivery_terms_progress;
      ProgressBar deliveryQuotesDeliveryTermsProgress = rootView.findViewById(id);
      if (deliveryQuotesDeliveryTermsProgress == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_error_view;
      FrameLayout deliveryQuotesErrorView = rootView.findViewById(id);
      if (deliveryQuotesErrorView == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_header_text;
      TextView deliveryQuotesHeaderText = rootView.findViewById(id);
      if (deliveryQuotesHeaderText == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_no_slots_image;
      ImageView deliveryQuotesNoSlotsImage = rootView.findViewById(id);
      if (deliveryQuotesNoSlotsImage == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_no_slots_text;
      TextView deliveryQuotesNoSlotsText = rootView.findViewById(id);
      if (deliveryQuotesNoSlotsText == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_nuro_bullet_one;
      KdsBullet deliveryQuotesNuroBulletOne = rootView.findViewById(id);
      if (deliveryQuotesNuroBulletOne == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_nuro_bullet_two;
      KdsBullet deliveryQuotesNuroBulletTwo = rootView.findViewById(id);
      if (deliveryQuotesNuroBulletTwo == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_reservation_warning;
      TextView deliveryQuotesReservationWarning = rootView.findViewById(id);
      if (deliveryQuotesReservationWarning == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_slots_progress;
      ProgressBar deliveryQuotesSlotsProgress = rootView.findViewById(id);
      if (deliveryQuotesSlotsProgress == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_card;
      CardView deliveryQuotesTermsCard = rootView.findViewById(id);
      if (deliveryQuotesTermsCard == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_check;
      CheckBox deliveryQuotesTermsCheck = rootView.findViewById(id);
      if (deliveryQuotesTermsCheck == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_header;
      TextView deliveryQuotesTermsHeader = rootView.findViewById(id);
      if (deliveryQuotesTermsHeader == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_terms_text;
      TextView deliveryQuotesTermsText = rootView.findViewById(id);
      if (deliveryQuotesTermsText == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_time_recycler_view;
      RecyclerView deliveryQuotesTimeRecyclerView = rootView.findViewById(id);
      if (deliveryQuotesTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_card;
      CardView deliveryQuotesTouchlessCard = rootView.findViewById(id);
      if (deliveryQuotesTouchlessCard == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_delivery;
      ConstraintLayout deliveryQuotesTouchlessDelivery = rootView.findViewById(id);
      if (deliveryQuotesTouchlessDelivery == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_delivery_checkbox;
      CheckBox deliveryQuotesTouchlessDeliveryCheckbox = rootView.findViewById(id);
      if (deliveryQuotesTouchlessDeliveryCheckbox == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_delivery_header;
      TextView deliveryQuotesTouchlessDeliveryHeader = rootView.findViewById(id);
      if (deliveryQuotesTouchlessDeliveryHeader == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_delivery_sub_header;
      TextView deliveryQuotesTouchlessDeliverySubHeader = rootView.findViewById(id);
      if (deliveryQuotesTouchlessDeliverySubHeader == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_delivery_terms_and_conditions;
      TextView deliveryQuotesTouchlessDeliveryTermsAndConditions = rootView.findViewById(id);
      if (deliveryQuotesTouchlessDeliveryTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_touchless_delivery_text;
      TextView deliveryQuotesTouchlessDeliveryText = rootView.findViewById(id);
      if (deliveryQuotesTouchlessDeliveryText == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_view_more_time;
      Button deliveryQuotesViewMoreTime = rootView.findViewById(id);
      if (deliveryQuotesViewMoreTime == null) {
        break missingId;
      }

      id = R.id.delivery_quotes_warning_message;
      TextView deliveryQuotesWarningMessage = rootView.findViewById(id);
      if (deliveryQuotesWarningMessage == null) {
        break missingId;
      }

      // The included location layout is found as a plain View because only its root carries this
      // ID; its inner views are resolved by the nested bind call below.
      id = R.id.quoteAddress;
      View quoteAddress = rootView.findViewById(id);
      if (quoteAddress == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw its own missing-view exception, which
      // then names an ID inside the included layout rather than one listed here.
      FragmentCardLocationBinding binding_quoteAddress = FragmentCardLocationBinding.bind(quoteAddress);

      id = com.bakersplus.mobile.R.id.quoteFee;
      View quoteFee = rootView.findViewById(id);
      if (quoteFee == null) {
        break missingId;
      }
      // This is the last lookup in the block, so getting past it means every required view,
      // including both included layouts, was found.
      FragmentPickupFeeBinding binding_quoteFee = FragmentPickupFeeBinding.bind(quoteFee);

      // The cast to LinearLayoutCompat happens only here, after all searching, so a root of
      // another type passes every lookup and then fails with ClassCastException. The nested
      // binding objects, not the included views, are handed over.
      return new FragmentSchedulingDeliveryQuotesDateTimeBinding((LinearLayoutCompat) rootView,
          deliveryQuotesDateRecyclerView, deliveryQuotesDateTimeContainer,
          deliveryQuotesDateTimeDividerBottom, deliveryQuotesDateTimeDividerTop,
          deliveryQuotesDeliveryLogo, deliveryQuotesDeliveryTermsAndConditions,
          deliveryQuotesDeliveryTermsProgress, deliveryQuotesErrorView, deliveryQuotesHeaderText,
          deliveryQuotesNoSlotsImage, deliveryQuotesNoSlotsText, deliveryQuotesNuroBulletOne,
          deliveryQuotesNuroBulletTwo, deliveryQuotesReservationWarning,
          deliveryQuotesSlotsProgress, deliveryQuotesTermsCard, deliveryQuotesTermsCheck,
          deliveryQuotesTermsHeader, deliveryQuotesTermsText, deliveryQuotesTimeRecyclerView,
          deliveryQuotesTouchlessCard, deliveryQuotesTouchlessDelivery,
          deliveryQuotesTouchlessDeliveryCheckbox, deliveryQuotesTouchlessDeliveryHeader,
          deliveryQuotesTouchlessDeliverySubHeader, deliveryQuotesTouchlessDeliveryTermsAndConditions,
          deliveryQuotesTouchlessDeliveryText, deliveryQuotesViewMoreTime, deliveryQuotesWarningMessage,
          binding_quoteAddress, binding_quoteFee);
    }
    // id still holds the ID of the lookup that failed, because each step assigned it before
    // searching. getResourceName renders it in package:type/entry form, and throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding that is returned never has a null field, so callers can use
    // every field without checking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

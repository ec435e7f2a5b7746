/*
 * Binds the order_complete_additional_information layout, a CardView root holding three TextViews,
 * a RecyclerView and a KdsAccordion. Both inflate overloads inflate detached, optionally add the
 * root to the parent, and hand it to bind. bind finds the five children by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The card itself needs no
 * lookup because it is the root view. A returned binding therefore has all six public fields
 * non-null, with additionalInformationCard and getRoot returning the same object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsAccordion;
import com.taltelin.mobile.R;

public final class OrderCompleteAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView additionalInfoHealthAndSafetyLabel;

  @NonNull
  public final TextView additionalInfoInstructionsTitle;

  @NonNull
  public final TextView additionalInfoTitle;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child, so this field
   * and getRoot always agree.
   */
  @NonNull
  public final CardView additionalInformationCard;

  @NonNull
  public final RecyclerView instructionsRecyclerView;

  @NonNull
  public final KdsAccordion orderCompleteAccordion;

  private OrderCompleteAdditionalInformationBinding(@NonNull CardView rootView,
      @NonNull TextView additionalInfoHealthAndSafetyLabel,
      @NonNull TextView additionalInfoInstructionsTitle, @NonNull TextView additionalInfoTitle,
      @NonNull CardView additionalInformationCard, @NonNull RecyclerView instructionsRecyclerView,
      @NonNull KdsAccordion orderCompleteAccordion) {
    this.rootView = rootView;
    this.additionalInfoHealthAndSafetyLabel = additionalInfoHealthAndSafetyLabel;
    this.additionalInfoInstructionsTitle = additionalInfoInstructionsTitle;
    this.additionalInfoTitle = additionalInfoTitle;
    this.additionalInformationCard = additionalInformationCard;
    this.instructionsRecyclerView = instructionsRecyclerView;
    this.orderCompleteAccordion = orderCompleteAccordion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies LayoutParams and the CardView, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.order_complete_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteAdditionalInformationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Each break leaves id at the id of the lookup that just failed, which the code after this
    // block reports.
    missingId: {
      id = R.id.additional_info_health_and_safety_label;
      TextView additionalInfoHealthAndSafetyLabel = rootView.findViewById(R.id.additional_info_health_and_safety_label);
      if (additionalInfoHealthAndSafetyLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.additional_info_instructions_title;
      TextView additionalInfoInstructionsTitle = rootView.findViewById(com.bakersplus.mobile.R.id.additional_info_instructions_title);
      if (additionalInfoInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.additional_info_title;
      TextView additionalInfoTitle = rootView.findViewById(R.id.additional_info_title);
      if (additionalInfoTitle == null) {
        break missingId;
      }

      // The card is the root, so there is no lookup or null check and id is not updated; a root
      // that is not a CardView throws ClassCastException here, before the remaining lookups run.
      CardView additionalInformationCard = (CardView) rootView;

      // The lookups resume here, so a missing RecyclerView is reported by its own id rather than
      // an earlier one.
      id = com.bakersplus.mobile.R.id.instructions_recycler_view;
      RecyclerView instructionsRecyclerView = rootView.findViewById(com.bakersplus.mobile.R.id.instructions_recycler_view);
      if (instructionsRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_complete_accordion;
      KdsAccordion orderCompleteAccordion = rootView.findViewById(com.bakersplus.mobile.R.id.order_complete_accordion);
      if (orderCompleteAccordion == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as additionalInformationCard, both cast to
      // CardView.
      return new OrderCompleteAdditionalInformationBinding((CardView) rootView,
          additionalInfoHealthAndSafetyLabel, additionalInfoInstructionsTitle, additionalInfoTitle,
          additionalInformationCard, instructionsRecyclerView, orderCompleteAccordion);
    }
    // getResourceName expands the id into package:type/entry form; if only the last lookup failed,
    // the message names order_complete_accordion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

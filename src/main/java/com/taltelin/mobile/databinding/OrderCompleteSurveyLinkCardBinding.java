/*
 * Binds the survey link card: a feedback button, header and body text views, and the CardView
 * root, which also appears as orderCompleteOrderSurveyLinkContainer. Callers either inflate
 * through one of the overloads or pass an existing view to bind. bind finds the button first,
 * casts the root, then looks up the body and the header. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderCompleteSurveyLinkCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button giveFeedbackButton;

  /**
   * Assigned from the root itself in bind, not found by id.
   */
  @NonNull
  public final CardView orderCompleteOrderSurveyLinkContainer;

  @NonNull
  public final TextView orderCompleteSurveyLinkBody;

  @NonNull
  public final TextView orderCompleteSurveyLinkHeader;

  private OrderCompleteSurveyLinkCardBinding(@NonNull CardView rootView,
      @NonNull Button giveFeedbackButton,
      @NonNull CardView orderCompleteOrderSurveyLinkContainer,
      @NonNull TextView orderCompleteSurveyLinkBody,
      @NonNull TextView orderCompleteSurveyLinkHeader) {
    this.rootView = rootView;
    this.giveFeedbackButton = giveFeedbackButton;
    this.orderCompleteOrderSurveyLinkContainer = orderCompleteOrderSurveyLinkContainer;
    this.orderCompleteSurveyLinkBody = orderCompleteSurveyLinkBody;
    this.orderCompleteSurveyLinkHeader = orderCompleteSurveyLinkHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteSurveyLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteSurveyLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the optional add happens separately
    // just after.
    View root = inflater.inflate(R.layout.order_complete_survey_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the card is already in parent when bind runs, and it stays there
    // even if bind throws.
    return bind(root);
  }

  @NonNull
  public static OrderCompleteSurveyLinkCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block; only a complete set of views
    // reaches the constructor.
    missingId: {
      id = com.bakersplus.mobile.R.id.give_feedback_button;
      Button giveFeedbackButton = rootView.findViewById(id);
      if (giveFeedbackButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView; this line is reached only once
      // the feedback button has been found.
      CardView orderCompleteOrderSurveyLinkContainer = (CardView) rootView;

      id = R.id.order_complete_survey_link_body;
      TextView orderCompleteSurveyLinkBody = rootView.findViewById(id);
      if (orderCompleteSurveyLinkBody == null) {
        break missingId;
      }

      id = R.id.order_complete_survey_link_header;
      TextView orderCompleteSurveyLinkHeader = rootView.findViewById(id);
      if (orderCompleteSurveyLinkHeader == null) {
        break missingId;
      }

      return new OrderCompleteSurveyLinkCardBinding((CardView) rootView, giveFeedbackButton,
          orderCompleteOrderSurveyLinkContainer, orderCompleteSurveyLinkBody,
          orderCompleteSurveyLinkHeader);
    }
    // id names the lookup that broke out of the block, so the message points at the one absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order-complete questions layout and exposes its LinearLayout root and the questions
 * TextView. Each inflate path feeds the new tree to bind. bind is also usable on a view already
 * inflated, and it fails fast if the text view id is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for order_complete_questions_layout.xml, the "questions about my order"
 * accordion section.
 */
public final class OrderCompleteQuestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCompleteQuestionsText;

  private OrderCompleteQuestionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCompleteQuestionsText) {
    this.rootView = rootView;
    this.orderCompleteQuestionsText = orderCompleteQuestionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The code attaches it here only when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.order_complete_questions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteQuestionsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // A null lookup breaks to the throw below. The value of id tells which view the layout lacks.
    missingId: {
      id = R.id.order_complete_questions_text;
      TextView orderCompleteQuestionsText = rootView.findViewById(id);
      if (orderCompleteQuestionsText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new OrderCompleteQuestionsLayoutBinding((LinearLayout) rootView,
          orderCompleteQuestionsText);
    }
    // With the text view missing, the message ends in
    // com.taltelin.mobile:id/order_complete_questions_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the month section layout. inflate builds it from its resource, and bind collects the two
 * chevron images and two text views by id, throwing with the first absent id or returning a
 * binding that holds all four. FragmentNutritionInsightsBinding calls bind on its month_section
 * child.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;

public final class LayoutMonthSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftChevron;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView orderIncluded;

  @NonNull
  public final ImageView rightChevron;

  private LayoutMonthSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftChevron, @NonNull TextView monthName, @NonNull TextView orderIncluded,
      @NonNull ImageView rightChevron) {
    this.rootView = rootView;
    this.leftChevron = leftChevron;
    this.monthName = monthName;
    this.orderIncluded = orderIncluded;
    this.rightChevron = rightChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates without attaching so the returned root is the layout's own root;
    // attaching, if requested, happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_month_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run left chevron, month name, order text, right chevron; if both chevrons were
      // absent, only left_chevron would be reported.
      id = R.id.left_chevron;
      ImageView leftChevron = rootView.findViewById(id);
      if (leftChevron == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = rootView.findViewById(id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.order_included;
      TextView orderIncluded = rootView.findViewById(id);
      if (orderIncluded == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      ImageView rightChevron = rootView.findViewById(id);
      if (rightChevron == null) {
        break missingId;
      }

      // Every lookup succeeded, so the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is some other type.
      return new LayoutMonthSectionBinding((ConstraintLayout) rootView, leftChevron, monthName,
          orderIncluded, rightChevron);
    }
    // id still holds whichever lookup broke out, and getResources() comes from the root view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

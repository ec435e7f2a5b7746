/*
 * Wraps a scrollable three-step layout so callers get typed handles to its parts instead of
 * looking them up by id. inflate builds the view tree and hands the root to bind. bind resolves
 * each child in a fixed order and passes each step section to its own binding's bind method, so a
 * step section missing one of its own views fails inside that nested call. The result holds the
 * root, the three nested bindings and two dividers, all fixed at construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectHowItWorksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BestCustomerConnectStep1Binding layoutStep1;

  @NonNull
  public final BestCustomerConnectStep2Binding layoutStep2;

  @NonNull
  public final BestCustomerConnectStep3Binding layoutStep3;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  private BestCustomerConnectHowItWorksBinding(@NonNull ScrollView rootView,
      @NonNull BestCustomerConnectStep1Binding layoutStep1,
      @NonNull BestCustomerConnectStep2Binding layoutStep2,
      @NonNull BestCustomerConnectStep3Binding layoutStep3, @NonNull View viewDivider1,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout parameters are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters can be built from it. Attaching
    // waits for the check below, and a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.best_customer_connect_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectHowItWorksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first absent view. If steps 1 and 2 are found but step 3 is not, id still
    // holds the step 3 id when the break lands below.
    missingId: {
      id = R.id.layout_step_1;
      View layoutStep1;
      layoutStep1 = rootView.findViewById(id);
      if (layoutStep1 == null) {
        break missingId;
      }
      // Binding the found section here checks its own child views before the rest of this layout's
      // children.
      BestCustomerConnectStep1Binding binding_layoutStep1 = BestCustomerConnectStep1Binding.bind(layoutStep1);

      id = R.id.layout_step_2;
      View layoutStep2;
      layoutStep2 = rootView.findViewById(id);
      if (layoutStep2 == null) {
        break missingId;
      }
      BestCustomerConnectStep2Binding binding_layoutStep2 = BestCustomerConnectStep2Binding.bind(layoutStep2);

      id = com.bakersplus.mobile.R.id.layout_step_3;
      View layoutStep3;
      layoutStep3 = rootView.findViewById(id);
      if (layoutStep3 == null) {
        break missingId;
      }
      BestCustomerConnectStep3Binding binding_layoutStep3 = BestCustomerConnectStep3Binding.bind(layoutStep3);

      id = R.id.view_divider_1;
      View viewDivider1;
      viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2;
      viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast assumes bind got the root of this layout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new BestCustomerConnectHowItWorksBinding((ScrollView) rootView, binding_layoutStep1,
          binding_layoutStep2, binding_layoutStep3, viewDivider1, viewDivider2);
    }
    // Turns the saved numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

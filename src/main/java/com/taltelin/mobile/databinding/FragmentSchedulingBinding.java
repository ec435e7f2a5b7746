/*
 * Binds the scheduling layout's eight id-bearing views to final fields on a FrameLayout root. Both
 * inflate overloads end in bind, which checks the ids in a fixed order and throws
 * NullPointerException naming the first one absent. It builds the binding only when all eight are
 * found. The binding only holds references: it places nothing in the containers and shows or hides
 * nothing itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * ViewBinding class for fragment_scheduling.xml, the scheduling screen: the contact info, time slot
 * and fee/location fragment containers, the global error message, and the progress and error
 * overlays.
 */
public final class FragmentSchedulingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, the container only; whatever is placed inside it is not tracked by this
   * binding.
   */
  @NonNull
  public final FrameLayout schedulingContactInfoFragment;

  @NonNull
  public final LinearLayout schedulingErrorContainer;

  @NonNull
  public final Button schedulingErrorOkayButton;

  @NonNull
  public final FrameLayout schedulingFeeLocationFragment;

  /**
   * KdsMessage is a custom view type, so the layout must declare that class or a subclass at
   * scheduling_global_error_message, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final KdsMessage schedulingGlobalErrorMessage;

  @NonNull
  public final FrameLayout schedulingProgressContainer;

  @NonNull
  public final FrameLayout schedulingProgressErrorContainer;

  @NonNull
  public final FrameLayout schedulingTimeSlotsShippingOptionsFragment;

  /**
   * Five of the eight views are FrameLayouts, so the argument order in bind's call is the only
   * thing tying each container to its field; a swap compiles without complaint.
   */
  private FragmentSchedulingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout schedulingContactInfoFragment,
      @NonNull LinearLayout schedulingErrorContainer, @NonNull Button schedulingErrorOkayButton,
      @NonNull FrameLayout schedulingFeeLocationFragment,
      @NonNull KdsMessage schedulingGlobalErrorMessage,
      @NonNull FrameLayout schedulingProgressContainer,
      @NonNull FrameLayout schedulingProgressErrorContainer,
      @NonNull FrameLayout schedulingTimeSlotsShippingOptionsFragment) {
    this.rootView = rootView;
    this.schedulingContactInfoFragment = schedulingContactInfoFragment;
    this.schedulingErrorContainer = schedulingErrorContainer;
    this.schedulingErrorOkayButton = schedulingErrorOkayButton;
    this.schedulingFeeLocationFragment = schedulingFeeLocationFragment;
    this.schedulingGlobalErrorMessage = schedulingGlobalErrorMessage;
    this.schedulingProgressContainer = schedulingProgressContainer;
    this.schedulingProgressErrorContainer = schedulingProgressErrorContainer;
    this.schedulingTimeSlotsShippingOptionsFragment = schedulingTimeSlotsShippingOptionsFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so its layout_*
    // attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static FragmentSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it names the failing view; the
      // lookups after it are skipped, so only the first missing id in this order is ever reported.
      id = R.id.scheduling_contact_info_fragment;
      FrameLayout schedulingContactInfoFragment = rootView.findViewById(id);
      if (schedulingContactInfoFragment == null) {
        break missingId;
      }

      id = R.id.scheduling_error_container;
      LinearLayout schedulingErrorContainer = rootView.findViewById(id);
      if (schedulingErrorContainer == null) {
        break missingId;
      }

      id = R.id.scheduling_error_okay_button;
      // findViewById searches the whole tree under the root, so the button need not be a direct
      // child of it; if its id appears twice, the first match in traversal order is bound.
      Button schedulingErrorOkayButton = rootView.findViewById(id);
      if (schedulingErrorOkayButton == null) {
        break missingId;
      }

      id = R.id.scheduling_fee_location_fragment;
      FrameLayout schedulingFeeLocationFragment = rootView.findViewById(id);
      if (schedulingFeeLocationFragment == null) {
        break missingId;
      }

      id = R.id.scheduling_global_error_message;
      KdsMessage schedulingGlobalErrorMessage = rootView.findViewById(id);
      if (schedulingGlobalErrorMessage == null) {
        break missingId;
      }

      id = R.id.scheduling_progress_container;
      FrameLayout schedulingProgressContainer = rootView.findViewById(id);
      if (schedulingProgressContainer == null) {
        break missingId;
      }

      id = R.id.scheduling_progress_error_container;
      FrameLayout schedulingProgressErrorContainer = rootView.findViewById(id);
      if (schedulingProgressErrorContainer == null) {
        break missingId;
      }

      id = R.id.scheduling_time_slots_shipping_options_fragment;
      FrameLayout schedulingTimeSlotsShippingOptionsFragment = rootView.findViewById(id);
      if (schedulingTimeSlotsShippingOptionsFragment == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after all lookups pass, so a different root
      // type surfaces as ClassCastException, not the missing-view message.
      return new FragmentSchedulingBinding((FrameLayout) rootView, schedulingContactInfoFragment,
          schedulingErrorContainer, schedulingErrorOkayButton, schedulingFeeLocationFragment,
          schedulingGlobalErrorMessage, schedulingProgressContainer,
          schedulingProgressErrorContainer, schedulingTimeSlotsShippingOptionsFragment);
    }
    // getResourceName returns package:type/entry, so a missing okay button yields a message ending
    // ":id/scheduling_error_okay_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed, final references to the eight id-bearing views of the check-in landing layout and
 * its LinearLayout root, so a screen can reach them without its own lookups. Both inflate
 * overloads end in bind. bind looks each id up under the root in a fixed order, stops at the first
 * one not found and throws NullPointerException naming it. Only when all eight are present does it
 * cast the root and build the binding, whose fields are set once and never change.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

/**
 * ViewBinding class for check_in_landing_fragment.xml, the check-in landing screen: the order
 * number, the loading indicator, the submission frame (parking spot input, its character count and
 * the submit button) and the complete frame with the spot checked in at.
 */
public final class CheckInLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkInCompleteFrame;

  @NonNull
  public final ProgressBar checkInLoadingView;

  @NonNull
  public final TextView checkInOrderNumber;

  @NonNull
  public final TextView checkInPickupSpot;

  /**
   * Declared as EditText, so the view at check_in_spot_input must be an EditText or a subclass; a
   * plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final EditText checkInSpotInput;

  @NonNull
  public final TextView checkInSpotInputCharCount;

  @NonNull
  public final LinearLayout checkInSubmissionFrame;

  @NonNull
  public final KdsStatefulButton checkInSubmitButton;

  /**
   * Several parameters share a type (four TextViews, two LinearLayouts), so the compiler cannot
   * check the argument order in bind's call: swapping two of them compiles and wires the wrong
   * view to a field.
   */
  private CheckInLandingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkInCompleteFrame, @NonNull ProgressBar checkInLoadingView,
      @NonNull TextView checkInOrderNumber, @NonNull TextView checkInPickupSpot,
      @NonNull EditText checkInSpotInput, @NonNull TextView checkInSpotInputCharCount,
      @NonNull LinearLayout checkInSubmissionFrame, @NonNull KdsStatefulButton checkInSubmitButton) {
    this.rootView = rootView;
    this.checkInCompleteFrame = checkInCompleteFrame;
    this.checkInLoadingView = checkInLoadingView;
    this.checkInOrderNumber = checkInOrderNumber;
    this.checkInPickupSpot = checkInPickupSpot;
    this.checkInSubmissionFrame = checkInSubmissionFrame;
    this.checkInSpotInput = checkInSpotInput;
    this.checkInSpotInputCharCount = checkInSpotInputCharCount;
    this.checkInSubmitButton = checkInSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static CheckInLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInLandingFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id holds exactly the one that failed;
      // later ids are never looked up, so with two views missing only the first in this order is
      // reported.
      id = R.id.check_in_complete_frame;
      LinearLayout checkInCompleteFrame = rootView.findViewById(id);
      if (checkInCompleteFrame == null) {
        break missingId;
      }

      id = R.id.check_in_loading_view;
      ProgressBar checkInLoadingView = rootView.findViewById(id);
      if (checkInLoadingView == null) {
        break missingId;
      }

      id = R.id.check_in_order_number;
      TextView checkInOrderNumber = rootView.findViewById(id);
      if (checkInOrderNumber == null) {
        break missingId;
      }

      id = R.id.check_in_pickup_spot;
      TextView checkInPickupSpot = rootView.findViewById(id);
      if (checkInPickupSpot == null) {
        break missingId;
      }

      id = R.id.check_in_spot_input;
      EditText checkInSpotInput = rootView.findViewById(id);
      if (checkInSpotInput == null) {
        break missingId;
      }

      id = R.id.check_in_spot_input_char_count;
      TextView checkInSpotInputCharCount = rootView.findViewById(id);
      if (checkInSpotInputCharCount == null) {
        break missingId;
      }

      id = R.id.check_in_submission_frame;
      LinearLayout checkInSubmissionFrame = rootView.findViewById(id);
      if (checkInSubmissionFrame == null) {
        break missingId;
      }

      id = R.id.check_in_submit_button;
      KdsStatefulButton checkInSubmitButton = rootView.findViewById(id);
      if (checkInSubmitButton == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view message.
      return new CheckInLandingFragmentBinding((LinearLayout) rootView, checkInCompleteFrame,
          checkInLoadingView, checkInOrderNumber, checkInPickupSpot, checkInSpotInput,
          checkInSpotInputCharCount, checkInSubmissionFrame, checkInSubmitButton);
    }
    // getResourceName yields package:type/entry, so a missing spot input gives a message ending in
    // ":id/check_in_spot_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

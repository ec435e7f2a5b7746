/*
 * Binds the in-store map onboarding layout to typed fields for its root ConstraintLayout, a button
 * and two text views. inflate builds the tree from R.layout.fragment_in_store_map_on_boarding and
 * passes it to bind. bind looks up each child by ID and hands them to the private constructor, or
 * throws naming the first missing ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreMapOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneBtn;

  /**
   * This is the root view itself, cast in bind. It refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout inStoreOnBoardingMotionLayout;

  @NonNull
  public final TextView storeWelcomeOnBoardInstruction;

  @NonNull
  public final TextView storeWelcomeOnBoardInstructionHeader;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentInStoreMapOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneBtn, @NonNull ConstraintLayout inStoreOnBoardingMotionLayout,
      @NonNull TextView storeWelcomeOnBoardInstruction,
      @NonNull TextView storeWelcomeOnBoardInstructionHeader) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.inStoreOnBoardingMotionLayout = inStoreOnBoardingMotionLayout;
    this.storeWelcomeOnBoardInstruction = storeWelcomeOnBoardInstruction;
    this.storeWelcomeOnBoardInstructionHeader = storeWelcomeOnBoardInstructionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreMapOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreMapOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens only through the addView call below. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_in_store_map_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreMapOnBoardingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The lookups run in a fixed order: done_btn, the root cast, then the two instruction texts.
    // id always holds the ID of the step that broke out.
    missingId: {
      id = com.bakersplus.mobile.R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this throws ClassCastException. Because the cast
      // comes after the done_btn lookup, a missing button is reported first.
      ConstraintLayout inStoreOnBoardingMotionLayout = (ConstraintLayout) rootView;

      id = R.id.store_welcome_on_board_instruction;
      TextView storeWelcomeOnBoardInstruction = rootView.findViewById(id);
      if (storeWelcomeOnBoardInstruction == null) {
        break missingId;
      }

      id = R.id.store_welcome_on_board_instruction_header;
      TextView storeWelcomeOnBoardInstructionHeader = rootView.findViewById(id);
      if (storeWelcomeOnBoardInstructionHeader == null) {
        break missingId;
      }

      return new FragmentInStoreMapOnBoardingBinding((ConstraintLayout) rootView, doneBtn,
          inStoreOnBoardingMotionLayout, storeWelcomeOnBoardInstruction,
          storeWelcomeOnBoardInstructionHeader);
    }
    // Reached only through a break. The message contains the resource name of the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

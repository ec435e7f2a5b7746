/*
 * Binds the fragment_store_mode_exit_onboard layout, exposing its exit button and instruction text
 * on a ConstraintLayout root. inflate builds the tree and calls bind, which looks up both views by
 * id and throws a NullPointerException naming whichever is missing first.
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

public final class FragmentStoreModeExitOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView storeExitOnBoardInstruction;

  private FragmentStoreModeExitOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exitBtn, @NonNull TextView storeExitOnBoardInstruction) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.storeExitOnBoardInstruction = storeExitOnBoardInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreModeExitOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeExitOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_mode_exit_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeExitOnboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // exit_btn is checked before the instruction text, so it is the one named when both are
      // absent.
      id = com.bakersplus.mobile.R.id.exit_btn;
      Button exitBtn = rootView.findViewById(com.bakersplus.mobile.R.id.exit_btn);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.store_exit_on_board_instruction;
      TextView storeExitOnBoardInstruction = rootView.findViewById(R.id.store_exit_on_board_instruction);
      if (storeExitOnBoardInstruction == null) {
        break missingId;
      }

      return new FragmentStoreModeExitOnboardBinding((ConstraintLayout) rootView, exitBtn,
          storeExitOnBoardInstruction);
    }
    // Resolves the failing id to package:type/entry for the message; the root cast runs only on
    // the success path, so a missing view is reported here before the root type is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

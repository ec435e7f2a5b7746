/*
 * Binds the welcome onboarding layout, a ConstraintLayout root with a header, an instruction text
 * and next and skip buttons, to typed fields. Inflating and binding both end in bind, which checks
 * the four ids in a fixed order. Bind builds the object only when all four are present, and
 * otherwise throws an exception that names the first missing id.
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

public final class FragmentStoreModeWelcomeOnBoardBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the view handed to bind must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeWelcomeOnBoardInstruction;

  @NonNull
  public final TextView storeWelcomeOnBoardInstructionHeader;

  @NonNull
  public final Button welcomeNextBtn;

  @NonNull
  public final Button welcomeSkipAll;

  private FragmentStoreModeWelcomeOnBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeWelcomeOnBoardInstruction,
      @NonNull TextView storeWelcomeOnBoardInstructionHeader, @NonNull Button welcomeNextBtn,
      @NonNull Button welcomeSkipAll) {
    this.rootView = rootView;
    this.storeWelcomeOnBoardInstruction = storeWelcomeOnBoardInstruction;
    this.storeWelcomeOnBoardInstructionHeader = storeWelcomeOnBoardInstructionHeader;
    this.welcomeNextBtn = welcomeNextBtn;
    this.welcomeSkipAll = welcomeSkipAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreModeWelcomeOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeWelcomeOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The view is added afterwards only when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_mode_welcome_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeWelcomeOnBoardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss and later views are not checked. For example, if the
    // instruction text is found but the header is not, id is left on the header id and the message
    // names only that header.
    missingId: {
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

      id = com.bakersplus.mobile.R.id.welcome_next_btn;
      Button welcomeNextBtn = rootView.findViewById(id);
      if (welcomeNextBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.welcome_skip_all;
      Button welcomeSkipAll = rootView.findViewById(id);
      if (welcomeSkipAll == null) {
        break missingId;
      }

      return new FragmentStoreModeWelcomeOnBoardBinding((ConstraintLayout) rootView,
          storeWelcomeOnBoardInstruction, storeWelcomeOnBoardInstructionHeader, welcomeNextBtn,
          welcomeSkipAll);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

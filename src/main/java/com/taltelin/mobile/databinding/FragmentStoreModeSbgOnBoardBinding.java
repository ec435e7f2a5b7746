/*
 * Wraps an inflated onboarding layout in an object with one typed field per view: a
 * ConstraintLayout root holding two buttons and an instruction text view. Both inflate overloads
 * end in bind. Bind looks the three ids up in a fixed order and calls the private constructor only
 * once every view has been found. Otherwise it throws, naming the first id that was absent.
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

public final class FragmentStoreModeSbgOnBoardBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Bind fills it by casting the view it was given, so that view must
   * itself be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sbgNextBtn;

  @NonNull
  public final Button sbgSkipAll;

  @NonNull
  public final TextView storeSbgOnBoardInstruction;

  private FragmentStoreModeSbgOnBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button sbgNextBtn, @NonNull Button sbgSkipAll,
      @NonNull TextView storeSbgOnBoardInstruction) {
    this.rootView = rootView;
    this.sbgNextBtn = sbgNextBtn;
    this.sbgSkipAll = sbgSkipAll;
    this.storeSbgOnBoardInstruction = storeSbgOnBoardInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreModeSbgOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreModeSbgOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is always done by hand below, so passing a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_store_mode_sbg_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreModeSbgOnBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found, so the code after the block knows which one to report.
    missingId: {
      id = com.bakersplus.mobile.R.id.sbg_next_btn;
      Button sbgNextBtn = rootView.findViewById(id);
      if (sbgNextBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_skip_all;
      Button sbgSkipAll = rootView.findViewById(id);
      if (sbgSkipAll == null) {
        break missingId;
      }

      id = R.id.store_sbg_on_board_instruction;
      TextView storeSbgOnBoardInstruction = rootView.findViewById(id);
      if (storeSbgOnBoardInstruction == null) {
        break missingId;
      }

      return new FragmentStoreModeSbgOnBoardBinding((ConstraintLayout) rootView, sbgNextBtn,
          sbgSkipAll, storeSbgOnBoardInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

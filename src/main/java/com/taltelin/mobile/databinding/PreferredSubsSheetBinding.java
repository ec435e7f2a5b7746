/*
 * Inflates or wraps the preferred substitutions sheet layout and hands back its five buttons and
 * root list container as typed fields. Both inflate overloads delegate to bind, which looks up
 * each button by ID in field order and throws on the first one missing. The list field is not
 * looked up, because it is the root LinearLayout itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PreferredSubsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bestMatchBtn;

  @NonNull
  public final Button chooseNowBtn;

  @NonNull
  public final Button noSubBtn;

  /**
   * The same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout preferredSubList;

  @NonNull
  public final Button sameBrandBtn;

  @NonNull
  public final Button sameSizeBtn;

  private PreferredSubsSheetBinding(@NonNull LinearLayout rootView, @NonNull Button bestMatchBtn,
      @NonNull Button chooseNowBtn, @NonNull Button noSubBtn,
      @NonNull LinearLayout preferredSubList, @NonNull Button sameBrandBtn,
      @NonNull Button sameSizeBtn) {
    this.rootView = rootView;
    this.bestMatchBtn = bestMatchBtn;
    this.chooseNowBtn = chooseNowBtn;
    this.noSubBtn = noSubBtn;
    this.preferredSubList = preferredSubList;
    this.sameBrandBtn = sameBrandBtn;
    this.sameSizeBtn = sameSizeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: inflates unattached, with no parent to supply layout params.
   */
  @NonNull
  public static PreferredSubsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferredSubsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the sheet root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.preferred_subs_sheet, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredSubsSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // The buttons are required in declaration order, so the reported ID is the first absent one.
    // For example, if choose_now_btn and same_size_btn were both missing, only choose_now_btn
    // appears in the message.
    missingId: {
      Button bestMatchBtn = rootView.findViewById(com.bakersplus.mobile.R.id.best_match_btn);
      if (bestMatchBtn == null) {
        id = com.bakersplus.mobile.R.id.best_match_btn;
        break missingId;
      }

      Button chooseNowBtn = rootView.findViewById(com.bakersplus.mobile.R.id.choose_now_btn);
      if (chooseNowBtn == null) {
        id = com.bakersplus.mobile.R.id.choose_now_btn;
        break missingId;
      }

      Button noSubBtn = rootView.findViewById(com.bakersplus.mobile.R.id.no_sub_btn);
      if (noSubBtn == null) {
        id = com.bakersplus.mobile.R.id.no_sub_btn;
        break missingId;
      }

      // No lookup is done for the list: the root is reused, so the list can never be the cause of
      // the throw.
      LinearLayout preferredSubList = (LinearLayout) rootView;

      Button sameBrandBtn = rootView.findViewById(com.bakersplus.mobile.R.id.same_brand_btn);
      if (sameBrandBtn == null) {
        id = com.bakersplus.mobile.R.id.same_brand_btn;
        break missingId;
      }

      Button sameSizeBtn = rootView.findViewById(com.bakersplus.mobile.R.id.same_size_btn);
      if (sameSizeBtn == null) {
        id = com.bakersplus.mobile.R.id.same_size_btn;
        break missingId;
      }

      // Two casts of the same root happen, here and for the list field, and both require a
      // LinearLayout root.
      return new PreferredSubsSheetBinding((LinearLayout) rootView, bestMatchBtn, chooseNowBtn,
          noSubBtn, preferredSubList, sameBrandBtn, sameSizeBtn);
    }
    // Produces a readable name such as package:id/best_match_btn for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

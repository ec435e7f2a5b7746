/*
 * Binds a layout whose LinearLayout root holds three ViewStubs. inflate builds the tree detached,
 * attaches it if asked, and calls bind. bind finds the stubs in the order default, first, last and
 * fails with the first missing id. spinnerItem is the root itself, so getRoot and spinnerItem
 * return the same view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub inflates its target lazily and removes itself from the hierarchy when inflated, so
   * each stub can be inflated only once.
   */
  @NonNull
  public final ViewStub customSpinnerItemDefault;

  @NonNull
  public final ViewStub customSpinnerItemFirst;

  @NonNull
  public final ViewStub customSpinnerItemLast;

  @NonNull
  public final LinearLayout spinnerItem;

  private CustomSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub customSpinnerItemDefault, @NonNull ViewStub customSpinnerItemFirst,
      @NonNull ViewStub customSpinnerItemLast, @NonNull LinearLayout spinnerItem) {
    this.rootView = rootView;
    this.customSpinnerItemDefault = customSpinnerItemDefault;
    this.customSpinnerItemFirst = customSpinnerItemFirst;
    this.customSpinnerItemLast = customSpinnerItemLast;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // findViewById matches a stub only while it is still in the tree, so bind has to run before
      // any of the stubs is inflated.
      id = R.id.custom_spinner_item_default;
      ViewStub customSpinnerItemDefault = rootView.findViewById(id);
      if (customSpinnerItemDefault == null) {
        break missingId;
      }

      id = R.id.custom_spinner_item_first;
      ViewStub customSpinnerItemFirst = rootView.findViewById(id);
      if (customSpinnerItemFirst == null) {
        break missingId;
      }

      id = R.id.custom_spinner_item_last;
      ViewStub customSpinnerItemLast = rootView.findViewById(id);
      if (customSpinnerItemLast == null) {
        break missingId;
      }

      // This view comes from the root by cast rather than by id, so this step cannot break out.
      LinearLayout spinnerItem = (LinearLayout) rootView;

      return new CustomSpinnerItemBinding((LinearLayout) rootView, customSpinnerItemDefault,
          customSpinnerItemFirst, customSpinnerItemLast, spinnerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

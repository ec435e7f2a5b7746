package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.mobile.shoppinglist.R;

public final class FragmentCreateShoppinglistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final KdsLoadingIndicatorCircular createDefaultListLoadingSpinner;

  @NonNull
  public final KdsNameInput etDefaultListName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleMessage;

  private FragmentCreateShoppinglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay,
      @NonNull KdsLoadingIndicatorCircular createDefaultListLoadingSpinner,
      @NonNull KdsNameInput etDefaultListName, @NonNull TextView tvDescription,
      @NonNull TextView tvTitleMessage) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.createDefaultListLoadingSpinner = createDefaultListLoadingSpinner;
    this.etDefaultListName = etDefaultListName;
    this.tvDescription = tvDescription;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach false; when attachToParent is true
    // the parent is added to below and must be non-null.
    View root = inflater.inflate(R.layout.fragment_create_shoppinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateShoppinglistBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The lookups follow field order, so btn_okay is checked first and a missing button hides
      // any later missing views from the error message.
      id = R.id.btn_okay;
      Button btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.create_default_list_loading_spinner;
      KdsLoadingIndicatorCircular createDefaultListLoadingSpinner = rootView.findViewById(id);
      if (createDefaultListLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.et_default_list_name;
      KdsNameInput etDefaultListName = rootView.findViewById(id);
      if (etDefaultListName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      TextView tvTitleMessage = rootView.findViewById(id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // The cast runs only after all five children are found; if the root is another type it
      // throws ClassCastException instead of the missing-view error.
      return new FragmentCreateShoppinglistBinding((ConstraintLayout) rootView, btnOkay,
          createDefaultListLoadingSpinner, etDefaultListName, tvDescription, tvTitleMessage);
    }
    // getResourceName turns the failing id into the package:type/name form, so for example a
    // missing input field is reported as an id named et_default_list_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

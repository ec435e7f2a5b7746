/*
 * Binds the dialog_defaulted_modality layout, whose root is a LinearLayout, to typed fields for a
 * choose button, a header, a detail text and an icon. The inflate overloads inflate the layout and
 * hand its root to bind. bind checks four ids in turn and throws on the first absent one. Three
 * ids come from another package's R class and only detail comes from this package's R, so the
 * layout must declare ids matching both.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogDefaultedModalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseWayToShopButton;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView modalityIcon;

  private DialogDefaultedModalityBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseWayToShopButton, @NonNull TextView detail, @NonNull TextView header,
      @NonNull ImageView modalityIcon) {
    this.rootView = rootView;
    this.chooseWayToShopButton = chooseWayToShopButton;
    this.detail = detail;
    this.header = header;
    this.modalityIcon = modalityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultedModalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultedModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false keeps root as the layout's root; when attaching is
    // requested, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_defaulted_modality, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultedModalityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.choose_way_to_shop_button;
      Button chooseWayToShopButton = rootView.findViewById(id);
      if (chooseWayToShopButton == null) {
        break missingId;
      }

      // Unlike the other three lookups, this id is taken from this package's R class.
      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_icon;
      ImageView modalityIcon = rootView.findViewById(id);
      if (modalityIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogDefaultedModalityBinding((LinearLayout) rootView, chooseWayToShopButton,
          detail, header, modalityIcon);
    }
    // Because choose_way_to_shop_button is checked first, a layout lacking it always reports that
    // id, whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_modality_awareness layout, whose root is a LinearLayout, to typed fields for
 * seven views: a header, an icon, a fulfillment header and address, an available-modalities text,
 * and change and confirm buttons. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and returns a binding only when all seven
 * exist. Otherwise it throws, naming the first absent id. All seven ids are read from another
 * package's R class, so the layout must declare ids under those names.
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

public final class DialogModalityAwarenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this one is final and set once in the constructor, so it always refers
   * to the view found at bind time.
   */
  @NonNull
  public final TextView availableModalitiesText;

  @NonNull
  public final Button changeModalityButton;

  @NonNull
  public final Button confirmModalityButton;

  @NonNull
  public final TextView fulfillmentAddress;

  @NonNull
  public final TextView fulfillmentHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView modalityIcon;

  private DialogModalityAwarenessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableModalitiesText, @NonNull Button changeModalityButton,
      @NonNull Button confirmModalityButton, @NonNull TextView fulfillmentAddress,
      @NonNull TextView fulfillmentHeader, @NonNull TextView header,
      @NonNull ImageView modalityIcon) {
    this.rootView = rootView;
    this.availableModalitiesText = availableModalitiesText;
    this.changeModalityButton = changeModalityButton;
    this.confirmModalityButton = confirmModalityButton;
    this.fulfillmentAddress = fulfillmentAddress;
    this.fulfillmentHeader = fulfillmentHeader;
    this.header = header;
    this.modalityIcon = modalityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModalityAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModalityAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is applied after inflating so root is always the layout's own root; passing
    // true with a null parent fails when addView is called on it.
    View root = inflater.inflate(R.layout.dialog_modality_awareness, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModalityAwarenessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order of checks: available text, change button, confirm button, address, fulfillment
      // header, header, icon; the first absent one sets id.
      id = com.bakersplus.mobile.R.id.available_modalities_text;
      TextView availableModalitiesText = rootView.findViewById(id);
      if (availableModalitiesText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.change_modality_button;
      Button changeModalityButton = rootView.findViewById(id);
      if (changeModalityButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.confirm_modality_button;
      Button confirmModalityButton = rootView.findViewById(id);
      if (confirmModalityButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fulfillment_address;
      TextView fulfillmentAddress = rootView.findViewById(id);
      if (fulfillmentAddress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fulfillment_header;
      TextView fulfillmentHeader = rootView.findViewById(id);
      if (fulfillmentHeader == null) {
        break missingId;
      }

      // The header is checked sixth, so a layout missing both it and the confirm button reports
      // confirm_modality_button.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new DialogModalityAwarenessBinding((LinearLayout) rootView, availableModalitiesText,
          changeModalityButton, confirmModalityButton, fulfillmentAddress, fulfillmentHeader,
          header, modalityIcon);
    }
    // getResourceName converts the numeric id into its full resource name, which is appended to
    // the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_alert_ship layout, whose root is a CardView, to typed final fields for one
 * button, one image and two text views. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and builds the binding only when all four are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogAlertShipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton shipAlertButton;

  @NonNull
  public final AppCompatImageView shipAlertIcon;

  @NonNull
  public final AppCompatTextView shipAlertText;

  @NonNull
  public final AppCompatTextView shipAlertTextSub;

  private DialogAlertShipBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton shipAlertButton, @NonNull AppCompatImageView shipAlertIcon,
      @NonNull AppCompatTextView shipAlertText, @NonNull AppCompatTextView shipAlertTextSub) {
    this.rootView = rootView;
    this.shipAlertButton = shipAlertButton;
    this.shipAlertIcon = shipAlertIcon;
    this.shipAlertText = shipAlertText;
    this.shipAlertTextSub = shipAlertTextSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertShipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root stays the
    // layout's own root rather than the parent that inflate returns when attaching; passing true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_alert_ship, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertShipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order (button, icon, text, sub text), and that order decides
      // which id the exception reports.
      id = R.id.ship_alert_button;
      AppCompatButton shipAlertButton = rootView.findViewById(id);
      if (shipAlertButton == null) {
        break missingId;
      }

      id = R.id.ship_alert_icon;
      AppCompatImageView shipAlertIcon = rootView.findViewById(id);
      if (shipAlertIcon == null) {
        break missingId;
      }

      id = R.id.ship_alert_text;
      AppCompatTextView shipAlertText = rootView.findViewById(id);
      if (shipAlertText == null) {
        break missingId;
      }

      id = R.id.ship_alert_text_sub;
      AppCompatTextView shipAlertTextSub = rootView.findViewById(id);
      if (shipAlertTextSub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogAlertShipBinding((CardView) rootView, shipAlertButton, shipAlertIcon,
          shipAlertText, shipAlertTextSub);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if the icon and both text views are absent, only the ship_alert_icon entry is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the taltelin_pay_qr_dialog layout, a LinearLayout root holding an ImageView and a
 * CardView, to typed fields. inflate creates the layout and passes its root to bind, which either
 * returns a binding with both views or throws naming the first id not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class TaltelinPayQrDialogBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView taltelinPayQrImageOnly;

  @NonNull
  public final CardView taltelinPayQrImageOnlyCard;

  private TaltelinPayQrDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView taltelinPayQrImageOnly, @NonNull CardView taltelinPayQrImageOnlyCard) {
    this.rootView = rootView;
    this.taltelinPayQrImageOnly = taltelinPayQrImageOnly;
    this.taltelinPayQrImageOnlyCard = taltelinPayQrImageOnlyCard;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltelinPayQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinPayQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.taltelin_pay_qr_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinPayQrDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, and id still names the view that
    // was missing.
    missingId: {
      id = com.bakersplus.mobile.R.id.taltelin_pay_qr_image_only;
      ImageView taltelinPayQrImageOnly = (ImageView) rootView.findViewById(id);
      if (taltelinPayQrImageOnly == null) {
        break missingId;
      }

      id = R.id.taltelin_pay_qr_image_only_card;
      CardView taltelinPayQrImageOnlyCard = (CardView) rootView.findViewById(id);
      if (taltelinPayQrImageOnlyCard == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new TaltelinPayQrDialogBinding((LinearLayout) rootView, taltelinPayQrImageOnly,
          taltelinPayQrImageOnlyCard);
    }
    // getResourceName yields the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

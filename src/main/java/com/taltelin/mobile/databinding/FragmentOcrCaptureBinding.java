/*
 * Binds a gift card capture layout under a ConstraintLayout root: a CameraSourcePreview, a
 * manual-entry button, a scan text and a LinearLayout panel. inflate creates the layout and hands
 * its root to bind. bind resolves the four views in that order and constructs the binding only
 * after all of them are found, otherwise throwing with the first missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.giftcard.ocr.CameraSourcePreview;

public final class FragmentOcrCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CameraSourcePreview class; bind casts to it, so the layout must declare
   * that class or a subclass under this id.
   */
  @NonNull
  public final CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final Button giftCardManualEntryButton;

  @NonNull
  public final TextView giftCardScanText;

  @NonNull
  public final LinearLayout giftCardTextPanel;

  /**
   * Private, so instances come only from bind, and every field refers to a view that bind found.
   */
  private FragmentOcrCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraSourcePreview cameraSourcePreview, @NonNull Button giftCardManualEntryButton,
      @NonNull TextView giftCardScanText, @NonNull LinearLayout giftCardTextPanel) {
    this.rootView = rootView;
    this.cameraSourcePreview = cameraSourcePreview;
    this.giftCardManualEntryButton = giftCardManualEntryButton;
    this.giftCardScanText = giftCardScanText;
    this.giftCardTextPanel = giftCardTextPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately below, and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_ocr_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The preview is resolved first, so if it is missing, its id is the one reported, even if
      // later views are absent too.
      id = com.bakersplus.mobile.R.id.camera_source_preview;
      CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) rootView.findViewById(id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.gift_card_manual_entry_button;
      Button giftCardManualEntryButton = (Button) rootView.findViewById(id);
      if (giftCardManualEntryButton == null) {
        break missingId;
      }

      id = R.id.gift_card_scan_text;
      TextView giftCardScanText = (TextView) rootView.findViewById(id);
      if (giftCardScanText == null) {
        break missingId;
      }

      id = R.id.gift_card_text_panel;
      LinearLayout giftCardTextPanel = (LinearLayout) rootView.findViewById(id);
      if (giftCardTextPanel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentOcrCaptureBinding((ConstraintLayout) rootView, cameraSourcePreview,
          giftCardManualEntryButton, giftCardScanText, giftCardTextPanel);
    }
    // For example, with only the text panel missing, the first three lookups pass, id holds
    // gift_card_text_panel, and getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

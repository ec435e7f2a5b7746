/*
 * Binds the dialog_google_voice layout, whose root is a ConstraintLayout, to typed fields for a
 * header, a body, a confirm button and an icon. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four ids in order and throws on the first one absent. The
 * body and button ids come from another package's R class, while the header and icon ids come from
 * this package's R.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DialogGoogleVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView voiceBody;

  @NonNull
  public final Button voiceConfirmButton;

  @NonNull
  public final TextView voiceHeader;

  @NonNull
  public final ImageView voiceIcon;

  private DialogGoogleVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView voiceBody,
      @NonNull Button voiceConfirmButton, @NonNull TextView voiceHeader,
      @NonNull ImageView voiceIcon) {
    this.rootView = rootView;
    this.voiceBody = voiceBody;
    this.voiceConfirmButton = voiceConfirmButton;
    this.voiceHeader = voiceHeader;
    this.voiceIcon = voiceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false keeps root as the layout's root; if attaching is
    // requested, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_google_voice, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // voice_body is checked first, so a layout lacking it reports that id even if the other
      // views are also absent.
      id = com.bakersplus.mobile.R.id.voice_body;
      TextView voiceBody = rootView.findViewById(id);
      if (voiceBody == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.voice_confirm_button;
      Button voiceConfirmButton = rootView.findViewById(id);
      if (voiceConfirmButton == null) {
        break missingId;
      }

      // From here the ids come from this package's R, so the layout must define both sets of
      // names.
      id = R.id.voice_header;
      TextView voiceHeader = rootView.findViewById(id);
      if (voiceHeader == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-view error.
      return new DialogGoogleVoiceBinding((ConstraintLayout) rootView, voiceBody, voiceConfirmButton,
          voiceHeader, voiceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

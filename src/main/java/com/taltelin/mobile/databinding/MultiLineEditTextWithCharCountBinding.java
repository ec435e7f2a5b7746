/*
 * Gives typed access to a multi-line edit text layout with a caption, an error help text and a
 * character count, all inside a LinearLayout root. inflate loads the layout and passes its root to
 * bind, which finds the four children by id and returns a binding only if all are present.
 * Otherwise it throws, naming the first id not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class MultiLineEditTextWithCharCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charCountId;

  @NonNull
  public final TextView errorHelpTextId;

  @NonNull
  public final TextView multiLineEditCaptionId;

  /**
   * Plain EditText, so any EditText subclass the layout declares under this id also fits.
   */
  @NonNull
  public final EditText multiLineEditTextId;

  /**
   * Private, so instances only come from bind with all four views found.
   */
  private MultiLineEditTextWithCharCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charCountId, @NonNull TextView errorHelpTextId,
      @NonNull TextView multiLineEditCaptionId, @NonNull EditText multiLineEditTextId) {
    this.rootView = rootView;
    this.charCountId = charCountId;
    this.errorHelpTextId = errorHelpTextId;
    this.multiLineEditCaptionId = multiLineEditCaptionId;
    this.multiLineEditTextId = multiLineEditTextId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLineEditTextWithCharCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root LinearLayout are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLineEditTextWithCharCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's LinearLayout root for bind to cast;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.multi_line_edit_text_with_char_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called whether or not the root was attached, so both inflate paths bind the same view.
    return bind(root);
  }

  /**
   * Four lookups run in order, and a null at any step skips the rest and jumps to the error below.
   */
  @NonNull
  public static MultiLineEditTextWithCharCountBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.char_count_id;
      TextView charCountId = rootView.findViewById(R.id.char_count_id);
      if (charCountId == null) {
        break missingId;
      }

      id = R.id.error_help_text_id;
      TextView errorHelpTextId = rootView.findViewById(R.id.error_help_text_id);
      if (errorHelpTextId == null) {
        break missingId;
      }

      id = R.id.multi_line_edit_caption_id;
      TextView multiLineEditCaptionId = rootView.findViewById(R.id.multi_line_edit_caption_id);
      if (multiLineEditCaptionId == null) {
        break missingId;
      }

      id = R.id.multi_line_edit_text_id;
      EditText multiLineEditTextId = rootView.findViewById(R.id.multi_line_edit_text_id);
      if (multiLineEditTextId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new MultiLineEditTextWithCharCountBinding((LinearLayout) rootView, charCountId,
          errorHelpTextId, multiLineEditCaptionId, multiLineEditTextId);
    }
    // id names the first missing view; if the count and help texts are found but the caption is
    // not, the caption's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

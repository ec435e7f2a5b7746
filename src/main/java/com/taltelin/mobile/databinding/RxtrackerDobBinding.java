/*
 * Binds the views of the rxtracker_dob layout, whose root is a ScrollView, into one object with a
 * typed field per view. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which looks up every view by
 * id and hands them to the private constructor. The lookups run in a fixed order and stop at the
 * first id that is not found, which is reported by name in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * Instances cannot change after construction: every public field is final and is found by
 * searching the root's view hierarchy.
 */
public final class RxtrackerDobBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final FrameLayout bannerLogoContainer;

  @NonNull
  public final Button dobContinueBtn;

  @NonNull
  public final EditText dobEditText;

  @NonNull
  public final TextView dobEditTextTitle;

  @NonNull
  public final TextInputLayout dobEditTextWrapper;

  @NonNull
  public final Button dobEnrollBtn;

  @NonNull
  public final TextView dobGuestBody;

  /**
   * A ConstraintLayout Group is a helper that references other views by id; it is found and stored
   * here like any other view.
   */
  @NonNull
  public final Group dobGuestContainer;

  @NonNull
  public final TextView dobGuestHeader;

  @NonNull
  public final KdsMessage dobInvalidMessage;

  @NonNull
  public final View dobOrEndRuler;

  @NonNull
  public final View dobOrStartRuler;

  @NonNull
  public final TextView dobOrText;

  @NonNull
  public final TextView dobSignInBody;

  @NonNull
  public final Button dobSignInBtn;

  @NonNull
  public final Group dobSignInGroup;

  @NonNull
  public final TextView dobSignInHeader;

  @NonNull
  public final TextView dobWelcomeHeader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null by the time it is stored.
   */
  private RxtrackerDobBinding(@NonNull ScrollView rootView, @NonNull ImageView bannerLogo,
      @NonNull FrameLayout bannerLogoContainer, @NonNull Button dobContinueBtn,
      @NonNull EditText dobEditText, @NonNull TextView dobEditTextTitle,
      @NonNull TextInputLayout dobEditTextWrapper, @NonNull Button dobEnrollBtn,
      @NonNull TextView dobGuestBody, @NonNull Group dobGuestContainer,
      @NonNull TextView dobGuestHeader, @NonNull KdsMessage dobInvalidMessage,
      @NonNull View dobOrEndRuler, @NonNull View dobOrStartRuler, @NonNull TextView dobOrText,
      @NonNull TextView dobSignInBody, @NonNull Button dobSignInBtn, @NonNull Group dobSignInGroup,
      @NonNull TextView dobSignInHeader, @NonNull TextView dobWelcomeHeader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bannerLogo = bannerLogo;
    this.bannerLogoContainer = bannerLogoContainer;
    this.dobContinueBtn = dobContinueBtn;
    this.dobEditText = dobEditText;
    this.dobEditTextTitle = dobEditTextTitle;
    this.dobEditTextWrapper = dobEditTextWrapper;
    this.dobEnrollBtn = dobEnrollBtn;
    this.dobGuestBody = dobGuestBody;
    this.dobGuestContainer = dobGuestContainer;
    this.dobGuestHeader = dobGuestHeader;
    this.dobInvalidMessage = dobInvalidMessage;
    this.dobOrEndRuler = dobOrEndRuler;
    this.dobOrStartRuler = dobOrStartRuler;
    this.dobOrText = dobOrText;
    this.dobSignInBody = dobSignInBody;
    this.dobSignInBtn = dobSignInBtn;
    this.dobSignInGroup = dobSignInGroup;
    this.dobSignInHeader = dobSignInHeader;
    this.dobWelcomeHeader = dobWelcomeHeader;
    this.progressBar = progressBar;
  }

  /**
   * Satisfies ViewBinding with a covariant ScrollView return, so callers need no cast when they
   * use the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes have no container
   * to resolve against, and the caller must attach the root itself.
   */
  @NonNull
  public static RxtrackerDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are generated from it.
    // Attachment is left to the check below, which keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.rxtracker_dob, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. The root must be a ScrollView, otherwise the cast in the
   * return throws ClassCastException, and it does so only after every lookup has succeeded.
   */
  @NonNull
  public static RxtrackerDobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the lookup that failed; only a run with no
    // missing view reaches the return inside it.
    missingId: {
      id = R.id.banner_logo;
      ImageView bannerLogo = rootView.findViewById(id);
      if (bannerLogo == null) {
        break missingId;
      }

      id = R.id.banner_logo_container;
      FrameLayout bannerLogoContainer = rootView.findViewById(id);
      if (bannerLogoContainer == null) {
        break missingId;
      }

      id = R.id.dob_continue_btn;
      Button dobContinueBtn = rootView.findViewById(id);
      if (dobContinueBtn == null) {
        break missingId;
      }

      id = R.id.dob_edit_text;
      EditText dobEditText = rootView.findViewById(id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dob_edit_text_title;
      TextView dobEditTextTitle = rootView.findViewById(id);
      if (dobEditTextTitle == null) {
        break missingId;
      }

      id = R.id.dob_edit_text_wrapper;
      TextInputLayout dobEditTextWrapper = rootView.findViewById(id);
      if (dobEditTextWrapper == null) {
        break missingId;
      }

      id = R.id.dob_enroll_btn;
      Button dobEnrollBtn = rootView.findViewById(id);
      if (dobEnrollBtn == null) {
        break missingId;
      }

      id = R.id.dob_guest_body;
      TextView dobGuestBody = rootView.findViewById(id);
      if (dobGuestBody == null) {
        break missingId;
      }

      id = R.id.dob_guest_container;
      Group dobGuestContainer = rootView.findViewById(id);
      if (dobGuestContainer == null) {
        break missingId;
      }

      id = R.id.dob_guest_header;
      TextView dobGuestHeader = rootView.findViewById(id);
      if (dobGuestHeader == null) {
        break missingId;
      }

      id = R.id.dob_invalid_message;
      KdsMessage dobInvalidMessage = rootView.findViewById(id);
      if (dobInvalidMessage == null) {
        break missingId;
      }

      id = R.id.dob_or_end_ruler;
      View dobOrEndRuler = rootView.findViewById(id);
      if (dobOrEndRuler == null) {
        break missingId;
      }

      id = R.id.dob_or_start_ruler;
      View dobOrStartRuler = rootView.findViewById(id);
      if (dobOrStartRuler == null) {
        break missingId;
      }

      id = R.id.dob_or_text;
      TextView dobOrText = rootView.findViewById(id);
      if (dobOrText == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_body;
      TextView dobSignInBody = rootView.findViewById(id);
      if (dobSignInBody == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_btn;
      Button dobSignInBtn = rootView.findViewById(id);
      if (dobSignInBtn == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_group;
      Group dobSignInGroup = rootView.findViewById(id);
      if (dobSignInGroup == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_header;
      TextView dobSignInHeader = rootView.findViewById(id);
      if (dobSignInHeader == null) {
        break missingId;
      }

      id = R.id.dob_welcome_header;
      TextView dobWelcomeHeader = rootView.findViewById(id);
      if (dobWelcomeHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, because many arguments
      // share the type TextView and a swap would still compile.
      return new RxtrackerDobBinding((ScrollView) rootView, bannerLogo, bannerLogoContainer,
          dobContinueBtn, dobEditText, dobEditTextTitle, dobEditTextWrapper, dobEnrollBtn,
          dobGuestBody, dobGuestContainer, dobGuestHeader, dobInvalidMessage, dobOrEndRuler,
          dobOrStartRuler, dobOrText, dobSignInBody, dobSignInBtn, dobSignInGroup, dobSignInHeader,
          dobWelcomeHeader, progressBar);
    }
    // For example, if dob_edit_text is absent, id still holds R.id.dob_edit_text, and the message
    // ends with its full resource name in package:id/dob_edit_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout under a ScrollView root to nineteen typed fields covering a
 * code-verification screen, a success screen, buttons, a progress bar, a PIN entry field and a
 * close button. Inflate passes the new view to bind. Bind checks all nineteen ids one after
 * another, in the order the fields are declared. It constructs the object only when each lookup
 * succeeds, and otherwise throws with the resource name of the first id not found. Once built,
 * every field is a non-null reference into the same view tree returned by getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.taltelin.mobile.R;

public final class FragmentThirdPartyAuthorizationDialogBinding implements ViewBinding {
  /**
   * Bind casts its argument to ScrollView, so the layout root must be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Group is a helper rather than a visible view. Setting its visibility
   * applies that visibility to every view it references, so one call can show or hide a whole set
   * of views.
   */
  @NonNull
  public final Group codeVerificationScreen;

  @NonNull
  public final Button instacartOkButton;

  @NonNull
  public final Button instacartResendCodeButton;

  @NonNull
  public final TextView instacartSuccessBody;

  @NonNull
  public final TextView instacartSuccessHeader;

  @NonNull
  public final ImageView instacartSuccessLogo;

  /**
   * Another Group, separate from the verification one, so its referenced views can be shown or
   * hidden as one set.
   */
  @NonNull
  public final Group instacartSuccessScreen;

  @NonNull
  public final Button instacartVerifyAccountButton;

  @NonNull
  public final TextView instacartVerifyAccountHelp;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Typed as the library's PinEntryEditText, so the view with this id in the layout must be of
   * that class or a subclass.
   */
  @NonNull
  public final PinEntryEditText pinEntryEditText;

  /**
   * A separate FrameLayout that is looked up by its own id. Whether it encloses the PIN field
   * depends on the layout.
   */
  @NonNull
  public final FrameLayout pinEntryEditTextHolder;

  @NonNull
  public final TextView userVerificationAddress;

  @NonNull
  public final ImageButton verifyCloseButton;

  @NonNull
  public final TextView verifyCodeBody;

  @NonNull
  public final TextView verifyCodeHeader;

  @NonNull
  public final ImageView verifyCodeLogo;

  @NonNull
  public final TextView verifyCodeStatus;

  @NonNull
  public final TextView verifyCodeSubHeader;

  /**
   * Only stores the references. All checks for presence and type were already done by bind, which
   * is the sole caller.
   */
  private FragmentThirdPartyAuthorizationDialogBinding(@NonNull ScrollView rootView,
      @NonNull Group codeVerificationScreen, @NonNull Button instacartOkButton,
      @NonNull Button instacartResendCodeButton, @NonNull TextView instacartSuccessBody,
      @NonNull TextView instacartSuccessHeader, @NonNull ImageView instacartSuccessLogo,
      @NonNull Group instacartSuccessScreen, @NonNull Button instacartVerifyAccountButton,
      @NonNull TextView instacartVerifyAccountHelp, @NonNull ProgressBar loadingProgressBar,
      @NonNull PinEntryEditText pinEntryEditText, @NonNull FrameLayout pinEntryEditTextHolder,
      @NonNull TextView userVerificationAddress, @NonNull ImageButton verifyCloseButton,
      @NonNull TextView verifyCodeBody, @NonNull TextView verifyCodeHeader,
      @NonNull ImageView verifyCodeLogo, @NonNull TextView verifyCodeStatus,
      @NonNull TextView verifyCodeSubHeader) {
    this.rootView = rootView;
    this.codeVerificationScreen = codeVerificationScreen;
    this.instacartOkButton = instacartOkButton;
    this.instacartResendCodeButton = instacartResendCodeButton;
    this.instacartSuccessBody = instacartSuccessBody;
    this.instacartSuccessHeader = instacartSuccessHeader;
    this.instacartSuccessLogo = instacartSuccessLogo;
    this.instacartSuccessScreen = instacartSuccessScreen;
    this.instacartVerifyAccountButton = instacartVerifyAccountButton;
    this.instacartVerifyAccountHelp = instacartVerifyAccountHelp;
    this.loadingProgressBar = loadingProgressBar;
    this.pinEntryEditText = pinEntryEditText;
    this.pinEntryEditTextHolder = pinEntryEditTextHolder;
    this.userVerificationAddress = userVerificationAddress;
    this.verifyCloseButton = verifyCloseButton;
    this.verifyCodeBody = verifyCodeBody;
    this.verifyCodeHeader = verifyCodeHeader;
    this.verifyCodeLogo = verifyCodeLogo;
    this.verifyCodeStatus = verifyCodeStatus;
    this.verifyCodeSubHeader = verifyCodeSubHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyAuthorizationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout attributes are then not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyAuthorizationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent only informs layout parameters, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_third_party_authorization_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartyAuthorizationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run inside this labeled block. The first null result breaks out with id
    // still set to that view's id, and no lookup after it is attempted.
    missingId: {
      id = com.bakersplus.mobile.R.id.code_verification_screen;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException here rather than the
      // missing-view exception.
      Group codeVerificationScreen = rootView.findViewById(id);
      if (codeVerificationScreen == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_ok_button;
      Button instacartOkButton = rootView.findViewById(id);
      if (instacartOkButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_resend_code_button;
      Button instacartResendCodeButton = rootView.findViewById(id);
      if (instacartResendCodeButton == null) {
        break missingId;
      }

      id = R.id.instacart_success_body;
      TextView instacartSuccessBody = rootView.findViewById(id);
      if (instacartSuccessBody == null) {
        break missingId;
      }

      id = R.id.instacart_success_header;
      TextView instacartSuccessHeader = rootView.findViewById(id);
      if (instacartSuccessHeader == null) {
        break missingId;
      }

      id = R.id.instacart_success_logo;
      ImageView instacartSuccessLogo = rootView.findViewById(id);
      if (instacartSuccessLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_success_screen;
      // Looked up like any view: Group helpers carry their own id in the layout, so a missing
      // group is reported the same way as a missing widget.
      Group instacartSuccessScreen = rootView.findViewById(id);
      if (instacartSuccessScreen == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_verify_account_button;
      Button instacartVerifyAccountButton = rootView.findViewById(id);
      if (instacartVerifyAccountButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.instacart_verify_account_help;
      TextView instacartVerifyAccountHelp = rootView.findViewById(id);
      if (instacartVerifyAccountHelp == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = rootView.findViewById(id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pin_entry_edit_text;
      // The PIN field's class comes from an external library. If the layout declares a different
      // widget under this id, the cast on assignment fails.
      PinEntryEditText pinEntryEditText = rootView.findViewById(id);
      if (pinEntryEditText == null) {
        break missingId;
      }

      id = R.id.pin_entry_edit_text_holder;
      // Checked separately from the PIN field above, so a layout that drops only the holder still
      // fails here with the holder's id in the message.
      FrameLayout pinEntryEditTextHolder = rootView.findViewById(id);
      if (pinEntryEditTextHolder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.user_verification_address;
      TextView userVerificationAddress = rootView.findViewById(id);
      if (userVerificationAddress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.verify_close_button;
      ImageButton verifyCloseButton = rootView.findViewById(id);
      if (verifyCloseButton == null) {
        break missingId;
      }

      id = R.id.verify_code_body;
      TextView verifyCodeBody = rootView.findViewById(id);
      if (verifyCodeBody == null) {
        break missingId;
      }

      id = R.id.verify_code_header;
      TextView verifyCodeHeader = rootView.findViewById(id);
      if (verifyCodeHeader == null) {
        break missingId;
      }

      id = R.id.verify_code_logo;
      ImageView verifyCodeLogo = rootView.findViewById(id);
      if (verifyCodeLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.verify_code_status;
      TextView verifyCodeStatus = rootView.findViewById(id);
      if (verifyCodeStatus == null) {
        break missingId;
      }

      id = R.id.verify_code_sub_header;
      TextView verifyCodeSubHeader = rootView.findViewById(id);
      if (verifyCodeSubHeader == null) {
        break missingId;
      }

      // All nineteen lookups succeeded, so every constructor argument is non-null. The root cast
      // happens only at this point, so a wrong root type shows up after the child lookups pass.
      return new FragmentThirdPartyAuthorizationDialogBinding((ScrollView) rootView,
          codeVerificationScreen, instacartOkButton, instacartResendCodeButton,
          instacartSuccessBody, instacartSuccessHeader, instacartSuccessLogo,
          instacartSuccessScreen, instacartVerifyAccountButton, instacartVerifyAccountHelp,
          loadingProgressBar, pinEntryEditText, pinEntryEditTextHolder, userVerificationAddress,
          verifyCloseButton, verifyCodeBody, verifyCodeHeader, verifyCodeLogo, verifyCodeStatus,
          verifyCodeSubHeader);
    }
    // For example, if everything through the close button is found but the code body text is not,
    // id holds that body id and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

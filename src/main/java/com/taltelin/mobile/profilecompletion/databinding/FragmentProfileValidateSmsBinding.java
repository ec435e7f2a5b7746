/*
 * Holds the views of the fragment_profile_validate_sms layout, with one typed final field for each
 * of its nine required children, including two AppCompatImageViews and a FrameLayout. Callers get
 * it from either inflate overload or from bind on a view they already have. Both inflate overloads
 * end in bind. bind checks the children in a fixed order and throws on the first missing one, so a
 * half-filled binding never exists.
 */
package com.taltelin.mobile.profilecompletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.profilecompletion.R;

public final class FragmentProfileValidateSmsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText2;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final Button buttonReEnterMobileNumber;

  @NonNull
  public final CardView cardProfileCompletion;

  /**
   * Required like every other child. A layout without child_fragment_container makes bind throw,
   * even though the field is only a plain FrameLayout.
   */
  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final TextView headerStepCount;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final ImageView imageProfileBanner;

  @NonNull
  public final AppCompatImageView titleStartDrawable;

  /**
   * Private, so construction goes through bind, which passes only views it actually found under
   * rootView.
   */
  private FragmentProfileValidateSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText2, @NonNull AppCompatImageView buttonClose,
      @NonNull Button buttonReEnterMobileNumber, @NonNull CardView cardProfileCompletion,
      @NonNull FrameLayout childFragmentContainer, @NonNull TextView headerStepCount,
      @NonNull TextView headerText1, @NonNull ImageView imageProfileBanner,
      @NonNull AppCompatImageView titleStartDrawable) {
    this.rootView = rootView;
    this.bodyText2 = bodyText2;
    this.buttonClose = buttonClose;
    this.buttonReEnterMobileNumber = buttonReEnterMobileNumber;
    this.cardProfileCompletion = cardProfileCompletion;
    this.childFragmentContainer = childFragmentContainer;
    this.headerStepCount = headerStepCount;
    this.headerText1 = headerText1;
    this.imageProfileBanner = imageProfileBanner;
    this.titleStartDrawable = titleStartDrawable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not derived from any container.
   */
  @NonNull
  public static FragmentProfileValidateSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it. The
   * inflater never attaches by itself, because false is passed. It uses parent only to build
   * layout params, and the addView here does the attaching before the children are bound.
   */
  @NonNull
  public static FragmentProfileValidateSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_validate_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the children may sit at any depth.
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentProfileValidateSmsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.body_text_2;
      TextView bodyText2 = rootView.findViewById(id);
      if (bodyText2 == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_re_enter_mobile_number;
      Button buttonReEnterMobileNumber = rootView.findViewById(id);
      if (buttonReEnterMobileNumber == null) {
        break missingId;
      }

      id = R.id.card_profile_completion;
      CardView cardProfileCompletion = rootView.findViewById(id);
      if (cardProfileCompletion == null) {
        break missingId;
      }

      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = rootView.findViewById(id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_step_count;
      TextView headerStepCount = rootView.findViewById(id);
      if (headerStepCount == null) {
        break missingId;
      }

      id = R.id.header_text_1;
      TextView headerText1 = rootView.findViewById(id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.image_profile_banner;
      ImageView imageProfileBanner = rootView.findViewById(id);
      if (imageProfileBanner == null) {
        break missingId;
      }

      id = R.id.title_start_drawable;
      AppCompatImageView titleStartDrawable = rootView.findViewById(id);
      if (titleStartDrawable == null) {
        break missingId;
      }

      return new FragmentProfileValidateSmsBinding((ConstraintLayout) rootView, bodyText2,
          buttonClose, buttonReEnterMobileNumber, cardProfileCompletion, childFragmentContainer,
          headerStepCount, headerText1, imageProfileBanner, titleStartDrawable);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    // Example: if body_text_2, button_close, button_re_enter_mobile_number and
    // card_profile_completion are found but child_fragment_container is not, id still holds
    // R.id.child_fragment_container, and the four ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

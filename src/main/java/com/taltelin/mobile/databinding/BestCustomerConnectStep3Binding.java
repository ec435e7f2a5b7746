/*
 * Exposes a ConstraintLayout section with two images, two guidelines and four text views as final
 * typed fields. inflate creates the tree from its layout resource and calls bind, which looks up
 * all eight children in a fixed order. The first missing child ends the lookup, and its resource
 * name goes into a NullPointerException. A full set is passed, with the cast root, to the private
 * constructor. The how-it-works binding also calls this bind on the section it finds inside its
 * larger layout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BestCustomerConnectStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFaq;

  /**
   * Guidelines are ConstraintLayout helpers; they are held here like any other child view.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivEnjoyTheContent;

  @NonNull
  public final TextView tcCustomerService;

  @NonNull
  public final TextView tvEnjoyTheBonusContent;

  @NonNull
  public final TextView tvHereToHelp;

  @NonNull
  public final TextView tvStep1;

  private BestCustomerConnectStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFaq, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivEnjoyTheContent, @NonNull TextView tcCustomerService,
      @NonNull TextView tvEnjoyTheBonusContent, @NonNull TextView tvHereToHelp,
      @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivEnjoyTheContent = ivEnjoyTheContent;
    this.tcCustomerService = tcCustomerService;
    this.tvEnjoyTheBonusContent = tvEnjoyTheBonusContent;
    this.tvHereToHelp = tvHereToHelp;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestCustomerConnectStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without parent layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestCustomerConnectStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. The addView below attaches when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.best_customer_connect_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestCustomerConnectStep3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error. With btnFaq present and guidelineEnd absent, the break leaves
      // id set to the guideline_end id.
      id = com.bakersplus.mobile.R.id.btn_faq;
      ImageView btnFaq = rootView.findViewById(id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // Each typed assignment casts the found view, so a view of a different class under this id
      // throws ClassCastException.
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_enjoy_the_content;
      ImageView ivEnjoyTheContent = rootView.findViewById(id);
      if (ivEnjoyTheContent == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.tc_customer_service;
      TextView tcCustomerService = rootView.findViewById(id);
      if (tcCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_the_bonus_content;
      TextView tvEnjoyTheBonusContent = rootView.findViewById(id);
      if (tvEnjoyTheBonusContent == null) {
        break missingId;
      }

      id = R.id.tv_here_to_help;
      TextView tvHereToHelp = rootView.findViewById(id);
      if (tvHereToHelp == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The root cast requires a ConstraintLayout.
      return new BestCustomerConnectStep3Binding((ConstraintLayout) rootView, btnFaq, guidelineEnd,
          guidelineStart, ivEnjoyTheContent, tcCustomerService, tvEnjoyTheBonusContent,
          tvHereToHelp, tvStep1);
    }
    // Reached only through a break, with id holding the last id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the About screen's view tree. Both inflate overloads inflate the about layout
 * and pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up the
 * nine child views by id in a fixed order and reaches the private constructor only when every one
 * is found; the first missing view makes it throw a NullPointerException naming that view. The
 * root must be a ScrollView, since bind casts it and getRoot returns it with that type.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for about.xml, the About screen: app version, build number, support and legal
 * links, copyright and environment.
 */
public final class AboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field holds a view that bind has already found, so none is null once the binding
   * exists.
   */
  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final Button aboutCreditsButton;

  @NonNull
  public final Button aboutCustomerSupportButton;

  @NonNull
  public final TextView aboutEnvironment;

  @NonNull
  public final Button aboutPharmacyPrivacyNoticeButton;

  @NonNull
  public final Button aboutPrivacyPolicyButton;

  @NonNull
  public final Button aboutTermsAndConditionsButton;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView buildNumber;

  /**
   * Reached only from bind after all nine lookups succeed; it stores the views without checking
   * them.
   */
  private AboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutCopyright,
      @NonNull Button aboutCreditsButton, @NonNull Button aboutCustomerSupportButton,
      @NonNull TextView aboutEnvironment, @NonNull Button aboutPharmacyPrivacyNoticeButton,
      @NonNull Button aboutPrivacyPolicyButton, @NonNull Button aboutTermsAndConditionsButton,
      @NonNull TextView appVersion, @NonNull TextView buildNumber) {
    this.rootView = rootView;
    this.aboutCopyright = aboutCopyright;
    this.aboutCreditsButton = aboutCreditsButton;
    this.aboutCustomerSupportButton = aboutCustomerSupportButton;
    this.aboutEnvironment = aboutEnvironment;
    this.aboutPharmacyPrivacyNoticeButton = aboutPharmacyPrivacyNoticeButton;
    this.aboutPrivacyPolicyButton = aboutPrivacyPolicyButton;
    this.aboutTermsAndConditionsButton = aboutTermsAndConditionsButton;
    this.appVersion = appVersion;
    this.buildNumber = buildNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from its XML attributes, so use the
   * three-argument overload when a parent is known.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id of the first view
    // not found, and the throw below then runs.
    missingId: {
      id = R.id.about_copyright;
      TextView aboutCopyright = rootView.findViewById(id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_credits_button;
      Button aboutCreditsButton = rootView.findViewById(id);
      if (aboutCreditsButton == null) {
        break missingId;
      }

      id = R.id.about_customer_support_button;
      Button aboutCustomerSupportButton = rootView.findViewById(id);
      if (aboutCustomerSupportButton == null) {
        break missingId;
      }

      id = R.id.about_environment;
      TextView aboutEnvironment = rootView.findViewById(id);
      if (aboutEnvironment == null) {
        break missingId;
      }

      id = R.id.about_pharmacy_privacy_notice_button;
      Button aboutPharmacyPrivacyNoticeButton = rootView.findViewById(id);
      if (aboutPharmacyPrivacyNoticeButton == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy_button;
      Button aboutPrivacyPolicyButton = rootView.findViewById(id);
      if (aboutPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.about_terms_and_conditions_button;
      Button aboutTermsAndConditionsButton = rootView.findViewById(id);
      if (aboutTermsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      // Last lookup; if all nine pass, control reaches the return and never the throw.
      id = R.id.build_number;
      TextView buildNumber = rootView.findViewById(id);
      if (buildNumber == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException rather than with the
      // missing-view error.
      return new AboutBinding((ScrollView) rootView, aboutCopyright, aboutCreditsButton,
          aboutCustomerSupportButton, aboutEnvironment, aboutPharmacyPrivacyNoticeButton,
          aboutPrivacyPolicyButton, aboutTermsAndConditionsButton, appVersion, buildNumber);
    }
    // getResourceName gives the full package:id/entry name, e.g. one ending in id/build_number
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one onboarding page's layout. bind looks up the body text, image and title under the root
 * in that order and throws NullPointerException naming the first id not found. Otherwise it casts
 * the root to LinearLayout and stores all four references in final fields. Both inflate overloads
 * funnel into bind, so inflating and binding an existing view check the same three ids.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for fragment_fuel_pay_on_boarding_content.xml, one fuel pay onboarding page: an
 * image, a title and a body text.
 */
public final class FragmentFuelPayOnBoardingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelPayOnBoardingBody;

  @NonNull
  public final ImageView fuelPayOnBoardingImage;

  @NonNull
  public final TextView fuelPayOnBoardingTitle;

  /**
   * Two parameters are TextViews, so swapping body and title in bind's call would compile and set
   * each field to the other view.
   */
  private FragmentFuelPayOnBoardingContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fuelPayOnBoardingBody, @NonNull ImageView fuelPayOnBoardingImage,
      @NonNull TextView fuelPayOnBoardingTitle) {
    this.rootView = rootView;
    this.fuelPayOnBoardingBody = fuelPayOnBoardingBody;
    this.fuelPayOnBoardingImage = fuelPayOnBoardingImage;
    this.fuelPayOnBoardingTitle = fuelPayOnBoardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelPayOnBoardingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static FragmentFuelPayOnBoardingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fuel_pay_on_boarding_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelPayOnBoardingContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      // If fuel_pay_on_boarding_body occurs more than once in the tree, findViewById returns the
      // first match in traversal order, and that one is bound.
      id = R.id.fuel_pay_on_boarding_body;
      TextView fuelPayOnBoardingBody = rootView.findViewById(id);
      if (fuelPayOnBoardingBody == null) {
        break missingId;
      }

      id = R.id.fuel_pay_on_boarding_image;
      ImageView fuelPayOnBoardingImage = rootView.findViewById(id);
      if (fuelPayOnBoardingImage == null) {
        break missingId;
      }

      id = R.id.fuel_pay_on_boarding_title;
      TextView fuelPayOnBoardingTitle = rootView.findViewById(id);
      if (fuelPayOnBoardingTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all three lookups pass; another root type fails
      // with ClassCastException, not the missing-view message.
      return new FragmentFuelPayOnBoardingContentBinding((LinearLayout) rootView,
          fuelPayOnBoardingBody, fuelPayOnBoardingImage, fuelPayOnBoardingTitle);
    }
    // id still holds the failing lookup's id here, e.g. fuel_pay_on_boarding_image when only the
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

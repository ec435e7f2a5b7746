/*
 * Binds the home_screen_espot_fragment layout: a CardView root with one ImageView inside. inflate
 * creates the view tree and passes it to bind. bind finds the image by id and reuses the root as
 * homeBannerEspotRoot, so getRoot and that field return the same card.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class HomeScreenEspotFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeBannerEspotImage;

  @NonNull
  public final CardView homeBannerEspotRoot;

  private HomeScreenEspotFragmentBinding(@NonNull CardView rootView,
      @NonNull ImageView homeBannerEspotImage, @NonNull CardView homeBannerEspotRoot) {
    this.rootView = rootView;
    this.homeBannerEspotImage = homeBannerEspotImage;
    this.homeBannerEspotRoot = homeBannerEspotRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenEspotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenEspotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_screen_espot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenEspotFragmentBinding bind(@NonNull View rootView) {
    int id;
    // This block holds a single lookup, so on a break id always holds home_banner_espot_image.
    missingId: {
      id = com.bakersplus.mobile.R.id.home_banner_espot_image;
      ImageView homeBannerEspotImage = rootView.findViewById(id);
      if (homeBannerEspotImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a CardView fails here
      // with ClassCastException, not with the missing-view message.
      CardView homeBannerEspotRoot = (CardView) rootView;

      return new HomeScreenEspotFragmentBinding((CardView) rootView, homeBannerEspotImage,
          homeBannerEspotRoot);
    }
    // This line is reached only through the break above. The id is converted to its resource name
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

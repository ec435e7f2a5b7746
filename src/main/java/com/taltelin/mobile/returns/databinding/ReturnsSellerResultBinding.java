/*
 * Binds one seller's response row on the result screen: header, subheader, body copy, seller name
 * and an image. bind checks the five children by ID in a fixed order, then casts the root to
 * LinearLayout and builds the binding; the first absent child aborts with an exception naming its
 * resource. Both inflate overloads inflate the row detached and route through bind, so every path
 * applies the same checks.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_seller_result.xml, one seller response on the returns result
 * screen.
 */
public final class ReturnsSellerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultCopy;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultSellerName;

  @NonNull
  public final TextView resultSubheader;

  /**
   * Private: bind is the only caller, so every argument has been checked non-null.
   */
  private ReturnsSellerResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultCopy,
      @NonNull TextView resultHeader, @NonNull ImageView resultImage,
      @NonNull TextView resultSellerName, @NonNull TextView resultSubheader) {
    this.rootView = rootView;
    this.resultCopy = resultCopy;
    this.resultHeader = resultHeader;
    this.resultImage = resultImage;
    this.resultSellerName = resultSellerName;
    this.resultSubheader = resultSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsSellerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the row has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static ReturnsSellerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.returns_seller_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsSellerResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // With several views missing, the first in this order is reported: absent result_header and
    // result_subheader give a message naming result_header.
    missingId: {
      id = R.id.result_copy;
      TextView resultCopy = rootView.findViewById(id);
      if (resultCopy == null) {
        break missingId;
      }

      id = R.id.result_header;
      TextView resultHeader = rootView.findViewById(id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_seller_name;
      TextView resultSellerName = rootView.findViewById(id);
      if (resultSellerName == null) {
        break missingId;
      }

      id = R.id.result_subheader;
      TextView resultSubheader = rootView.findViewById(id);
      if (resultSubheader == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast fails with ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ReturnsSellerResultBinding((LinearLayout) rootView, resultCopy, resultHeader,
          resultImage, resultSellerName, resultSubheader);
    }
    // getResourceName maps the int in id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the pdp_savings_tag layout so callers reach its root ConstraintLayout and its two text
 * views through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds each child by id and hands them to the private constructor. Every instance therefore
 * holds views from one tree, with none of them null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PdpSavingsTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponTagText;

  @NonNull
  public final TextView saveTagText;

  private PdpSavingsTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponTagText,
      @NonNull TextView saveTagText) {
    this.rootView = rootView;
    this.couponTagText = couponTagText;
    this.saveTagText = saveTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSavingsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root that gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpSavingsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params. Attaching
    // happens through addView below, so passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.pdp_savings_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpSavingsTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break out of this block tells the code after it which
    // view was absent. If both views are missing, coupon_tag_text is the one reported, because it
    // is checked first.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_tag_text;
      TextView couponTagText = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_tag_text);
      if (couponTagText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.save_tag_text;
      TextView saveTagText = rootView.findViewById(com.bakersplus.mobile.R.id.save_tag_text);
      if (saveTagText == null) {
        break missingId;
      }

      return new PdpSavingsTagBinding((ConstraintLayout) rootView, couponTagText, saveTagText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

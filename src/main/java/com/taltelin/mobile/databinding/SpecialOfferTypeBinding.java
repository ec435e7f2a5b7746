package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SpecialOfferTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the four line fields is set once in the constructor and is never null, since bind
   * returns a binding only after every lookup succeeded.
   */
  @NonNull
  public final TextView specialOfferTypeLine1;

  @NonNull
  public final TextView specialOfferTypeLine2;

  @NonNull
  public final TextView specialOfferTypeLine3;

  @NonNull
  public final TextView specialOfferTypeLine4;

  private SpecialOfferTypeBinding(@NonNull ScrollView rootView,
      @NonNull TextView specialOfferTypeLine1, @NonNull TextView specialOfferTypeLine2,
      @NonNull TextView specialOfferTypeLine3, @NonNull TextView specialOfferTypeLine4) {
    this.rootView = rootView;
    this.specialOfferTypeLine1 = specialOfferTypeLine1;
    this.specialOfferTypeLine2 = specialOfferTypeLine2;
    this.specialOfferTypeLine3 = specialOfferTypeLine3;
    this.specialOfferTypeLine4 = specialOfferTypeLine4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: parent, when given, only shapes the layout params, and
    // the optional addView below needs it non-null.
    View root = inflater.inflate(R.layout.special_offer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // findViewById searches rootView and its descendants, so the lines may sit at any depth inside
    // the ScrollView.
    missingId: {
      id = R.id.special_offer_type_line_1;
      TextView specialOfferTypeLine1 = rootView.findViewById(id);
      if (specialOfferTypeLine1 == null) {
        break missingId;
      }

      id = R.id.special_offer_type_line_2;
      TextView specialOfferTypeLine2 = rootView.findViewById(id);
      if (specialOfferTypeLine2 == null) {
        break missingId;
      }

      id = R.id.special_offer_type_line_3;
      TextView specialOfferTypeLine3 = rootView.findViewById(id);
      if (specialOfferTypeLine3 == null) {
        break missingId;
      }

      id = R.id.special_offer_type_line_4;
      TextView specialOfferTypeLine4 = rootView.findViewById(id);
      if (specialOfferTypeLine4 == null) {
        break missingId;
      }

      return new SpecialOfferTypeBinding((ScrollView) rootView, specialOfferTypeLine1,
          specialOfferTypeLine2, specialOfferTypeLine3, specialOfferTypeLine4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

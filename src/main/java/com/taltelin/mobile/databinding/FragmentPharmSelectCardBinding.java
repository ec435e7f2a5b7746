/*
 * Collects typed references to the seven child views of the card-selection layout, plus its
 * ConstraintLayout root, so calling code reaches them without repeated lookups. Both inflate
 * overloads build the view hierarchy and hand it to bind, which is also the entry point for a
 * hierarchy inflated elsewhere. bind finds every required child and either returns a fully
 * populated instance through the private constructor or throws, so no partly filled binding is
 * ever returned. All references are final and fixed at construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPharmSelectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phAddCardBtn;

  @NonNull
  public final ImageView phAddCardIcon;

  @NonNull
  public final Group phCardsHeaderGroup;

  @NonNull
  public final FrameLayout phEmptyWalletContainer;

  @NonNull
  public final TextView phMyCardsHeader;

  @NonNull
  public final ProgressBar phSelectCardProgressBar;

  @NonNull
  public final RecyclerView phSelectCardRecyclerView;

  private FragmentPharmSelectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phAddCardBtn, @NonNull ImageView phAddCardIcon,
      @NonNull Group phCardsHeaderGroup, @NonNull FrameLayout phEmptyWalletContainer,
      @NonNull TextView phMyCardsHeader, @NonNull ProgressBar phSelectCardProgressBar,
      @NonNull RecyclerView phSelectCardRecyclerView) {
    this.rootView = rootView;
    this.phAddCardBtn = phAddCardBtn;
    this.phAddCardIcon = phAddCardIcon;
    this.phCardsHeaderGroup = phCardsHeaderGroup;
    this.phEmptyWalletContainer = phEmptyWalletContainer;
    this.phMyCardsHeader = phMyCardsHeader;
    this.phSelectCardProgressBar = phSelectCardProgressBar;
    this.phSelectCardRecyclerView = phSelectCardRecyclerView;
  }

  /**
   * Returns the exact view that was given to bind, which is the object a fragment would hand back
   * as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: passing parent still lets the inflater build layout
    // params from the root's layout attributes, and addView then attaches when asked. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pharm_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmSelectCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below while id still holds
    // the failing resource id, and the return inside is reached only when all seven lookups
    // succeed. Example: if the my-cards header is absent, four lookups pass, id is set to the
    // header's id, and the break skips the constructor.
    missingId: {
      id = com.bakersplus.mobile.R.id.ph_add_card_btn;
      // findViewById searches the root and its descendants; a view with this id but of another
      // type makes the cast throw ClassCastException.
      TextView phAddCardBtn = (TextView) rootView.findViewById(id);
      if (phAddCardBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ph_add_card_icon;
      ImageView phAddCardIcon = (ImageView) rootView.findViewById(id);
      if (phAddCardIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ph_cards_header_group;
      Group phCardsHeaderGroup = (Group) rootView.findViewById(id);
      if (phCardsHeaderGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ph_empty_wallet_container;
      FrameLayout phEmptyWalletContainer = (FrameLayout) rootView.findViewById(id);
      if (phEmptyWalletContainer == null) {
        break missingId;
      }

      id = R.id.ph_my_cards_header;
      TextView phMyCardsHeader = (TextView) rootView.findViewById(id);
      if (phMyCardsHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ph_select_card_progress_bar;
      ProgressBar phSelectCardProgressBar = (ProgressBar) rootView.findViewById(id);
      if (phSelectCardProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ph_select_card_recycler_view;
      RecyclerView phSelectCardRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (phSelectCardRecyclerView == null) {
        break missingId;
      }

      return new FragmentPharmSelectCardBinding((ConstraintLayout) rootView, phAddCardBtn,
          phAddCardIcon, phCardsHeaderGroup, phEmptyWalletContainer, phMyCardsHeader,
          phSelectCardProgressBar, phSelectCardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the phone-validation layout, rooted in the app's NonFocusingScrollView, to a frame
 * container and two AppCompatTextView headers. Inflate passes the new view to bind. Bind checks
 * the three ids in order and calls the private constructor only when all are present. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentValidatePhoneBinding implements ViewBinding {
  /**
   * Typed as the app's own scroll view class; bind casts to it, so the layout root must be that
   * class or a subclass.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * A FrameLayout found by id. The binding keeps only a reference to it and does not add anything
   * to it.
   */
  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final AppCompatTextView enterCodeHeader;

  @NonNull
  public final AppCompatTextView enterCodeSubHeader;

  private FragmentValidatePhoneBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull AppCompatTextView enterCodeHeader,
      @NonNull AppCompatTextView enterCodeSubHeader) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.enterCodeHeader = enterCodeHeader;
    this.enterCodeSubHeader = enterCodeSubHeader;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attaching is decided below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_validate_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidatePhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id left on the
    // view that was missing.
    missingId: {
      id = R.id.child_fragment_container;
      FrameLayout childFragmentContainer = rootView.findViewById(id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.enter_code_header;
      // The generic findViewById result is cast on assignment, so a plain TextView under this id
      // would throw ClassCastException instead of reaching the missing-view path.
      AppCompatTextView enterCodeHeader = rootView.findViewById(id);
      if (enterCodeHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.enter_code_sub_header;
      AppCompatTextView enterCodeSubHeader = rootView.findViewById(id);
      if (enterCodeSubHeader == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is cast last, after its children were
      // found.
      return new FragmentValidatePhoneBinding((NonFocusingScrollView) rootView,
          childFragmentContainer, enterCodeHeader, enterCodeSubHeader);
    }
    // For example, with the container and header present but the sub-header absent, id holds the
    // sub-header id and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

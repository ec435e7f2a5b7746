/*
 * Binds the views of the community_rewards_enrollment layout, rooted at a ScrollView, to final
 * fields: two buttons, one image view and eleven text views. inflate creates the view tree,
 * optionally adds it to a parent, and hands it to bind. bind checks fourteen ids in a fixed order
 * and either returns an instance with every field set or throws with the name of the first id it
 * could not find. Because of this, no field of a returned binding is null, and callers use the
 * fields directly.
 */
package com.taltelin.mobile.communityrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.communityrewards.R;

public final class CommunityRewardsEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * bind casts the view found at each id to the declared type here, so changing a widget type in
   * the layout without changing this class makes bind throw ClassCastException.
   */
  @NonNull
  public final Button cancelEnrollmentButton;

  @NonNull
  public final Button changeEnrollmentButton;

  @NonNull
  public final TextView changeOrganizationButtonHeader;

  @NonNull
  public final TextView communityRewardsHeaderText;

  @NonNull
  public final TextView enrollmentDate;

  @NonNull
  public final ImageView enrollmentHeaderImage;

  @NonNull
  public final TextView enrollmentStatus;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextView prevQuarterOrgContribution;

  @NonNull
  public final TextView prevQuarterOrgContributionHeader;

  @NonNull
  public final TextView prevQuarterOrgName;

  @NonNull
  public final TextView prevQuarterOrgNameHeader;

  @NonNull
  public final TextView previousQuarterHeader;

  @NonNull
  public final TextView quarterlyContributionsText;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CommunityRewardsEnrollmentBinding(@NonNull ScrollView rootView,
      @NonNull Button cancelEnrollmentButton, @NonNull Button changeEnrollmentButton,
      @NonNull TextView changeOrganizationButtonHeader,
      @NonNull TextView communityRewardsHeaderText, @NonNull TextView enrollmentDate,
      @NonNull ImageView enrollmentHeaderImage, @NonNull TextView enrollmentStatus,
      @NonNull TextView organizationName, @NonNull TextView prevQuarterOrgContribution,
      @NonNull TextView prevQuarterOrgContributionHeader, @NonNull TextView prevQuarterOrgName,
      @NonNull TextView prevQuarterOrgNameHeader, @NonNull TextView previousQuarterHeader,
      @NonNull TextView quarterlyContributionsText) {
    this.rootView = rootView;
    this.cancelEnrollmentButton = cancelEnrollmentButton;
    this.changeEnrollmentButton = changeEnrollmentButton;
    this.changeOrganizationButtonHeader = changeOrganizationButtonHeader;
    this.communityRewardsHeaderText = communityRewardsHeaderText;
    this.enrollmentDate = enrollmentDate;
    this.enrollmentHeaderImage = enrollmentHeaderImage;
    this.enrollmentStatus = enrollmentStatus;
    this.organizationName = organizationName;
    this.prevQuarterOrgContribution = prevQuarterOrgContribution;
    this.prevQuarterOrgContributionHeader = prevQuarterOrgContributionHeader;
    this.prevQuarterOrgName = prevQuarterOrgName;
    this.prevQuarterOrgNameHeader = prevQuarterOrgNameHeader;
    this.previousQuarterHeader = previousQuarterHeader;
    this.quarterlyContributionsText = quarterlyContributionsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRewardsEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRewardsEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the branch
    // below decides whether to attach.
    View root = inflater.inflate(R.layout.community_rewards_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRewardsEnrollmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that was missing.
    int id;
    // A labelled block lets each failed lookup jump straight to the error path with break, so the
    // fourteen checks need no nested ifs and no flag variable.
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names only the
      // first. For example, if both buttons are absent, it reports cancel_enrollment_button.
      id = R.id.cancel_enrollment_button;
      // findViewById searches the whole subtree under rootView, so views nested in inner layouts
      // are found; if an id appears twice, the first match in traversal order is used.
      Button cancelEnrollmentButton = (Button) rootView.findViewById(id);
      if (cancelEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.change_enrollment_button;
      Button changeEnrollmentButton = (Button) rootView.findViewById(id);
      if (changeEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.change_organization_button_header;
      TextView changeOrganizationButtonHeader = (TextView) rootView.findViewById(id);
      if (changeOrganizationButtonHeader == null) {
        break missingId;
      }

      id = R.id.community_rewards_header_text;
      TextView communityRewardsHeaderText = (TextView) rootView.findViewById(id);
      if (communityRewardsHeaderText == null) {
        break missingId;
      }

      id = R.id.enrollment_date;
      TextView enrollmentDate = (TextView) rootView.findViewById(id);
      if (enrollmentDate == null) {
        break missingId;
      }

      id = R.id.enrollment_header_image;
      ImageView enrollmentHeaderImage = (ImageView) rootView.findViewById(id);
      if (enrollmentHeaderImage == null) {
        break missingId;
      }

      id = R.id.enrollment_status;
      TextView enrollmentStatus = (TextView) rootView.findViewById(id);
      if (enrollmentStatus == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = (TextView) rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.prev_quarter_org_contribution;
      TextView prevQuarterOrgContribution = (TextView) rootView.findViewById(id);
      if (prevQuarterOrgContribution == null) {
        break missingId;
      }

      id = R.id.prev_quarter_org_contribution_header;
      TextView prevQuarterOrgContributionHeader = (TextView) rootView.findViewById(id);
      if (prevQuarterOrgContributionHeader == null) {
        break missingId;
      }

      id = R.id.prev_quarter_org_name;
      TextView prevQuarterOrgName = (TextView) rootView.findViewById(id);
      if (prevQuarterOrgName == null) {
        break missingId;
      }

      id = R.id.prev_quarter_org_name_header;
      TextView prevQuarterOrgNameHeader = (TextView) rootView.findViewById(id);
      if (prevQuarterOrgNameHeader == null) {
        break missingId;
      }

      id = R.id.previous_quarter_header;
      TextView previousQuarterHeader = (TextView) rootView.findViewById(id);
      if (previousQuarterHeader == null) {
        break missingId;
      }

      id = R.id.quarterly_contributions_text;
      TextView quarterlyContributionsText = (TextView) rootView.findViewById(id);
      if (quarterlyContributionsText == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded. The root cast assumes the layout's top
      // element is a ScrollView and throws ClassCastException otherwise.
      return new CommunityRewardsEnrollmentBinding((ScrollView) rootView, cancelEnrollmentButton,
          changeEnrollmentButton, changeOrganizationButtonHeader, communityRewardsHeaderText,
          enrollmentDate, enrollmentHeaderImage, enrollmentStatus, organizationName,
          prevQuarterOrgContribution, prevQuarterOrgContributionHeader, prevQuarterOrgName,
          prevQuarterOrgNameHeader, previousQuarterHeader, quarterlyContributionsText);
    }
    // id still holds the value set just before the lookup that returned null. For example, a
    // missing enrollment_status produces a message ending in that view's
    // package:id/enrollment_status name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

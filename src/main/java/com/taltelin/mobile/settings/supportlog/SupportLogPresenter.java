/*
 * Sends the app's log dumps to the view as an email payload. buildLogFile asks the
 * DumpLogComponent obtained from the context to fetch dumps, with this presenter as the receiver,
 * and the result arrives later through update. update adds the version name and, for an
 * authenticated user with a stored profile, the email address and loyalty card number, then hands
 * the wrapper to the view.
 */
package com.taltelin.mobile.settings.supportlog;

import com.taltelin.mobile.BuildConfig;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.customer.profile.model.CustomerProfile;
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil;
import com.taltelin.mobile.dumplog.components.DumpLogComponent;
import com.taltelin.mobile.dumplog.domain.DumpLog;
import com.taltelin.mobile.dumplog.domain.DumpLogWrapper;
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.Lce;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * UI Logic to support the support log UI the supportlog display logic
 */
public class SupportLogPresenter extends SupportLogContract.SupportLogPresenter
		implements DumpLogInteractor.DumpLogReceiver {

	private TaltelinContext taltelinContext;

	@Inject
	public SupportLogPresenter(TaltelinContext taltelinContext) {
		this.taltelinContext = taltelinContext;
	}

	@Override
	public void buildLogFile() {
		taltelinContext
				.getComponent(DumpLogComponent.class)
				.getLogDumps(this);
	}

	@Override
	public void update(@NotNull Lce<List<DumpLog>> dumpLog) {
		// Defaults kept when the user is signed out or has no stored profile.
		String email = "";
		String memberID = "";

		if (taltelinContext.getComponent(TaltelinUserManagerComponent.class).isAuthenticated() &&
				CustomerProfileUtil.getCustomerProfile(taltelinContext) != null) {
			CustomerProfile customerProfile = CustomerProfileUtil.getCustomerProfile(taltelinContext);
			email = customerProfile.getEmailAddress();
			memberID = customerProfile.getLoyaltyCardNumber();
		}

		// Without data, no email is sent.
		if (dumpLog.hasData()) {
			getViewOrThrow().sendEmail(new DumpLogWrapper(BuildConfig.VERSION_NAME, dumpLog.getData(), email, memberID));
		}
	}
}

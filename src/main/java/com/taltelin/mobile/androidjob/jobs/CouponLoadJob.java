/*
 * Background job on the android-job library that sends coupons saved locally as pending to the
 * user's card through the web service, then clears the pending table. For each coupon id that
 * loads, it looks the coupon up in the repository, records the add as a success and counts it as
 * standard or cash back. Sign-in state is checked after every coupon, and a signed-out user ends
 * the run with FAILURE. When the run succeeds with any counted coupons, it posts one
 * low-importance notification whose text and tap actions reflect which kinds were loaded.
 */
package com.taltelin.mobile.androidjob.jobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.evernote.android.job.Job;
import com.taltelin.design.extensions.ColorExtensionsKt;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.coupon.common.model.CouponTabType;
import com.taltelin.mobile.coupon.common.tab.view.CouponTabFragment;
import com.taltelin.mobile.coupon.reformation.db.PendingCoupon;
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao;
import com.taltelin.mobile.coupon.view.CouponActivity;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;
import com.taltelin.mobile.digitalcoupons.domain.Coupon;
import com.taltelin.mobile.digitalcoupons.domain.CouponType;
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException;

import java.util.List;

import javax.inject.Inject;

/**
 * Android job which loads coupons from the device to the card and delete the coupons that were loaded
 */
public class CouponLoadJob extends Job implements TaltelinContextProvider {
    public static final String TAG = "CouponLoadJob";

    private static final String CHANNEL_ID = "CouponLoadJobChannel";

    private boolean authFailure = false;
    private final PendingCouponDao pendingCouponDao;
    private final CouponWebServiceAdapter webServiceAdapter;
    private final CouponRepository couponRepository;
    private final TaltelinBanner taltelinBanner;

    /**
     * Package-private, so instances come from CouponLoadJob_Factory with all four dependencies
     * injected.
     */
    @Inject
    CouponLoadJob(PendingCouponDao pendingCouponDao,
                  CouponWebServiceAdapter webServiceAdapter,
                  CouponRepository couponRepository,
                  TaltelinBanner taltelinBanner
    ) {
        this.pendingCouponDao = pendingCouponDao;
        this.webServiceAdapter = webServiceAdapter;
        this.couponRepository = couponRepository;
        this.taltelinBanner = taltelinBanner;
    }

    @SuppressWarnings({"PMD.UseVarargs", "PMD.DataflowAnomalyAnalysis"})
    @Override
    protected Result onRunJob(@NonNull Params params) {
        authFailure = false;
        List<PendingCoupon> pendingCoupons = pendingCouponDao.getPendingCouponsSync();

        // An empty pending list ends the run at once as SUCCESS, with no table clear and no
        // notification.
        if (pendingCoupons.isEmpty()) {
            return Result.SUCCESS;
        }

        int couponCount = 0;
        int cashBackCount = 0;

        // Each pending coupon is tried exactly once. A failed load is neither retried nor kept,
        // because the table is cleared after the loop in every case that reaches it.
        for (PendingCoupon pendingCoupon: pendingCoupons) {
            if (loadCouponToCard(pendingCoupon)) {
                // The counts come from the repository's copy of the coupon. A coupon that loads
                // but has no repository entry is neither counted nor passed to handleAddSuccess.
                // Types other than STANDARD and CASH_BACK are loaded but not counted.
                Coupon coupon = couponRepository.getCouponById(pendingCoupon.getId());
                if (coupon != null) {
                    couponRepository.handleAddSuccess(coupon);
                    if (coupon.getType() == CouponType.STANDARD) {
                        couponCount++;
                    } else if (coupon.getType() == CouponType.CASH_BACK) {
                        cashBackCount++;
                    }
                }
            }
            // Checked after every coupon, whether it loaded or not. Once the user is not
            // authenticated, all remaining pending rows are cleared and the job fails, with no
            // notification even for coupons already loaded.
            if (!getTaltelinContext().getComponent(TaltelinUserManagerComponent.class).isAuthenticated()) {
                pendingCouponDao.clear();
                return Result.FAILURE;
            }
        }

        // The table is cleared before the final sign-in check, so pending rows are gone on both
        // outcomes. Example: three pending, two standard load and one throws; the table is cleared
        // and a notification for two coupons is posted.
        pendingCouponDao.clear();
        if (!getTaltelinContext().getComponent(TaltelinUserManagerComponent.class).isAuthenticated()) {
            return Result.FAILURE;
        }
        // A notification is posted only when at least one coupon was counted. The job id doubles
        // as the notification id.
        if (couponCount > 0 || cashBackCount > 0) {
            postNotification(couponCount, cashBackCount, params.getId());
        }

        return Result.SUCCESS;
    }

    /**
     * Returns true only when addCouponsToCard completes without throwing. The two caught exception
     * types become false, and any other exception propagates out of onRunJob.
     */
    private boolean loadCouponToCard(PendingCoupon pendingCoupon) {
        try {
            webServiceAdapter.addCouponsToCard(pendingCoupon.getId());
            return true;
        } catch (ApplicationException | ValidIdButNotConfirmedException e) {
            return false;
        }
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Requires the application context to implement TaltelinContextProvider; otherwise the cast
        // throws ClassCastException.
        return ((TaltelinContextProvider) getContext().getApplicationContext()).getTaltelinContext();
    }

    /**
     * Both pending intents are built even when only one kind was counted. The channel must exist
     * first, and the notification is tagged with the job id passed in.
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    void postNotification(int couponCount, int cashBackCount, int jobId) {

        // From Android O onward a notification needs its channel to exist. Creating a channel
        // whose id already exists does not add a second channel, so calling this on every post is
        // harmless.
        createNotificationChannel();

        Intent couponNotificationAction = CouponActivity.build(getContext(), CouponTabFragment.Companion.getCOUPON_TABS(),
                CouponTabType.MyCoupons, null, null, true, false, null, false);
        Intent cashBackNotificationAction = CouponActivity.build(getContext(), CouponTabFragment.Companion.getCASH_BACK_TABS(),
                CouponTabType.LoadedDeals, null, null, true, false, null, false);

        TaskStackBuilder couponTaskBuilder = TaskStackBuilder.create(getContext());
        TaskStackBuilder cashBackTaskBuilder = TaskStackBuilder.create(getContext());

        couponTaskBuilder.addNextIntentWithParentStack(couponNotificationAction);
        cashBackTaskBuilder.addNextIntentWithParentStack(cashBackNotificationAction);

        // Request codes 1 and 2 keep the two pending intents distinct. FLAG_CANCEL_CURRENT
        // replaces any earlier pending intent with the same request code, so a stale
        // notification's tap targets stop working.
        PendingIntent couponNotificationPendingIntent = couponTaskBuilder.getPendingIntent(1, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent cashBackNotificationPendingIntent = cashBackTaskBuilder.getPendingIntent(2, PendingIntent.FLAG_CANCEL_CURRENT);

        String message = getNotificationMessage(couponCount, cashBackCount);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                        .setSmallIcon(R.drawable.kds_icons_cart)
                        //KDS color
                        .setColor(ColorExtensionsKt.resolveColorAttribute(getContext(), R.attr.colorPrimary))
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

        if (couponCount > 0) {
            notificationBuilder.setContentIntent(couponNotificationPendingIntent);
            notificationBuilder.addAction(new NotificationCompat.Action.Builder(
                    0, getContext().getString(R.string.coupon_pending_notification_action_coupons),
                    couponNotificationPendingIntent).build());
        }
        // When both counts are positive, this second call replaces the coupon content intent, so
        // tapping the notification body opens cash-back deals. Both action buttons are still kept.
        if (cashBackCount > 0) {
            notificationBuilder.setContentIntent(cashBackNotificationPendingIntent);
            notificationBuilder.addAction(new NotificationCompat.Action.Builder(
                    0, getContext().getString(R.string.coupon_pending_notification_action_cash_back),
                    cashBackNotificationPendingIntent).build());
        }

        Notification notification = notificationBuilder.build();

        // The manager is fetched through the TaltelinContext's application context, while channel
        // creation uses the job's own context.
        NotificationManager notificationManager =
                (NotificationManager) getTaltelinContext().getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(jobId, notification);

    }

    /**
     * Builds a plural phrase for each positive count. When both counts are positive it joins them
     * with the separator template, otherwise it uses whichever phrase exists. It then fills the
     * text template with that phrase and the short loyalty program name. Example: two coupons and
     * zero cash back gives the coupon plural for 2 alone. It is only reached with at least one
     * positive count; with both zero, countMessage would be null.
     */
    private String getNotificationMessage(int couponCount, int cashBackCount) {
        String couponMessage = null;
        if (couponCount > 0) {
            couponMessage = getContext().getResources().getQuantityString(R.plurals.coupon_plural, couponCount, couponCount);
        }

        String cashBackMessage = null;
        if (cashBackCount > 0) {
            cashBackMessage = getContext().getResources().getQuantityString(R.plurals.coupon_cash_back_deal_plural, cashBackCount, cashBackCount);
        }

        String countMessage;
        if (couponCount > 0 && cashBackCount > 0) {
            countMessage = getContext()
                    .getString(R.string.coupon_pending_notification_separator_template,
                            couponMessage, cashBackMessage);
        } else {
            countMessage = couponMessage != null ? couponMessage : cashBackMessage;
        }

        return getContext()
                .getString(R.string.coupon_pending_notification_text_template, countMessage,
                        taltelinBanner.getLoyaltyCardProgramNameShort());
    }

    /**
     * Does nothing below API 26, where notification channels do not exist.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getContext().getString(R.string.coupon_pending_notification_title);
            String description = getContext()
                    .getString(R.string.coupon_pending_notification_description_template,
                            taltelinBanner.getLoyaltyCardProgramName());

            // Low importance means the notification posts without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}

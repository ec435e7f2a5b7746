package com.taltelin.mobile.digitalcoupons.service.ws;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.digitalcoupons.domain.Coupon;
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri;

/**
 * Asynchronously updates a coupon in the local database
 */
@SuppressWarnings({
	"PMD.CommentRequired",
	"PMD.SignatureDeclareThrowsException"
   ,"PMD.UseVarargs"
})
public class CouponUpdateIntentService extends IntentService {

	private static final String COUPON_OBJECT = "couponObject";
	public static final String WHERE = "where";
	public static final String SELECT_ARGS = "selectArgs";

	/**
	 * Returns an intent that can be used to update a coupon.
	 * 
	 * @param context
	 *            the application context to be used for the intent.
	 * @param couponItem
	 *            The coupon to be updated.
	 * @param where
	 *            The "WHERE" clause for the update.
	 * @param selectArgs
	 *            Arguments for the "WHERE" clause.
	 * @return An intent that can be used to update a coupon.
	 */
	@NonNull
	public static Intent buildCouponUpdateIntent(
			@NonNull Context context, @NonNull Coupon couponItem,
			@Nullable String where, @Nullable String[] selectArgs) {
		Intent intent = new Intent(context, CouponUpdateIntentService.class);
		intent.putExtra(COUPON_OBJECT, couponItem);
		intent.putExtra(WHERE, where);
		intent.putExtra(SELECT_ARGS, selectArgs);
		return intent;
	}

	public CouponUpdateIntentService() {
		super("CouponUpdateIntentService");
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		// The framework can hand over a null intent when it restarts the service, and then there
		// is nothing to update.
		if (intent == null) {
			return;
		}

		Coupon couponItem = intent.getParcelableExtra(COUPON_OBJECT);
		ContentValues contentValues = Coupon.toInsertContentValue(couponItem);
		String where = intent.getStringExtra(WHERE);
		String[] selectArgs = intent.getStringArrayExtra(SELECT_ARGS);

		// The where clause and its arguments pass through untouched, so the delegate for the
		// coupons URI decides which rows they match.
		getContentResolver().update(
				CouponContentUri.CONTENT_URI_COUPONS,
				contentValues, where, selectArgs);

		// Sent after the update so observers of the coupons URI re-query and see the new values. A
		// null observer means no observer is skipped.
		getContentResolver().notifyChange(
				CouponContentUri.CONTENT_URI_COUPONS, null);
	}

}

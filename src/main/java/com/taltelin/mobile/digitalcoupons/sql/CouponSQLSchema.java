/*
 * Describes the local coupon table to the SQLSchema base class: the SQL that creates and drops it,
 * a revision number, and the delegates paired with each coupon content path. registerDelegates
 * adds every path with its own delegate, while getCreateSQL, getDropSQL and getLastUpdate just
 * return the constants defined here. Any change to the table's columns therefore has to be made in
 * CREATE_COUPON_TABLE.
 */
package com.taltelin.mobile.digitalcoupons.sql;

import com.taltelin.mobile.digitalcoupons.domain.CouponCategory;
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri;
import com.taltelin.mobile.digitalcoupons.provider.CouponByCouponIdUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponCategoriesUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponCategoryAuthenticatedUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponCategoryUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponExpirationUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponTotalValueUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponWithProgramsUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponsMultipleCategoryUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponsProviderUriDelegate;
import com.taltelin.mobile.digitalcoupons.provider.CouponsUriDelegate;
import com.taltelin.mobile.provider.SQLSchema;

/**
 * The schema for the coupon SQL database.
 *
 * {@inheritDoc}
 */
public class CouponSQLSchema extends SQLSchema {

    /**
     * IF EXISTS lets the drop run without an error on a database where the coupon table was never
     * created.
     */
    private static final String DROP_COUPON_TABLE = "DROP TABLE IF EXISTS coupon";

	/**
	 * Because couponId is unique with ON CONFLICT REPLACE, inserting a coupon whose couponId
	 * already exists deletes the old row and inserts the new one, giving it a fresh _id instead of
	 * failing. An insert that leaves couponTitle, couponDescription, coupon_search_space,
	 * categoryHash, couponImage or couponBrandName null is rejected. The processing, loading,
	 * relevance and isClicklistCoupon columns fall back to zero when omitted. SQLite gives
	 * couponValue numeric affinity and does not enforce the (7,2) precision.
	 */
	private static final String CREATE_COUPON_TABLE = "CREATE TABLE coupon ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT" +
			",couponId text unique ON CONFLICT REPLACE" +
			",couponTaltelinId text" +
			",couponTitle text not null" +
			",couponDescription text not null" +
			",couponLongDescription text" +
			",coupon_search_space text not null" +
			",couponCategory text" +
			",categoryHash integer not null" +
			",addedToCard boolean" +
			",couponCanBeAdded boolean" +
			",couponImage text not null" +
			",couponExpirationDate integer" +
			",couponBrandName text not null" +
			",couponProcessing boolean not null default 0" +
			",couponTableLoading boolean not null default 0" +
			",couponPopularity integer" +
			",couponValue decimal(7,2)" +
			",couponStartDate integer" +
			",couponCanBeRemoved boolean" +
			",couponRelevanceScore double not null default 0.0" +
			",couponRelevanceRank integer not null default 0" +
			",isClicklistCoupon boolean not null default 0" +
			",savings double" +
			",requirementQuantity integer" +
			",redemptionsAllowed text" +
			",displayPosition integer" +
			",placementId text" +
			",upcs text" +
			",modalities text" +
			",lastRedemptionDate integer" +
			",type text" +
			",couponStatus text" +
			",couponMasterbrandTitle text);";

	/**
	 * Returned unchanged by getLastUpdate, so it is the only revision value this schema hands to
	 * the SQLSchema base.
	 */
	private static final int LAST_UPDATE = 2020101901;

    /**
     * Registers all the delegates for this class.
     */
    @Override
	protected void registerDelegates() {
		// Eleven paths are registered, each with a new delegate instance. All of them come from
		// CouponContentUri except the categories path, which comes from CouponCategory.
		addDelegate(CouponContentUri.CONTENT_PATH_COUPONS,
				new CouponsUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_MULTIPLE_CATEGORY,
				new CouponsMultipleCategoryUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_COUPON_PROVIDER,
				new CouponsProviderUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_SPECIFIC_COUPON,
			new CouponUriDelegate());
        addDelegate(CouponContentUri.CONTENT_PATH_SPECIFIC_COUPON_BY_COUPON_TALTELIN_ID,
            new CouponByCouponIdUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_CATEGORY,
				new CouponCategoryUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_CATEGORY_AUTHENTICATED,
				new CouponCategoryAuthenticatedUriDelegate());
		addDelegate(CouponCategory.CONTENT_PATH_COUPON_CATEGORIES,
				new CouponCategoriesUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_COUPONS_EXPIRE,
			new CouponExpirationUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_COUPONS_TOTAL_VALUE,
			new CouponTotalValueUriDelegate());
		addDelegate(CouponContentUri.CONTENT_PATH_COUPONS_WITH_PROGRAMS,
			new CouponWithProgramsUriDelegate());
	}

    @Override
    public String getCreateSQL() {
		// Returns the full column list in one statement, so this is the single place where
		// columns, constraints and defaults are defined.
		return CREATE_COUPON_TABLE;
	}

    @Override
    public String getDropSQL() {
		return DROP_COUPON_TABLE;
	}

	@Override
	public int getLastUpdate() {
		return LAST_UPDATE;
	}
}

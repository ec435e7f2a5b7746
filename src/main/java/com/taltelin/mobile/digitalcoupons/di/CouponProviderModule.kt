/*
 * Supplies the coupon store and the coupon web services to Dagger. provideCouponDatabase builds a
 * CouponDatabase from the application context, and each DAO provider takes that database and
 * returns one of its DAOs. Each API provider creates its service interface from the Retrofit
 * instance the graph supplies. The root content URI handed out at the end is the one that
 * coupon-change observers register for.
 */
package com.taltelin.mobile.digitalcoupons.di

import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.browse.api.BrowseCategoryApi
import com.taltelin.mobile.coupon.browse.db.BrowseCategoryDao
import com.taltelin.mobile.coupon.db.CouponDatabase
import com.taltelin.mobile.coupon.espot.api.CouponEspotApi
import com.taltelin.mobile.coupon.espot.db.CouponEspotDao
import com.taltelin.mobile.digitalcoupons.dao.CouponSubGroupMapperDao
import com.taltelin.mobile.digitalcoupons.dao.FilterGroupDao
import com.taltelin.mobile.digitalcoupons.dao.FilterSubGroupDao
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.service.ws.CouponService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the coupon store (its Room database and DAOs, and the content URI observers of the
 * stored coupons listen to) and the coupon services.
 */
@Module
class CouponProviderModule {

    /**
     * There is no scope annotation, so Dagger calls this for every request of a CouponDatabase,
     * including each request of a DAO below, and each call constructs a new database object.
     */
    @Provides
    fun provideCouponDatabase(taltelinContext: TaltelinContext): CouponDatabase =
        CouponDatabase(taltelinContext.applicationContext)

    @Provides
    fun provideFilterGroupDao(couponDatabase: CouponDatabase): FilterGroupDao =
        couponDatabase.filterGroupDao()

    /**
     * The DAO's queries check which ids are known filter choices and look up a choice's id by its
     * name.
     */
    @Provides
    fun provideFilterSubGroupDao(couponDatabase: CouponDatabase): FilterSubGroupDao =
        couponDatabase.filterSubGroupDao()

    @Provides
    fun provideSubGroupMapperDao(couponDatabase: CouponDatabase): CouponSubGroupMapperDao =
        couponDatabase.couponSubGroupMapperDao()

    /**
     * Retrofit.create builds the service implementation from the interface's annotations, using
     * whatever base URL and converters the supplied Retrofit carries; the API providers further
     * down work the same way.
     */
    @Provides
    fun provideCouponService(retrofit: Retrofit): CouponService =
        retrofit.create(CouponService::class.java)

    @Provides
    @JvmName("provideCouponEspotDao\$coupon_provider_release")
    internal fun provideCouponEspotDao(couponDatabase: CouponDatabase): CouponEspotDao =
        couponDatabase.couponEspotDao()

    @Provides
    @JvmName("provideBrowseCategoryDao\$coupon_provider_release")
    internal fun provideBrowseCategoryDao(couponDatabase: CouponDatabase): BrowseCategoryDao =
        couponDatabase.browseCategoryDao()

    @Provides
    @JvmName("provideCouponsBrowseApi\$coupon_provider_release")
    internal fun provideCouponsBrowseApi(retrofit: Retrofit): BrowseCategoryApi =
        retrofit.create(BrowseCategoryApi::class.java)

    @Provides
    @JvmName("provideCouponsToaApi\$coupon_provider_release")
    internal fun provideCouponsToaApi(retrofit: Retrofit): CouponEspotApi =
        retrofit.create(CouponEspotApi::class.java)

    /**
     * The URI under which every change of the stored coupons is notified.
     */
    @Provides
    @JvmName("provideContentUriCouponDatabase\$coupon_provider_release")
    internal fun provideContentUriCouponDatabase(): Uri = CouponContentUri.CONTENT_URI_COUPON_DATABASE
}

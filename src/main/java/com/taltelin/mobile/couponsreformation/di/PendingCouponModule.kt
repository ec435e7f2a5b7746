/*
 * Dagger wiring for pending coupons: PendingCouponRepository is supplied wherever a
 * PendingCouponPersistor is injected, CouponLoadJob is added to a map of Job keyed by the string
 * "CouponLoadJob", and the DAO is taken from the Room AppDatabase obtained through getInstance.
 */
package com.taltelin.mobile.couponsreformation.di

import android.content.Context
import com.evernote.android.job.Job
import com.taltelin.mobile.androidjob.jobs.CouponLoadJob
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.couponsreformation.repository.PendingCouponRepository
import com.taltelin.mobile.digitalcoupons.helper.PendingCouponPersistor
import com.taltelin.mobile.room.AppDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
abstract class PendingCouponModule {
    @Binds
    abstract fun bindPendingCouponPersistor(pendingCouponRepository: PendingCouponRepository) : PendingCouponPersistor

    @Binds @IntoMap @StringKey("CouponLoadJob")
    abstract fun bindCouponLoadJob(couponLoadJob: CouponLoadJob): Job

    @Suppress("unused")
    companion object {
        @Provides
        fun providePendingCouponDao(context: Context): PendingCouponDao = AppDatabase.getInstance(context).pendingCouponDao()
    }
}

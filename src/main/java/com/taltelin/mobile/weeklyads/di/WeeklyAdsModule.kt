/*
 * Neither provider is scoped, so each injection runs its method again.
 */
package com.taltelin.mobile.weeklyads.di

import android.content.Context
import com.taltelin.mobile.weeklyads.repo.WeeklyAdsDao
import com.taltelin.mobile.weeklyads.room.WeeklyAdDatabase
import com.taltelin.mobile.weeklyads.service.WeeklyAdsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the weekly ad service and its cache.
 */
@Module
class WeeklyAdsModule {

    /**
     * Needs a Context binding from the including component.
     */
    @Provides
    fun provideWeeklyAdsDao(context: Context): WeeklyAdsDao =
        WeeklyAdDatabase.getInstance(context).weeklyAdsDao()

    /**
     * Retrofit builds this API's implementation at runtime.
     */
    @Provides
    fun provideWeeklyAdsApi(retrofit: Retrofit): WeeklyAdsApi = retrofit.create(WeeklyAdsApi::class.java)
}

/*
 * Gives Dagger the hero promotion API: Retrofit builds it from the HeroPromotionApi interface, and
 * because it is unscoped, each injection gets a new client.
 */
package com.taltelin.mobile.promotion.service.`is`

import com.taltelin.mobile.heroPromotion.service.ws.HeroPromotionApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the hero promotions service.
 */
@Module
object PromotionsModule {

    @Provides
    fun provideHeroPromotionApi(retrofit: Retrofit): HeroPromotionApi =
        retrofit.create(HeroPromotionApi::class.java)
}

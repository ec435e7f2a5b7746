/*
 * Gives Dagger the recommendations endpoint: Retrofit builds a client for the
 * RecommendationsEndPoint interface from the Retrofit instance the graph provides.
 */
package com.taltelin.mobile.productrecommendations.di

import com.taltelin.mobile.productrecommendations.servicemaanger.RecommendationsEndPoint
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The product recommendations service, for [com.taltelin.mobile.productrecommendations.util.RecommendationsUtil].
 */
@Module
class ProductRecommendationsModule {

    /**
     * Unscoped, so each injection creates a new client.
     */
    @Provides
    fun provideRecommendationsEndPoint(retrofit: Retrofit): RecommendationsEndPoint =
        retrofit.create(RecommendationsEndPoint::class.java)
}

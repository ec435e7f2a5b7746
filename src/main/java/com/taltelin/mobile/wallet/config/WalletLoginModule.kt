/*
 * Builds the sign-in presenter of the wallet by hand from seven graph dependencies and exposes it
 * as the contract interface.
 */
package com.taltelin.mobile.wallet.config

import android.content.Context
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.wallet.ui.WalletLoginContract
import com.taltelin.mobile.wallet.ui.WalletLoginPresenter
import dagger.Module
import dagger.Provides

/**
 * Provides the presenter of the wallet's sign-in screen.
 */
@Module
class WalletLoginModule {

    /**
     * The JvmName fixes the JVM name of this internal function in the form Kotlin gives internal
     * members, so the name Dagger's generated code calls stays stable. The method has no scope, so
     * each injection gets a new WalletLoginPresenter. The presenter receives the arguments in the
     * order of its constructor, so reordering parameters here changes nothing, but reordering the
     * constructor call does.
     */
    @Provides
    @JvmName("provideWalletLoginPresenter\$app_bakersplusRelease")
    internal fun provideWalletLoginPresenter(
        banner: TaltelinBanner,
        oAuthServiceManager: OAuthServiceManager,
        customerProfileRepository: CustomerProfileRepository,
        preferencesManager: TaltelinPreferencesManager,
        storeManagerComponent: StoreManagerComponent,
        analyticsManager: AnalyticsManager,
        context: Context
    ): WalletLoginContract.Presenter = WalletLoginPresenter(
        banner,
        oAuthServiceManager,
        customerProfileRepository,
        preferencesManager,
        storeManagerComponent,
        analyticsManager,
        context
    )
}

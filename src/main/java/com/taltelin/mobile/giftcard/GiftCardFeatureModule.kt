/*
 * Declares one Dagger Android subcomponent for each of the four gift card screens, two activities
 * and two fragments, each with GiftCardModule installed in it and created when that screen is
 * injected.
 */
package com.taltelin.mobile.giftcard

import com.taltelin.mobile.giftcard.balance.BalanceFragment
import com.taltelin.mobile.giftcard.balance.GiftCardBalanceActivity
import com.taltelin.mobile.giftcard.balance.GiftCardFormFragment
import com.taltelin.mobile.giftcard.buyandmanage.BuyAndManageGiftCardsActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers the gift card screens with the Android injector; each gets the presenters, view model
 * and service of [GiftCardModule].
 */
@Module
interface GiftCardFeatureModule {

    /**
     * Scoped bindings of an activity's subcomponent live as long as that one injection of the
     * activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributeBuyAndManageGiftCardsActivity(): BuyAndManageGiftCardsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributeGiftCardBalanceActivity(): GiftCardBalanceActivity

    /**
     * Fragments use the fragment scope, so each fragment instance gets its own subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributeBalanceFragment(): BalanceFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [GiftCardModule::class])
    fun contributeGiftCardFormFragment(): GiftCardFormFragment
}

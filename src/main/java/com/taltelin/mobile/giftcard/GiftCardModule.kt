package com.taltelin.mobile.giftcard

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.giftcard.balance.BalanceContract
import com.taltelin.mobile.giftcard.balance.BalancePresenter
import com.taltelin.mobile.giftcard.balance.GiftCardBalanceContract
import com.taltelin.mobile.giftcard.balance.GiftCardBalancePresenter
import com.taltelin.mobile.giftcard.balance.GiftCardFormContract
import com.taltelin.mobile.giftcard.balance.GiftCardFormPresenter
import com.taltelin.mobile.giftcard.balance.GiftCardService
import com.taltelin.mobile.giftcard.model.BuyAndManageGiftCardsViewModel
import com.taltelin.mobile.giftcard.ocr.CaptureContract
import com.taltelin.mobile.giftcard.ocr.CapturePresenter
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import retrofit2.Retrofit

/**
 * Dependency injection module for gift card functionality.
 */
@Module
abstract class GiftCardModule {

    /**
     * Binds the gift card balance MVP presenter.
     */
    @Binds
    internal abstract fun bindBalancePresenter(presenter: BalancePresenter): BalanceContract.Presenter

    /**
     * Binds the gift card capture MVP presenter.
     */
    @Binds
    internal abstract fun bindCapturePresenter(presenter: CapturePresenter): CaptureContract.Presenter

    /**
     * Binds the gift card balance MVP presenter.
     */
    @Binds
    internal abstract fun bindGiftCardBalancePresenter(presenter: GiftCardBalancePresenter): GiftCardBalanceContract.Presenter

    /**
     * Binds the gift card form MVP presenter.
     */
    @Binds
    internal abstract fun bindGiftCardFormPresenter(presenter: GiftCardFormPresenter): GiftCardFormContract.Presenter

    /**
     * Binds the buy and manage gift card and view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BuyAndManageGiftCardsViewModel::class)
    internal abstract fun bindBuyAndManageGiftCardsViewModel(viewModel: BuyAndManageGiftCardsViewModel): ViewModel

    companion object {

        /**
         * Provides the Gift Card API service.
         */
        @Provides
        internal fun provideGiftCardService(retrofit: Retrofit): GiftCardService =
            retrofit.create(GiftCardService::class.java)
    }
}

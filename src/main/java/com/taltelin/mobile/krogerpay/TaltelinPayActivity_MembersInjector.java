/*
 * Fills the injected fields of a TaltelinPayActivity after the activity exists, because Android
 * creates activity instances itself and they cannot be built through a constructor. injectMembers
 * resolves four providers and writes one value per field. The Android injector goes through the
 * shared AbstractFragmentActivity_MembersInjector helper, and the view model factory, banner and
 * in-store utilities go through the static inject methods here. Those static methods also let
 * other injectors or tests set a single field on its own.
 */
package com.taltelin.mobile.krogerpay;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes TaltelinPayActivity's injected fields directly, so those fields must stay non-private and
 * keep the names given in the InjectedFieldSignature annotations.
 */
public final class TaltelinPayActivity_MembersInjector implements MembersInjector<TaltelinPayActivity> {
    /**
     * Resolved first in injectMembers. Its field is written by
     * AbstractFragmentActivity_MembersInjector rather than by a method in this class.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<TaltelinBanner> bannerProvider;

    private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

    public TaltelinPayActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<TaltelinBanner> bannerProvider,
            Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.bannerProvider = bannerProvider;
        this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    }

    public static MembersInjector<TaltelinPayActivity> create(
    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<TaltelinBanner> bannerProvider,
            Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
        return new TaltelinPayActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider, inStoreComponentUtilsProvider);
    }

    @Override
    public void injectMembers(TaltelinPayActivity instance) {
        // The inherited field is set before the activity's own fields, following the parent-first
        // order used for superclass members. Each provider is resolved exactly once per
        // injectMembers call.
        AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectBanner(instance, bannerProvider.get());
        injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.krogerpay.TaltelinPayActivity.viewModelFactory")
    public static void injectViewModelFactory(TaltelinPayActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        // This is a plain field assignment with no null check, so the provider's value is stored
        // as is and any earlier value is overwritten.
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.taltelin.mobile.krogerpay.TaltelinPayActivity.banner")
    public static void injectBanner(TaltelinPayActivity instance, TaltelinBanner banner) {
        instance.banner = banner;
    }

    @InjectedFieldSignature("com.taltelin.mobile.krogerpay.TaltelinPayActivity.inStoreComponentUtils")
    public static void injectInStoreComponentUtils(TaltelinPayActivity instance,
            InStoreComponentUtils inStoreComponentUtils) {
        instance.inStoreComponentUtils = inStoreComponentUtils;
    }
}

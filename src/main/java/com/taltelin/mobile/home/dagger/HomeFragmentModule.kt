/*
 * Declares the Dagger Android injectors for the home activity and the fragments shown on it. Each
 * `@ContributesAndroidInjector` method generates a subcomponent that can see its parent's
 * bindings, plus only the modules listed for it. Scope annotations tie scoped bindings to one
 * activity or fragment instance. `HomeActivityModule` is installed in several of these
 * subcomponents separately, so each of those screens gets its own view model map.
 */
package com.taltelin.mobile.home.dagger

import com.taltelin.mobile.alerts.di.ImportantAlertModule
import com.taltelin.mobile.alerts.view.ImportantAlertFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.fragments.QuickNavigationFragment
import com.taltelin.mobile.home.fragments.SignOutHomeScreenFragment
import com.taltelin.mobile.home.hero.HomeScreenHeroFragment
import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogFragment
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment
import com.taltelin.mobile.home.quicklinks.QuickLinksFragment
import com.taltelin.mobile.home.shopinstoremode.di.ShopInStoreModeModule
import com.taltelin.mobile.home.views.HomeScreenFragment
import com.taltelin.mobile.instore.dagger.InStoreFragmentModule
import com.taltelin.mobile.instore.dagger.InStoreModule
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule
import com.taltelin.mobile.modality.di.UserModalityModule
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityCardFragment
import com.taltelin.mobile.mypurchases.activeorders.carousel.di.ActiveOrdersCarouselFeatureModule
import com.taltelin.mobile.polygongeofences.di.PolygonGeofenceModule
import com.taltelin.mobile.recentitems.di.RecentItemsCarouselModule
import com.taltelin.mobile.search.category.di.SearchCategoryModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for Fragments injected by Dagger in the Home Screen
 */
@Module
interface HomeFragmentModule {
    /**
     * The in-store, geofence, reservation and search modules are installed only in the activity's
     * subcomponent, so their bindings are visible to the activity and to injectors generated
     * beneath it.
     */
    @ContributesAndroidInjector(
        modules = [
            HomeActivityModule::class,
            InStoreReservationFragmentModule::class,
            PolygonGeofenceModule::class,
            InStoreFragmentModule::class,
            ShopInStoreModeModule::class,
            InStoreModule::class,
            SearchCategoryModule::class
        ]
    )
    @ActivityScope
    fun contributeHomeActivity(): HomeActivity

    /**
     * `HomeScreenModule` nests the carousel fragment injectors inside this fragment's
     * subcomponent, so those carousels are injected as its children.
     */
    @ContributesAndroidInjector(
        modules = [
            ActiveOrdersCarouselFeatureModule::class,
            HomeScreenModule::class, RecentItemsCarouselModule::class
        ]
    )
    /**
     * Unlike the others, this injector carries no scope annotation, so the listed modules cannot
     * hold scoped bindings in it.
     */
    fun contributeHomeScreenFragmentInjector(): HomeScreenFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeQuickNavigationFragment(): QuickNavigationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [HeroModule::class])
    fun contributeHeroFragmentInjector(): HomeScreenHeroFragment

    /**
     * The card fragment and the bottom-sheet fragment get separate subcomponents from the same
     * modality module, so scoped modality bindings are not shared between them.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [UserModalityModule::class])
    fun contributeModalityCardFragment(): ModalityCardFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [UserModalityModule::class])
    fun contributeBottomSheetModalityFragment(): ModalityBottomSheetFragment

    /**
     * Installing `HomeActivityModule` here gives the fragment its own view model map, separate
     * from the activity's.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    fun contributeQuickLinksFragment(): QuickLinksFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    fun contributeModalityAwarenessDialogFragment(): ModalityAwarenessDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    fun contributeDefaultedModalityDialogFragment(): DefaultedModalityDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ImportantAlertModule::class])
    fun contributeAmpAlertFragment(): ImportantAlertFragment

    /**
     * Reuses `HomeScreenModule`, so the signed-out screen can host the same carousel fragments as
     * the signed-in one.
     */
    @ContributesAndroidInjector(modules = [HomeScreenModule::class])
    fun contributeSignOutHomeScreenFragment(): SignOutHomeScreenFragment
}

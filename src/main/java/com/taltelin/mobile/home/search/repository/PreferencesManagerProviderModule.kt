package com.taltelin.mobile.home.search.repository

import android.content.Context
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.context.TaltelinPreferencesManager
import dagger.Module
import dagger.Provides

/**
 * Provides the app's preferences manager to the search screens from a plain [Context], for
 * graphs that hold no TaltelinContext binding.
 */
@Module
class PreferencesManagerProviderModule {

    companion object {
        /**
         * Unscoped: the preferences manager of the application's TaltelinContext, the same one
         * the rest of the app reads and writes.
         */
        @Provides
        @JvmName("providePreferencesManager\$app_bakersplusRelease")
        internal fun providePreferencesManager(context: Context): TaltelinPreferencesManager =
            (context.applicationContext as TaltelinContextProvider).taltelinContext.preferencesManager
    }
}

package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.BuildConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.ui.navigation.drawer.Footer

import dagger.Module
import dagger.Provides

import java.util.Calendar

/**
 * Provides the last row of the navigation drawer: the app's version and copyright; tapping it
 * opens the About screen.
 */
@Module
class NavigationFooterModule {

    @Provides
    fun provideFooter(context: Context): Footer = Footer(
        BuildConfig.VERSION,
        context.getString(R.string.about_copyright, Calendar.getInstance())
    ) { launchContext ->
        launchContext.startActivity(
            AboutFragmentActivity.buildIntent(launchContext).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

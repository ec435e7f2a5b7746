package com.taltelin.mobile.home

import android.view.View
import com.taltelin.mobile.home.views.HomeScreenFragment

/** The home screen's view, or null before it is created and after it is destroyed. */
val HomeScreenFragment.rootView: View?
    get() = view

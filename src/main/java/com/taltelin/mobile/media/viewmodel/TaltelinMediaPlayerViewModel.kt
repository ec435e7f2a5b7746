package com.taltelin.mobile.media.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The ViewModel of the app's media player screens, bound into the ViewModel map by
 * [com.taltelin.mobile.media.dagger.TaltelinMediaPlayerModule]. The first commit has no screen
 * that reads state from it, so it holds none.
 */
class TaltelinMediaPlayerViewModel @Inject constructor() : ViewModel()

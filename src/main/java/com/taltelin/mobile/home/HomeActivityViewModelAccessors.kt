package com.taltelin.mobile.home

import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel

/** The division number of the active modality's store, as read when the view model was made. */
fun HomeActivityViewModel.getActiveDivNumber(): String? = activeDivNumber

/** The store number of the active modality's store, as read when the view model was made. */
fun HomeActivityViewModel.getActiveStoreNumber(): String? = activeStoreNumber

/** The message of the dialog shown when signing in by itself failed. */
fun HomeActivityViewModel.getLoginFailedText(): String = loginFailedText

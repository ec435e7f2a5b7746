package com.taltelin.mobile.home.curatedpromotions.view

import androidx.lifecycle.LiveData
import com.taltelin.mobile.home.curatedpromotions.viewmodel.CuratedPromotionViewModel
import kotlinx.coroutines.Job

/**
 * Fetches the curated products again for each new active modality, while observed.
 */
internal fun CuratedPromotionViewModel.getModalityObserver(): LiveData<Job> = modalityObserver

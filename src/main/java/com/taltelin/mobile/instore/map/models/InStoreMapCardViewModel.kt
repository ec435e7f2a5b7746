package com.taltelin.mobile.instore.map.models

import androidx.lifecycle.ViewModel

import javax.inject.Inject

/**
 * Map Card View model.
 */
class InStoreMapCardViewModel @Inject constructor() : ViewModel()

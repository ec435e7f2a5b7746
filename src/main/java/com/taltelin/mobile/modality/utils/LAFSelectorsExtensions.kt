package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors

/**
 * @return the active modality type, or the default type when the selectors have none.
 */
fun LAFSelectors.getActiveModalityType(): ModalityType =
    activeModalityType() ?: ModalityType.getDefaultModalityType()

/*
 * Adds activeModalityType properties to UserModalityManager and LAFSelectors that fall back to
 * ModalityType's default when no active type is found.
 */
package com.taltelin.mobile.modality.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager

val UserModalityManager.activeModalityType: ModalityType
    get() = this.getActiveModality()?.modalityType ?: ModalityType.getDefaultModalityType()

val LAFSelectors.activeModalityType: ModalityType
    get() = this.activeModalityType() ?: ModalityType.getDefaultModalityType()

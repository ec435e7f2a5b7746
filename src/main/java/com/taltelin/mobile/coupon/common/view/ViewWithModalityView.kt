/*
 * Declares a mutable list of modality names, with a member extension setter that assigns it.
 */
package com.taltelin.mobile.coupon.common.view

interface ViewWithModalityView {
    var modalities: List<String>

    fun ViewWithModalityView.setModalities(names: List<String>) { modalities = names }
}

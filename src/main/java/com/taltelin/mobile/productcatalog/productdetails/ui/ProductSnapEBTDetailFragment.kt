/*
 * Fills the SNAP EBT explanation with its text once the view is created; the view is inflated
 * through SnapEbtContentBinding by the ViewBindingFragment base, which exposes it as binding.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.SnapEbtContentBinding
import com.taltelin.mobile.ui.ViewBindingFragment

/**
 * The explanation of SNAP EBT eligibility shown by [ProductSnapEBTDetailActivity].
 */
class ProductSnapEBTDetailFragment :
    ViewBindingFragment<SnapEbtContentBinding>(SnapEbtContentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.snapEbtContent.setText(R.string.snap_ebt_detail_content)
    }
}

/*
 * Shows the SNAP EBT eligibility explanation on its own screen: onCreate inflates the layout, sets
 * the title and the up arrow, and puts the explanation fragment in the content container.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PdpModalitySnapEbtBinding
import dagger.android.support.DaggerAppCompatActivity

/**
 * Explains, from the product details, what it means that a product is SNAP EBT eligible
 * ([ProductSnapEBTDetailFragment]).
 */
class ProductSnapEBTDetailActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PdpModalitySnapEbtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.snap_ebt_detail_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on a first start; after recreation the fragment manager has already restored the
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container_wrapper, ProductSnapEBTDetailFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen rather than opening a parent screen.
        finish()
        return true
    }
}

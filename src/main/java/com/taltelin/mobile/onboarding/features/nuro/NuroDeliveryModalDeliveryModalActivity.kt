/*
 * Hosts NuroDeliveryModalDialogFragment in its own activity. onCreate inflates the shared
 * onboarding shell layout and places a new fragment instance into its container view.
 */
package com.taltelin.mobile.onboarding.features.nuro

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.taltelin.mobile.onboarding.R

/**
 * Activity that hosts the Nuro delivery modal dialog
 */
class NuroDeliveryModalDeliveryModalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_shell)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container,
            NuroDeliveryModalDialogFragment.newInstance()
        )
        // commit() schedules the replace to run after onCreate rather than immediately.
        transaction.commit()
    }
}

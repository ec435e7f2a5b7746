/*
 * Hosts the rewards center screen, which ViewBindingActivity inflates from its layout. The
 * activity installs the layout's toolbar as the action bar, with a title and a tinted back arrow,
 * and closes itself when that arrow is tapped. Each lifecycle override reports to Dynatrace's
 * Callback before calling super. onOptionsItemSelected pairs an ENTER call with an EXIT call.
 */
package com.taltelin.mobile.loyaltyrewards.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.dynatrace.android.callback.Callback
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.loyaltyrewards.R
import com.taltelin.mobile.loyaltyrewards.databinding.ActivityRewardsCenterBinding
import com.taltelin.mobile.ui.ViewBindingActivity

class RewardsCenterActivity : ViewBindingActivity<ActivityRewardsCenterBinding>(ActivityRewardsCenterBinding::inflate) {

    public override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)
        // setup toolbar
        setUpActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Callback.onOptionsItemSelected_ENTER(item)
        // The try/finally makes EXIT run even on an exception, so ENTER and EXIT stay paired.
        try {
            val returnValue: Boolean
            // Only the Up arrow (android.R.id.home) is handled here, and returning false for any
            // other item lets the framework pass it on to other handlers.
            returnValue = if (item.itemId == android.R.id.home) {
                //Finish the activity if home button is clicked
                finish()
                true
            } else {
                false
            }
            return returnValue
        } finally {
            Callback.onOptionsItemSelected_EXIT()
        }
    }

    /**
     * This must run after the layout is inflated, because it reads binding.rewardsToolbar.
     */
    private fun setUpActionBar() {
        setSupportActionBar(binding.rewardsToolbar.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.rewards_center_title)
            // getDrawable may return null, in which case the tint is skipped and the null
            // indicator falls back to the theme's default Up icon.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)
            drawable?.setTint(resolveColorAttribute(this, R.attr.appBarInkBrand))
            supportActionBar?.setHomeAsUpIndicator(drawable)
        } else {
            // If no action bar can be set, the activity fails here during onCreate instead of
            // showing a screen without navigation.
            throw Throwable(
                RewardsCenterActivity::class.java.getSimpleName() + " requires an ActionBar"
            )
        }
    }

    override fun onDestroy() {
        Callback.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        Callback.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        Callback.onPostCreate(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        Callback.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        Callback.onRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        Callback.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        Callback.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        Callback.onStop(this)
        super.onStop()
    }
}

/*
 * Hosts the nutrition insight screen. On creation it makes the toolbar the action bar with an up
 * arrow and a title, then places a NutritionInsightFragment in the content container. Pressing the
 * up arrow is treated as a back press. Other screens open it through the companion's buildIntent.
 */
package com.taltelin.mobile.optup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.optup.R
import com.taltelin.mobile.optup.databinding.ActivityNutritionInsightsBinding
import com.taltelin.mobile.ui.ViewBindingActivity

import javax.inject.Inject

/**
 * Activity that shows Information about the Nutrition Insight.
 */
class NutritionInsightActivity : ViewBindingActivity<ActivityNutritionInsightsBinding>(
    ActivityNutritionInsightsBinding::inflate
) {

    /**
     * This is filled by dependency injection, and because it is lateinit, reading it before
     * injection throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActionBar()
        // The fragment is replaced, not added, so the container holds only this fragment, and this
        // runs on every creation, including recreation with saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, NutritionInsightFragment.build())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setUpActionBar arrives as android.R.id.home, and returning
            // true marks the tap as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Fills activity's Action Bar with all needed settings.
     */
    private fun setUpActionBar() {
        // The toolbar id comes from the shared ui module's resources, not this module's R.
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // The title is set after setSupportActionBar so that it shows on the toolbar.
        setTitle(R.string.side_menu_nutrition_insights)
    }

    companion object {
        /**
         * Builds an [Intent] that opens this activity.
         */
        fun buildIntent(context: Context) = Intent(context, NutritionInsightActivity::class.java)
    }
}

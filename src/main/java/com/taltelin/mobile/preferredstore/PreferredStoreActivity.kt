/*
 * Hosts a RegistrationLocationFragment in standalone mode so the user can pick a preferred store,
 * then decides where to go next. IntentBuilder writes optional breadcrumb extras. onBackPressed
 * uses the return-to-feature breadcrumb exposed by AbstractFragmentActivity.
 * onPreferredStoreSaved, called through RegistrationLocationHost, reads the success breadcrumb as
 * a fully qualified class name resolved by reflection. Both paths start their target with
 * CLEAR_TOP and SINGLE_TOP and fall back to ordinary back handling when the class cannot be found.
 */
package com.taltelin.mobile.preferredstore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.registration.domain.RegistrationLocationHost
import com.taltelin.mobile.registration.ui.RegistrationLocationFragment
import com.taltelin.mobile.registration.ui.RegistrationViewModel
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject

class PreferredStoreActivity : AbstractFragmentActivity(), RegistrationLocationHost {

    /**
     * One Intent is created per builder, so repeated buildIntent calls on the same builder mutate
     * and return the same instance.
     */
    class IntentBuilder(context: Context) {
        private val intent = Intent(context, PreferredStoreActivity::class.java)

        /**
         * Builds a PreferredStoreActivity intent to be used with [startActivity].
         *
         * @param breadCrumb The breadcrumb to add to the crash reporting
         * @param onSuccessBreadCrumb The bread crumb going to be on the activity when saved.
         */
        @JvmOverloads
        fun buildIntent(breadCrumb: String?, onSuccessBreadCrumb: String? = null): Intent {
            // Null and empty strings are both skipped, leaving the extra absent rather than blank.
            breadCrumb?.let {
                if (breadCrumb.isNotEmpty()) {
                    intent.putExtra("EXTRA_BREADCRUMB", breadCrumb)
                }
            }

            // This value must be a class name, since onPreferredStoreSaved passes it to
            // Class.forName.
            onSuccessBreadCrumb?.let {
                if (onSuccessBreadCrumb.isNotEmpty()) {
                    intent.putExtra(EXTRA_SUCCESS_BREADCRUMB, onSuccessBreadCrumb)
                }
            }

            return intent
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dynatrace's lifecycle callback is invoked before super.onCreate.
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.preferred_store_activity)

        // The toolbar id comes from the ui module's R, unlike the other ids here.
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setTitle(R.string.registration_preferred_store_actionbar_title)

            // allow for the back button to be displayed
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            // Shows the up arrow without the home icon.
            setDisplayShowHomeEnabled(false)
        }

        findViewById<AppBarLayout>(R.id.app_bar_layout).gone()

        // This replace runs on every onCreate, including recreation after a configuration change.
        // The container therefore always gets a fresh fragment in independent mode rather than the
        // create-account flow.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.preferred_store_content,
                RegistrationLocationFragment.create(
                    independentMode = true,
                    fromCreateAccount = false
                )
            )
            .commit()
    }

    /**
     * Provides the RegistrationViewModel, created with the injected factory.
     */
    val viewModel: RegistrationViewModel by viewModels { viewModelFactory }

    /**
     * Event handler for a menu item selection.
     * The home item at the upper left corner of the toolbar navigates back.
     *
     * @param item Selected menu item.
     * @return true if event handled
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // ENTER and EXIT are paired through try/finally, so EXIT is reported even if handling
        // throws.
        Callback.onOptionsItemSelected_ENTER(item)
        try {
            // A null item is never passed to super and yields false.
            return when {
                // Up button click
                item?.itemId == android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> item != null && super.onOptionsItemSelected(item)
            }
        } finally {
            Callback.onOptionsItemSelected_EXIT()
        }
    }

    /**
     * Method to handle going back to the original screen.
     */
    override fun onBackPressed() {
        // With a return breadcrumb, the named activity is brought forward. CLEAR_TOP finishes the
        // activities above an existing instance of it, and SINGLE_TOP reuses that instance instead
        // of creating a new one.
        if (super.hasReturnToFeatureBreadCrumb()) {
            try {
                val returnToFeatureIntent = Intent(
                    this,
                    Class.forName(super.getReturnToFeatureClassName())
                )
                returnToFeatureIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(returnToFeatureIntent)
            } catch (e: ClassNotFoundException) {
                super.onBackPressed()
            }
        } else {
            // Without a breadcrumb, this activity and those below it with the same affinity are
            // finished, then HomeActivity is started.
            finishAffinity()
            startActivity(HomeActivity.buildHomeActivityIntent(this))
        }
    }

    /**
     * Return us to the screen we came from
     */
    override fun onPreferredStoreSaved() {
        val successBreadCrumb = getOnSuccessBreadCrumb()
        if (successBreadCrumb != null) {
            try {
                // finishAffinity runs before the class name is resolved; a ClassNotFoundException
                // then falls through to onBackPressed.
                finishAffinity()

                // setIntent replaces this activity's own intent, so the intent property read next
                // is the new one. getOnSuccessBreadCrumb returns null afterwards.
                setIntent(Intent(this, Class.forName(successBreadCrumb)))
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } catch (e: ClassNotFoundException) {
                onBackPressed()
            }
        } else {
            onBackPressed()
        }
    }

    private fun getOnSuccessBreadCrumb(): String? {
        return intent.getStringExtra(EXTRA_SUCCESS_BREADCRUMB)
    }

    companion object {
        /**
         * buildIntent writes this extra and getOnSuccessBreadCrumb reads it, so both use the same
         * key.
         */
        const val EXTRA_SUCCESS_BREADCRUMB = "EXTRA_SUCCESS_BREADCRUMB"
    }

}

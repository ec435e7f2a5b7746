/*
 * Collects a zip code and returns it to the caller as an activity result. A caller builds the
 * intent with buildRegistrationEnterZipActivityIntent, optionally with a zip to prefill. onCreate
 * sets up the toolbar, disables the submit button and attaches a text watcher and an editor-action
 * listener. onPostCreate then prefills and focuses the field. The watcher enables submit only
 * while the text passes ZipCodeString validation. Every exit path goes through finishActivity:
 * submit and the Go key pass the text, while back and Up pass null. finishActivity sets the
 * result, records telemetry, hides the keyboard and finishes.
 */
package com.taltelin.mobile.registration.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.validation.ZipCodeString
import javax.inject.Inject

/**
 * Enter Zip Code Activity to select zip code for the account creation flow
 */
class RegistrationEnterZipActivity : AbstractFragmentActivity() {

    /**
     * Read in finishActivity, so it must be injected before any exit path can run.
     */
    @Inject
    internal lateinit var telemeter: Telemeter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar).run {
            title = getString(R.string.new_registration_enter_zip_code)
            setSupportActionBar(this)
        }
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }

        findViewById<AppCompatImageButton>(R.id.registration_zip_entry_button).run {
            // Starts disabled; only the text watcher enables it, so a click here relies on that
            // state and does not validate again.
            disable()
            setOnClickListener {
                // The field text is non-null here, so this path always yields RESULT_OK.
                finishActivity(this@RegistrationEnterZipActivity.findViewById<KdsGenericInput>(R.id.registration_zip_entry).text)
            }
        }
        findViewById<KdsGenericInput>(R.id.registration_zip_entry).apply {
            addTextChangedListener(textWatcher)
            setOnEditorActionListener(onEditorActionListener)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The text watcher was attached in onCreate, so it is already registered when this prefill
        // is set.
        if (intent?.extras?.getString(EXTRA_ZIP_CODE) != null) {
            findViewById<KdsGenericInput>(R.id.registration_zip_entry).setText(intent?.extras?.getString(EXTRA_ZIP_CODE)!!)
        }
        findViewById<KdsGenericInput>(R.id.registration_zip_entry).requestFocus()
    }

    /**
     * Up acts like back and cancels; other items go to super, and a null item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
        if (item?.itemId == android.R.id.home) {
            finishActivity(null)
            true
        } else item?.let { super.onOptionsItemSelected(it) } ?: false

    override fun onBackPressed() {
        finishActivity(null)
    }

    private fun finishActivity(zipCode: String?) {
        // Null gives RESULT_CANCELED with no data; any non-null string, even an empty one, gives
        // RESULT_OK with the zip stored under EXTRA_ZIP_CODE.
        zipCode?.let {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    EXTRA_ZIP_CODE,
                    it
                )
            })
        } ?: setResult(Activity.RESULT_CANCELED)

        // Recorded on every exit, whether the user submitted a zip or cancelled.
        telemeter.record(
            scenario = StartNavigateScenario(
                componentName = ComponentName.CreateAccount,
                pageName = AnalyticsPageName.CreateAccount.ZipCode,
                usageContext = UsageContext.Custom("zip code"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )

        GUIUtil.hideSoftKeyboard(findViewById<KdsGenericInput>(R.id.registration_zip_entry))
        finish()
    }

    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        var handled = false
        // Only the Go action with a valid zip finishes; anything else returns false, leaving the
        // action unhandled here.
        if (actionId == EditorInfo.IME_ACTION_GO &&
            ZipCodeString(findViewById<KdsGenericInput>(R.id.registration_zip_entry).text).isValidZip()
        ) {
            finishActivity(findViewById<KdsGenericInput>(R.id.registration_zip_entry).text)
            handled = true
        }
        handled
    }

    private val textWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Checked again on every change, so removing characters from a valid zip can disable
            // the button again.
            if (ZipCodeString(s.toString()).isValidZip()) {
                findViewById<AppCompatImageButton>(R.id.registration_zip_entry_button).enable()
            } else {
                findViewById<AppCompatImageButton>(R.id.registration_zip_entry_button).disable()
            }
        }
    }

    /**
     * @suppress
     */
    fun getLayoutId() = R.layout.activity_registration_enter_zip

    companion object {

        /**
         * Request code callers can use when starting this activity for a result.
         */
        const val ENTER_ZIP_REQUEST_CODE = 1700
        /**
         * The same key is used for the incoming prefill extra and the outgoing result extra.
         */
        const val EXTRA_ZIP_CODE = "ZipCode"

        fun buildRegistrationEnterZipActivityIntent(context: Context, zipCode: String?) =
            Intent(context, RegistrationEnterZipActivity::class.java).apply {
                // With no extra, onPostCreate leaves the field empty and the button stays
                // disabled.
                if (zipCode != null) {
                    putExtra(EXTRA_ZIP_CODE, zipCode)
                }
            }
    }
}

package com.taltelin.mobile.customerfeedback.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.util.IntentUtil

/**
 * This class loads the app feedback
 */
class AppFeedbackActivity : BaseNavigationActivity(R.layout.menu_fragment_container),
    AppFeedbackFragment.QualtricsFeedbackFragmentHost {

    private lateinit var appFeedbackFragment: AppFeedbackFragment

    companion object {

        /**
         * @return returns intent that starts [AppFeedbackActivity].
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, AppFeedbackActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment reference is kept so back presses can be forwarded to its WebView.
        val restoredFragment =
            supportFragmentManager.findFragmentById(R.id.content_container) as? AppFeedbackFragment
        if (restoredFragment != null) {
            appFeedbackFragment = restoredFragment
            return
        }

        appFeedbackFragment = AppFeedbackFragment()

        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.content_container,
                appFeedbackFragment
            )
        }.commit()
    }

    override fun onBackPressed() {
        // The page history is used first, and the activity only closes once the WebView cannot go
        // back.
        if (appFeedbackFragment.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home (up) button closes the activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                // Other items return false so the framework or fragments can handle them.
                false
            }
        }
    }

    override fun getNavigationMenuSelectionId(): String {
        return "APP_FEEDBACK"
    }

    /**
     * Will attempt to start a dialing intent to the supplied phoneNum
     *
     * @param hasTelephony is the device capable of making a call (not tablet).
     * @param phoneNum is the phone number to dial
     *
     */
    override fun startDialIntent(hasTelephony: Boolean, phoneNum: String) {
        // Whether the intent dials or only shows the number is decided by IntentUtil from
        // hasTelephony.
        startActivity(IntentUtil.buildIntentForDialingPhoneNumber(hasTelephony, phoneNum))
    }

    /**
     * Will show a dialog offering to add the supplied phoneNumber to a contact
     *
     * @param phoneNumber is the phone number to show the dialog for
     */
    override fun startDialog(phoneNumber: String) {
        AlertDialogFragment
            .alertDialogFragment(
                getString(R.string.common_add_to_contract),
                phoneNumber
            )
            .withTitle(getString(R.string.common_phone_number))
            .withCancelButton(getString(R.string.common_close))
            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(requestCode: Int, which: Int) {
                    // Only the positive "add to contact" button acts, and Close just dismisses.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // ACTION_INSERT with the raw contact type opens the contacts editor with
                        // the phone field already filled.
                        val intent = android.content.Intent(android.content.Intent.ACTION_INSERT)
                        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)

                        startActivity(intent)
                    }
                }
            }, 0)
            .build()
            .showIn(this)
    }
}

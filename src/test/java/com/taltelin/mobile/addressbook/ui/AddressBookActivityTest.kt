package com.taltelin.mobile.addressbook.ui

import android.view.View
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.util.app.StateSpinnerUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The address book: the first visit introduces it and goes on to adding a first address, which is
 * sent to the profile service once entered; once seen, the introduction is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookActivityTest {

    /**
     * Answers the address POST with status 200 and an empty body; requests are recorded as strings
     * that start with method and path.
     */
    @get:Rule
    val server = StandInServer(mapOf("POST /mobileprofile/api/v1/profile/addresses" to (200 to "")))

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): AddressBookActivity {
        val activity = Robolectric.buildActivity(AddressBookActivity::class.java, AddressBookActivity.buildViewIntent(app))
            .setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun AddressBookActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun `the introduction leads to adding a first address, which is saved, and is shown once`() {
        // A stored profile is needed so the saved address carries the customer's email, which the
        // request check looks for.
        CustomerProfileRepository.getInstance(app).insert(CustomerProfileContract("u1", "ada@example.com"))
        val first = open()
        assertTrue(first.shown() is AddressBookWelcomeFragment)

        first.findViewById<View>(R.id.continue_button).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(first.shown() is AddressEntryFragment)

        first.findViewById<KdsGenericInput>(R.id.address_entry_address_one).setText("1 Main St")
        first.findViewById<KdsGenericInput>(R.id.address_entry_city).setText("Cincinnati")
        first.findViewById<KdsSpinner>(R.id.address_entry_state_or_province)
            .setSelection(StateSpinnerUtil.getStateIndexByAbbreviation(app, "OH"))
        first.findViewById<KdsGenericInput>(R.id.address_entry_zipcode).setText("45202")
        // Lets pending input and spinner changes settle before saving.
        ShadowLooper.idleMainLooper()
        first.findViewById<View>(R.id.address_entry_save_button).performClick()

        server.awaitMain { first.shown() !is AddressEntryFragment }
        val sent = server.requests.single { it.startsWith("POST /mobileprofile/api/v1/profile/addresses") }
        assertTrue(sent, "1 Main St" in sent && "45202" in sent && "ada@example.com" in sent)
        assertFalse(first.shown() is AddressEntryFragment)

        // A fresh activity shows the list, so the record that the welcome was seen outlives the
        // first activity.
        assertTrue(open().shown() is AddressBookListFragment)
    }
}
